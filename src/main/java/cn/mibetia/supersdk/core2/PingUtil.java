/*
 * Runs a network ping on an AsyncTask and keeps its text result. In PingTask, doInBackground calls
 * doPing on a worker thread. doPing pings url through pingHost using PING_COUNT and PING_TIMEOUT,
 * logs the text, records it with recordPingResult and returns it. onPostExecute then hands the
 * same string to onPingFinished on the main thread. The static pingInProgress flag is shared by
 * the whole process.
 */
package cn.mibetia.supersdk.core2;

import android.content.Context;
import android.os.AsyncTask;

import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

// Method bodies are dispatched to native code by index.
public class PingUtil {
    private static final String TAG = LogUtil.makeLogTag("PingUtil");
    /**
     * Handed to pingHost as count by doPing, and boxed to an Integer there.
     */
    private static final int PING_COUNT = 3;
    private static final long PING_TIMEOUT = 10;
    /**
     * Static, so one flag spans every PingTask instead of one per task.
     */
    private static boolean pingInProgress;

    public static void ping(Context context, String url, int httpCode, String errorUrl,
            String errorInfo) {
        JniLib1557910008.cV(new Object[]{context, url, httpCode, errorUrl, errorInfo, 803});
    }

    private static void recordPingResult(String result) {
        JniLib1557910008.cV(new Object[]{result, 804});
    }

    private static class PingTask extends AsyncTask<Void, Void, String> {
        private Context context;
        private int errorCode;
        private String url;
        private String message;
        private String currentUrl;

        /**
         * doPing reads only url. The other fields reach the methods that pass this to cV or cL.
         */
        public PingTask(Context context, String url, int errorCode, String message, String currentUrl) {
            this.context = context;
            this.errorCode = errorCode;
            this.url = url;
            this.message = message;
            this.currentUrl = currentUrl;
        }

        @Override
        protected String doInBackground(Void... params) {
            return doPing(params);
        }

        protected String doPing(Void... params) {
            // This blocks the worker thread and not the main thread. If cL returns null, the log
            // line prints the text "null".
            String result = pingHost(url, PING_COUNT, PING_TIMEOUT);
            LogUtil.d(TAG, "ping result :\n" + result);
            // Recording runs before the return, so it finishes before onPostExecute receives the
            // same string.
            recordPingResult(result);
            return result;
        }

        private String pingHost(String url, int count, long timeout) {
            return (String) JniLib1557910008.cL(new Object[]{this, url, count, timeout, 800});
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground starts, and passes only this.
            JniLib1557910008.cV(new Object[]{this, 799});
        }

        @Override
        protected void onPostExecute(String result) {
            onPingFinished(result);
        }

        protected void onPingFinished(String result) {
            JniLib1557910008.cV(new Object[]{this, result, 798});
        }

        /**
         * Static, so no task instance is needed. The cast requires cL to return a String or null.
         */
        public static String getPingHost() {
            return (String) JniLib1557910008.cL(new Object[]{801});
        }

        public static String getPingPath() {
            return (String) JniLib1557910008.cL(new Object[]{802});
        }

    }
}
