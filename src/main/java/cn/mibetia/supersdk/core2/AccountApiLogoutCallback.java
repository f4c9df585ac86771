/*
 * Wraps a result callback so that success and error each go to a native body, with selectors 621
 * and 622 in last place. The wrapped callback can be reached through the callback field.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1557910008;

/**
 * Same as AccountApiVoidCallback, but bound to constants 621 and 622.
 */
final class AccountApiLogoutCallback implements ResultCallback {
    final ResultCallback callback;

    AccountApiLogoutCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // Only null passes the Void cast.
        handleResult((Void) result);
    }

    public void handleResult(Void result) {
        JniLib1557910008.cV(new Object[]{this, result, 621});
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        // ErrorCode is boxed into the array, and the selector stays the last element, as in
        // handleResult.
        JniLib1557910008.cV(new Object[]{this, errorCode, errorInfo, 622});
    }
}
