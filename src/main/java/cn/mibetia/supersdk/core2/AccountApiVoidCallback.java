/*
 * Wraps a ResultCallback whose success carries no value. onSuccess narrows to Void and onError
 * forwards the code and text, and both pass this wrapper to JniLib1557910008.cV with their own
 * fixed integers.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1557910008;

/**
 * void回调包装
 */
final class AccountApiVoidCallback implements ResultCallback {
    final ResultCallback callback;

    AccountApiVoidCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // Only null can pass a cast to Void, so any non-null result throws ClassCastException
        // here.
        handleResult((Void) result);
    }

    public void handleResult(Void result) {
        JniLib1557910008.cV(new Object[]{this, result, 617});
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        JniLib1557910008.cV(new Object[]{this, errorCode, errorInfo, 618});
    }
}
