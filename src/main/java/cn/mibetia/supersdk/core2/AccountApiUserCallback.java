/*
 * onSuccess casts the result to UserInfo and passes it, together with this wrapper, to
 * JniLib1557910008.cV. onError passes the code and text the same way, each with its own fixed
 * integer. The wrapped callback stays in the field for that call to reach.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.bean.UserInfo;

import com.bangcle.andJni.JniLib1557910008;

/**
 * 账号回调包装
 */
final class AccountApiUserCallback implements ResultCallback {
    final ResultCallback callback;

    AccountApiUserCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result gets through this cast; any other type throws ClassCastException before cV
        // is reached.
        handleResult((UserInfo) result);
    }

    public void handleResult(UserInfo result) {
        JniLib1557910008.cV(new Object[]{this, result, 615});
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        JniLib1557910008.cV(new Object[]{this, errorCode, errorInfo, 616});
    }
}
