/*
 * Static HTTP helpers: connection-type codes, carrier access-point names, a preferred-APN content
 * URI, and methods that measure a URL's content length, build a query, read a response, find the
 * network type and APN name, and open a URL. Each method passes its arguments and a distinct
 * integer to JniLib1557910008. openUrl is the public entry point for a request.
 */
package cn.mibetia.supersdk.http;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.Uri;

import com.bangcle.andJni.JniLib1557910008;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Map;

/**
 * 方法体由加固库 JniLib1557910008 在本地代码中实现。
 */
public class HttpRequest {
    private static final String TAG = "HttpRequest";
    public static final String CARRIER_CTWAP = "ctwap";
    public static final String CARRIER_CMWAP = "cmwap";
    public static final String CARRIER_3GWAP = "3gwap";
    public static final String CARRIER_UNIWAP = "uniwap";
    public static final int TYPE_MOBILE = 0;
    /**
     * The chain gives TYPE_MOBILE 0, TYPE_WIFI 1, TYPE_CARRIER_4 1 + 3 = 4, TYPE_CARRIER_5 5 and
     * TYPE_CARRIER_6 6, so no name here uses 2 or 3.
     */
    public static final int TYPE_WIFI = TYPE_MOBILE + 1;
    public static final int TYPE_CARRIER_4 = TYPE_WIFI + 3;
    public static final int TYPE_CARRIER_5 = TYPE_CARRIER_4 + 1;
    public static final int TYPE_CARRIER_6 = TYPE_CARRIER_5 + 1;
    /**
     * Not final, so a new value assigned anywhere is seen by every later reader.
     */
    public static Uri PREFERRED_APN_URI = Uri
            .parse("content://telephony/carriers/preferapn");

    private static final String CHARSET_GBK = "GBK";

    /**
     * Returns a long, so lengths above Integer.MAX_VALUE fit.
     */
    public static long getContentLength(URL u) {
        return JniLib1557910008.cJ(new Object[]{u, 203});
    }

    private static String readResponse(Context ctx, InputStream in,
                                       boolean noProgressBar, String charset, int res_length)
            throws IOException {
        return (String) JniLib1557910008.cL(new Object[]{ctx, in, noProgressBar, charset, res_length, 204});
    }

    /**
     * Takes a charset plus a flag that says whether the sign key can be left out.
     */
    private static String buildQuery(Context context, Map<String, String> params,
                                     String charset, boolean notNeedAddSignKey, int plt)
            throws UnsupportedEncodingException {
        return (String) JniLib1557910008.cL(new Object[]{context, params, charset, notNeedAddSignKey, plt, 205});
    }

    public static int getNetworkType(Context context) {
        return JniLib1557910008.cI(new Object[]{context, 206});
    }

    private static String getApnName(Context context) {
        return (String) JniLib1557910008.cL(new Object[]{context, 207});
    }

    /**
     * Takes both a method string and an isPost flag; either or both may steer the request. It
     * throws IOException or NetworkErrorException on failure.
     */
    public static String openUrl(Context context, String strUrl, String method,
                                 Map<String, String> params, String charset, byte[] data,
                                 String deviceInfo, boolean isPost) throws IOException,
            NetworkErrorException {
        return (String) JniLib1557910008.cL(new Object[]{context, strUrl, method, params, charset, data, deviceInfo,
                isPost, 208});
    }

}
