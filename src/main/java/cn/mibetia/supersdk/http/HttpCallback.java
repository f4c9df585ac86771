package cn.mibetia.supersdk.http;

/**
 * Outcome of a request started by {@link HttpSender}.
 */
public interface HttpCallback {
    void onSuccess(String protocol, String response, Object extra);

    void onFail(String protocol, Exception error, Object extra);
}
