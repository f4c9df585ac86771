/*
 * Wraps a ResultCallback for InitData, the type init reports. onSuccess casts and passes the data,
 * together with this wrapper, to JniLib1557910008.cV, and onError forwards the code and text the
 * same way.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.bean.InitData;

import com.bangcle.andJni.JniLib1557910008;

final class InitApiDataCallback implements ResultCallback {
    final ResultCallback callback;

    InitApiDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // A wrong result type fails here with ClassCastException; null is let through.
        handleResult((InitData) result);
    }

    public void handleResult(InitData result) {
        JniLib1557910008.cV(new Object[]{this, result, 750});
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        JniLib1557910008.cV(new Object[]{this, errorCode, errorInfo, 751});
    }
}
