package cn.mibetia.supersdk.net;

import android.content.Context;

import cn.mibetia.supersdk.data.Constants;

/**
 * The address each protocol is posted to.
 */
public class ApiUrls {
    public static String getUrl(Context context, int protocol) {
        return Constants.ServerUrls.DEV_INTERFACE_URL;
    }
}
