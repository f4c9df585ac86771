/*
 * Sends one POST with a UTF-8 text body over HttpURLConnection and returns the reply text, with
 * ten-second connect and read limits.
 */
package cn.mibetia.supersdk.util.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClient {
    private static final int TIMEOUT_MS = 10000;

    /**
     * POSTs the request's body and returns the reply's text; a transport failure or an HTTP
     * status other than 2xx is an IOException.
     */
    public static String execute(HttpRequest request) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                // A null body sends an empty POST rather than failing.
                out.write(request.body == null ? new byte[0]
                        : request.body.getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            // Integer division keeps the hundreds digit: 200 / 100 = 2 and 204 / 100 = 2 pass,
            // while 404 / 100 = 4 throws before any body is read.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                return new String(in.readAllBytes(), "UTF-8");
            }
        } finally {
            // Runs on every path, including after the IOException above.
            conn.disconnect();
        }
    }
}
