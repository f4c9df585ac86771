/*
 * Builds prefixed tags and sends lines to android.util.Log at four levels, each going through the
 * same format and error helpers.
 */
package cn.mibetia.supersdk.util;

import android.util.Log;

/**
 * Log lines of the SDK. A message may carry String.format arguments; a Throwable as the last
 * argument is logged with its stack.
 */
public class LogUtil {
    private static final String PREFIX = "SuperSDK_";

    public static String makeLogTag(String name) {
        return PREFIX + name;
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args), error(args));
    }

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args), error(args));
    }

    public static void w(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args), error(args));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args), error(args));
    }

    /**
     * Only the last argument counts as the Throwable; one earlier in the list stays a plain format
     * argument.
     */
    private static Throwable error(Object[] args) {
        return args != null && args.length > 0 && args[args.length - 1] instanceof Throwable
                ? (Throwable) args[args.length - 1] : null;
    }

    private static String format(String msg, Object[] args) {
        // With a Throwable present the message is not formatted at all, e.g. d(tag, "x=%d", 5, ex)
        // logs "x=%d" with ex's stack; a null msg logs "null".
        if (msg == null || args == null || args.length == 0 || error(args) != null) {
            return String.valueOf(msg);
        }
        // A pattern that does not match its arguments throws IllegalFormatException from inside
        // the log call.
        return String.format(msg, args);
    }
}
