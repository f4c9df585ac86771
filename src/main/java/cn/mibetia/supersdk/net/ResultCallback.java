package cn.mibetia.supersdk.net;

/**
 * Result of a server request: exactly one of the two calls is made.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(int errorCode, String errorInfo);
}
