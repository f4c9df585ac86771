/*
 * A thread that keeps one request's sender, context, URL, method, headers, protocol, body, test
 * flags, callback and extra value in final fields set by the constructor. When started, its run
 * passes only itself and an integer to JniLib1557910008, so the request data reaches that call
 * through these fields.
 */
package cn.mibetia.supersdk.http;

import android.content.Context;

import com.bangcle.andJni.JniLib1557910008;

import java.util.Map;

/**
 * 发送请求的线程，run 由本地代码实现。
 */
class SendTask extends Thread {

    /**
     * All fields are final and set once in the constructor, so they cannot change after the thread
     * starts.
     */
    final HttpSender httpSender;

    final Context context;

    final String url;

    final String method;

    final byte[] body;

    final String isTest;

    final boolean test;

    final Object extra;

    final Map headers;

    final String protocol;

    final HttpCallback callback;

    /**
     * The parameter order here differs from HttpSender.sendWithExtra.
     */
    SendTask(HttpSender httpSender, Context context, String url, String method, Map headers, String protocol,
             byte[] body, String isTest, boolean test, HttpCallback callback, Object extra) {
        this.httpSender = httpSender;
        this.context = context;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.protocol = protocol;
        this.body = body;
        this.isTest = isTest;
        this.test = test;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Runs on a new thread only when start() is called; calling run() directly runs it on the
        // caller's thread.
        JniLib1557910008.cV(new Object[]{this, 197});
    }
}
