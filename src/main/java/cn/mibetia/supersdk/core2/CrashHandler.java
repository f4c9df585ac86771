/*
 * An uncaught-exception handler with a private constructor and an eagerly created static instance.
 * getInstance, init and uncaughtException each pass this object or their arguments, plus a fixed
 * integer, to JniLib1557910008.
 */
package cn.mibetia.supersdk.core2;

import android.content.Context;

import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

public class CrashHandler  implements Thread.UncaughtExceptionHandler {
    private static final String TAG = LogUtil.makeLogTag("CrashHandler");

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private static CrashHandler sInstance = new CrashHandler();

    private Context mContext;

    /**
     * Private, so no code outside this class can construct a handler; the one static field above
     * is built here.
     */
    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return (CrashHandler) JniLib1557910008.cL(new Object[]{747});
    }

    public void init(Context context) {
        JniLib1557910008.cV(new Object[]{this, context, 745});
    }

    /**
     * The runtime calls this on the thread that threw, as it is about to terminate. The thread and
     * throwable go to cV unchanged.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        JniLib1557910008.cV(new Object[]{this, thread, ex, 746});
    }
}
