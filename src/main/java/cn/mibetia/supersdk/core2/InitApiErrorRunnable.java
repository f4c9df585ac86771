/*
 * Delivers an initialisation failure to a ResultCallback from inside a Runnable, so the report can
 * be posted and run later.
 */
package cn.mibetia.supersdk.core2;

import android.text.TextUtils;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.code.ResultCode;
import cn.mibetia.supersdk.util.AppContext;

final class InitApiErrorRunnable implements  Runnable{
    final ResultCallback callback;
    final int code;
    final String message;

    InitApiErrorRunnable(ResultCallback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // A null or "" message is replaced by ResultCode.getErrorMessage for the code, looked up
        // with AppContext's context; any non-empty message is passed through unchanged.
        callback.onError(code, TextUtils.isEmpty(message) ? ResultCode.getErrorMessage(AppContext.getContext(), code) : message);
    }
}
