/*
 * Runnable that delivers a pay error to a result callback, with a fallback for a null or empty
 * message.
 */
package cn.mibetia.supersdk.core2;

import android.text.TextUtils;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.code.ResultCode;
import cn.mibetia.supersdk.util.AppContext;

final class PayManagerErrorRunnable implements Runnable {
    final ResultCallback callback;
    final int errorCode;
    final String errorInfo;

    PayManagerErrorRunnable(ResultCallback callback, int errorCode, String errorInfo) {
        this.callback = callback;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    @Override
    public void run() {
        // When errorInfo is null or empty, the text comes from ResultCode for errorCode; any
        // non-empty text is sent as is.
        callback.onError(errorCode, TextUtils.isEmpty(errorInfo) ? ResultCode.getErrorMessage(AppContext.getContext(), errorCode) : errorInfo);
    }
}
