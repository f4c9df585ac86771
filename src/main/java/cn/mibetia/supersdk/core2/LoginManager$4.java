package cn.mibetia.supersdk.core2;

import android.text.TextUtils;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.code.ResultCode;
import cn.mibetia.supersdk.util.AppContext;

final class LoginManager$4 implements Runnable {
    final ResultCallback val$callback;
    final int val$errorCode;
    final String val$errorInfo;

    LoginManager$4(ResultCallback resultcallback, int i, String s) {
        val$callback = resultcallback;
        val$errorCode = i;
        val$errorInfo = s;
    }

    @Override
    public void run() {
        // A null or empty errorInfo is replaced by the message ResultCode maps to errorCode, so
        // callers never get blank error text.
        val$callback.onError(val$errorCode, TextUtils.isEmpty(val$errorInfo) ? ResultCode.getErrorMessage(AppContext.getContext(), val$errorCode) : val$errorInfo);
    }
}
