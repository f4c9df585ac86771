/*
 * Copies a URL's content into a file on a named background thread, then tells a listener whether
 * it worked, with the file and the bytes written.
 */
package cn.mibetia.supersdk.util.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    public interface DownloadListener {
        void onDownloadComplete(boolean success, File file, long length);
    }

    /** Fetches url into file on a background thread, then tells the listener there. */
    public static void download(String url, File file, DownloadListener listener) {
        // The listener runs on this worker thread, after success or failure, not on the caller's
        // thread.
        new Thread(() -> {
            long length = 0;
            boolean success = false;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // Missing parent directories are created; a file with no parent makes this null
                // and ends in the catch.
                file.getParentFile().mkdirs();
                try (InputStream in = conn.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end, which stops the loop; length grows by each
                    // chunk, e.g. two full buffers make 16384.
                    for (int n; (n = in.read(buffer)) > 0; length += n) {
                        out.write(buffer, 0, n);
                    }
                    success = true;
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                // On any exception the file is deleted and length keeps the bytes counted so far.
                file.delete();
            }
            listener.onDownloadComplete(success, file, length);
        }, "SuperSDK-download").start();
    }
}
