/*
 * Delivers a failure to a ResultCallback from inside a Runnable, so the report can be posted to
 * another thread and run later.
 */
package cn.mibetia.supersdk.core2;

import android.text.TextUtils;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.code.ResultCode;
import cn.mibetia.supersdk.util.AppContext;

final class AccountApiErrorRunnable implements  Runnable{
    final ResultCallback callback;
    final int code;
    final String message;

    AccountApiErrorRunnable(ResultCallback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty is true for both null and "", and in either case the text comes from
        // ResultCode.getErrorMessage with the application context. For example, code 103 with
        // message "" reaches onError with the looked-up text.
        callback.onError(code, TextUtils.isEmpty(message) ? ResultCode.getErrorMessage(AppContext.getContext(), code) : message);
    }
}
