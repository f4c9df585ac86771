/*
 * Starts HTTP requests through two entry points, each passing its arguments and an integer to
 * JniLib1557910008.
 */
package cn.mibetia.supersdk.http;

import android.content.Context;

import com.bangcle.andJni.JniLib1557910008;

import java.util.Map;

/**
 * 异步发起Http请求
 * 方法体由加固库 JniLib1557910008 在本地代码中实现。
 */

public class HttpSender {

    /**
     * Parameter order here is callback, then protocol.
     */
    public void send(Context context, String url, Map<String, String> headers, String method, byte[] body,
                     HttpCallback callback, String protocol, boolean isTest) {
        JniLib1557910008.cV(new Object[]{this, context, url, headers, method, body, callback, protocol, isTest, 198});
    }

    /**
     * Here protocol comes before callback, the reverse of send. It also takes both a String isTest
     * and a boolean test, so positional calls must be checked carefully.
     */
    public void sendWithExtra(Context context, String url, Map<String, String> params, String method, byte[] body,
                              String protocol, HttpCallback callback, Object extra, String isTest, boolean test) {
        JniLib1557910008.cV(new Object[]{this, context, url, params, method, body, protocol, callback, extra, isTest,
                test, 199});
    }

}
