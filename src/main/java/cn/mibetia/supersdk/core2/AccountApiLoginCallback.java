/*
 * Wraps a caller's ResultCallback for login results. It has the same shape as
 * AccountApiUserCallback: onSuccess narrows to UserInfo and hands it with this wrapper to
 * JniLib1557910008.cV, and onError forwards the code and text. Only the fixed integers differ.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.bean.UserInfo;

import com.bangcle.andJni.JniLib1557910008;

final class AccountApiLoginCallback implements ResultCallback {
    final ResultCallback callback;

    AccountApiLoginCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result passes the cast; a non-UserInfo object throws ClassCastException here.
        handleResult((UserInfo) result);
    }

    public void handleResult(UserInfo result) {
        JniLib1557910008.cV(new Object[]{this, result, 619});
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        JniLib1557910008.cV(new Object[]{this, errorCode, errorInfo, 620});
    }
}
