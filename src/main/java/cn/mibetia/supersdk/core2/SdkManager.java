/*
 * Handles logout and exit requests through one shared object, which outside code reaches via
 * getInstance. Two int states are defined, STATE_IDLE (0) and STATE_RUNNING (1), and a static
 * finish callback is held for SdkManagerFinishRunnable to read. Each method passes this instance
 * or its arguments, with a fixed integer, to JniLib1557910008: shouldFinish uses cZ, getInstance
 * uses cL and the rest use cV. sFinishCallback must be set before a finish runnable runs, or that
 * runnable throws NullPointerException.
 */
package cn.mibetia.supersdk.core2;

import android.content.Context;

import cn.mibetia.supersdk.open.SimpleCallback;

import com.bangcle.andJni.JniLib1557910008;

/**
 * SDK注销与退出管理类，方法实现位于native层
 */
public class SdkManager {
    /**
     * STATE_IDLE and STATE_RUNNING are the int values this class defines for the anchorState and
     * state parameters below.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    /**
     * Static and package-private so SdkManagerFinishRunnable can read it directly; one value is
     * shared across the whole process.
     */
    static SimpleCallback<Void> sFinishCallback;
    private static SdkManager sInstance;

    /**
     * Private, so outside code obtains the object through getInstance.
     */
    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return (SdkManager) JniLib1557910008.cL(new Object[]{781});
    }

    /**
     * 注销操作
     *
     * @param context:  应用上下文
     * @param callback: 回调对象
     */
    public void logout(Context context, SimpleCallback<Void> callback) {
        JniLib1557910008.cV(new Object[]{this, context, callback, 777});
    }

    /**
     * 退出游戏操作
     *
     * @param context:  应用上下文
     * @param callback: 回调对象
     */
    public void exit(Context context, SimpleCallback<Void> callback) {
        JniLib1557910008.cV(new Object[]{this, context, callback, 778});
    }

    public void onFinish() {
        JniLib1557910008.cV(new Object[]{this, 779});
    }

    /**
     * Returns a boolean from cZ for the given context and an int state, such as STATE_IDLE (0) or
     * STATE_RUNNING (1).
     */
    private boolean shouldFinish(Context context, int anchorState) {
        return JniLib1557910008.cZ(new Object[]{this, context, anchorState, 782});
    }

    private void setState(Context context, int state) {
        JniLib1557910008.cV(new Object[]{this, context, state, 783});
    }

    /**
     * Takes the callback explicitly, separate from the static sFinishCallback that
     * SdkManagerFinishRunnable uses.
     */
    private void notifyFinish(Context context, int state, SimpleCallback<Void> callback) {
        JniLib1557910008.cV(new Object[]{this, context, state, callback, 780});
    }
}
