package cn.mibetia.supersdk.parser;

/**
 * Receives what a parser made of a reply.
 */
public interface ParseCallback<T> {
    void onSuccess(T result);

    void onError(int errorCode, String errorInfo);
}
