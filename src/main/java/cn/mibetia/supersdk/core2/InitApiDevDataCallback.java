/*
 * Same shape as InitApiDataCallback, also narrowing to InitData. It differs only in the fixed
 * integers it passes to JniLib1557910008.cV: 752 and 753 instead of 750 and 751.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.bean.InitData;

import com.bangcle.andJni.JniLib1557910008;

final class InitApiDevDataCallback implements ResultCallback {
    final ResultCallback callback;

    InitApiDevDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // null passes this cast; a non-InitData object throws ClassCastException.
        handleResult((InitData) result);
    }

    public void handleResult(InitData result) {
        JniLib1557910008.cV(new Object[]{this, result, 752});
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        JniLib1557910008.cV(new Object[]{this, errorCode, errorInfo, 753});
    }
}
