package cn.mibetia.supersdk.net;

import android.content.Context;
import android.text.TextUtils;

import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.data.Constants;
import cn.mibetia.supersdk.data.DataManager;

/**
 * The address each protocol is posted to: the interface server that the init data names, or
 * Constants' one before init. The system property {@link #SERVER_PROPERTY}, when set, replaces
 * the server (for example http://127.0.0.1:8080 for the stand-in in stubs/).
 */
public class ApiUrls {
    public static final String SERVER_PROPERTY = "supersdk.server";

    public static String getUrl(Context context, int protocol) {
        InitData initData = DataManager.getInstance().getInitData(context);
        String url = initData == null || TextUtils.isEmpty(initData.getInterfaceUrl())
                ? Constants.ServerUrls.DEV_INTERFACE_URL : initData.getInterfaceUrl();
        return server(url) + "/" + protocol;
    }

    /** The given server address, or the one the setting names. */
    public static String server(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.isEmpty() ? url : server;
    }
}
