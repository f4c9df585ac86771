/*
 * Runs the numbered bodies of the HTTP layer. Sends (198, 199) reorder the caller's arguments into
 * SendTask's constructor and start it as a thread. That thread's body (197) reads the task's
 * fields, performs the request through HttpRequest.openUrl and reports to the callback on the same
 * background thread. openUrl (208) checks connectivity, builds the query through
 * HttpRequest.buildQuery, makes a GET or POST with fixed timeouts and reads the body through
 * HttpRequest.readResponse. The remaining selectors are helpers for content length, query encoding
 * and network type.
 */
package com.bangcle.andJni;

import static com.bangcle.andJni.JniLib1557910008.call;
import static com.bangcle.andJni.JniLib1557910008.construct;
import static com.bangcle.andJni.JniLib1557910008.get;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.mibetia.supersdk.data.Constants;
import cn.mibetia.supersdk.http.HttpCallback;
import cn.mibetia.supersdk.http.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.Map;

/**
 * Bodies of http/ (197-208): HttpRequest, HttpSender, SendTask and LenientTrustManager.
 */
final class HttpBodies {
    /**
     * SendTask is constructed by name and must be a Thread subclass.
     */
    private static final String SENDTASK = "cn.mibetia.supersdk.http.SendTask";

    static Object run(int s, Object[] a) throws Exception {
        switch (s) {
            case 197:
                sendTaskRun(a[0]);
                return null;
            // The constructor takes method before headers and protocol before body; 198 passes
            // null in the eighth and last slots, which 199 fills from its own arguments.
            case 198: // send: this, context, url, headers, method, body, callback, protocol, isTest
                ((Thread) construct(SENDTASK, a[0], a[1], a[2], a[4], a[3], a[7], a[5], null,
                        a[8], a[6], null)).start();
                return null;
            case 199: // sendWithExtra: this, context, url, params, method, body, protocol,
                      // callback, extra, isTest, test
                ((Thread) construct(SENDTASK, a[0], a[1], a[2], a[4], a[3], a[6], a[5], a[9],
                        a[10], a[7], a[8])).start();
                return null;
            case 200:
            case 201:
                return null; // every chain is accepted
            case 202:
                return new X509Certificate[0];
            case 203:
                return contentLength((URL) a[0]);
            case 204:
                return readResponse((InputStream) a[1], (String) a[3]);
            case 205:
                return buildQuery((Map<String, String>) a[1], (String) a[2]);
            case 206:
                return networkType((Context) a[0]);
            case 207:
                return apnName((Context) a[0]);
            default: // 208
                return openUrl((Context) a[0], (String) a[1], (String) a[2],
                        (Map<String, String>) a[3], (String) a[4], (byte[]) a[5], (String) a[6],
                        (Boolean) a[7]);
        }
    }

    /**
     * Any exception from the request, including having no network or an HTTP error, goes to
     * onFail, and with no callback the outcome is dropped. The request is a POST when a body is
     * present or when the method equals "post" in any case.
     */
    private static void sendTaskRun(Object task) {
        HttpCallback callback = get(task, "callback");
        String protocol = get(task, "protocol");
        Object extra = get(task, "extra");
        String method = get(task, "method");
        byte[] body = get(task, "body");
        try {
            String response = HttpRequest.openUrl(get(task, "context"), get(task, "url"), method,
                    get(task, "headers"), Constants.HttpDefaults.CHARSET_UTF8, body, null,
                    body != null || "post".equalsIgnoreCase(method));
            if (callback != null) {
                callback.onSuccess(protocol, response, extra);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFail(protocol, e, extra);
            }
        }
    }

    /**
     * A HEAD request reads only the header; getContentLengthLong returns -1 when the server sends
     * no length.
     */
    private static long contentLength(URL u) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) u.openConnection();
        try {
            conn.setRequestMethod("HEAD");
            return conn.getContentLengthLong();
        } finally {
            conn.disconnect();
        }
    }

    private static String readResponse(InputStream in, String charset) throws IOException {
        return new String(in.readAllBytes(),
                charset == null ? Constants.HttpDefaults.CHARSET_UTF8 : charset);
    }

    /**
     * A null map gives "". With UTF-8, {a:"x y", b:null} becomes "a=x+y&b=", in the map's
     * iteration order.
     */
    private static String buildQuery(Map<String, String> params, String charset)
            throws IOException {
        if (params == null) {
            return "";
        }
        String cs = charset == null ? Constants.HttpDefaults.CHARSET_UTF8 : charset;
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(e.getKey(), cs)).append('=')
                    .append(e.getValue() == null ? "" : URLEncoder.encode(e.getValue(), cs));
        }
        return query.toString();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * Returns -1 when offline and checks Wi-Fi first. Otherwise the lower-cased APN is compared
     * with the carrier constants, so for example an APN equal to CARRIER_CMWAP gives
     * TYPE_CARRIER_5.
     */
    private static int networkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return -1;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return HttpRequest.TYPE_WIFI;
        }
        String apn = apnName(context);
        if (HttpRequest.CARRIER_CTWAP.equals(apn)) {
            return HttpRequest.TYPE_CARRIER_4;
        }
        if (HttpRequest.CARRIER_CMWAP.equals(apn)) {
            return HttpRequest.TYPE_CARRIER_5;
        }
        if (HttpRequest.CARRIER_3GWAP.equals(apn) || HttpRequest.CARRIER_UNIWAP.equals(apn)) {
            return HttpRequest.TYPE_CARRIER_6;
        }
        return HttpRequest.TYPE_MOBILE;
    }

    private static String apnName(Context context) {
        NetworkInfo info = activeNetwork(context);
        String extra = info == null ? null : info.getExtraInfo();
        // Returns "" rather than null, so the equals checks in networkType need no null check.
        return extra == null ? "" : extra.toLowerCase(Locale.ROOT);
    }

    private static String openUrl(Context context, String strUrl, String method,
                                  Map<String, String> params, String charset, byte[] data,
                                  String deviceInfo, boolean isPost)
            throws Exception {
        // Fails early with NetworkErrorException before any connection is opened.
        if (networkType(context) == -1) {
            throw new NetworkErrorException("no network");
        }
        String cs = charset == null ? Constants.HttpDefaults.CHARSET_UTF8 : charset;
        String query = call(HttpRequest.class, "buildQuery", context, params, cs, true, 0);
        String target = strUrl;
        if (!isPost && !query.isEmpty()) {
            target += (strUrl.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try {
            conn.setConnectTimeout(Constants.NetworkSettings.CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(Constants.NetworkSettings.READ_TIMEOUT_MS);
            // The method argument is not used here; only isPost decides the verb.
            conn.setRequestMethod(isPost ? "POST" : "GET");
            if (deviceInfo != null) {
                conn.setRequestProperty("deviceInfo", deviceInfo);
            }
            if (isPost) {
                // When data is given, it is sent as-is and the params are not sent at all.
                byte[] body = data != null ? data : query.getBytes(cs);
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            // Status codes of 400 or more become IOException, so an error body is never read.
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                return call(HttpRequest.class, "readResponse", context, in, true, cs,
                        conn.getContentLength());
            }
        } finally {
            // Disconnects only after the response has been fully read.
            conn.disconnect();
        }
    }
}
