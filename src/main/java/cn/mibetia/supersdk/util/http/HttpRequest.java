package cn.mibetia.supersdk.util.http;

/**
 * A POST of an encrypted body to one URL.
 */
public class HttpRequest {
    final String url;
    final String body;

    public HttpRequest(String url, String body) {
        this.url = url;
        this.body = body;
    }
}
