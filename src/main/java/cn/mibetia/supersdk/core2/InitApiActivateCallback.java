/*
 * onSuccess narrows the result to ActivateData, the type requestConfig reports, and passes it with
 * this wrapper to JniLib1557910008.cV. onError forwards the code and text with a different fixed
 * integer.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.bean.ActivateData;

import com.bangcle.andJni.JniLib1557910008;

/**
 * 初始化回调包装
 */
final class InitApiActivateCallback implements ResultCallback {
    final ResultCallback callback;

    InitApiActivateCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // null passes the cast; any other non-ActivateData object throws ClassCastException before
        // cV runs.
        handleResult((ActivateData) result);
    }

    public void handleResult(ActivateData result) {
        JniLib1557910008.cV(new Object[]{this, result, 748});
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        JniLib1557910008.cV(new Object[]{this, errorCode, errorInfo, 749});
    }
}
