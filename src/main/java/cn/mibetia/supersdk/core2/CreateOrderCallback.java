/*
 * Wraps the caller's order callback together with a Context. CreateOrderSuccessRunnable and
 * CreateOrderErrorRunnable read both fields through their outer reference, and the context is used
 * to look up text for an error that arrives without a message.
 */
package cn.mibetia.supersdk.core2;

import android.content.Context;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.bean.OrderData;

import com.bangcle.andJni.JniLib1557910008;

final class CreateOrderCallback  implements ResultCallback {
    final ResultCallback callback;
    final Context context;

    CreateOrderCallback(ResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        // A non-OrderData result throws ClassCastException here; null passes through to cV.
        handleResult((OrderData) result);
    }

    public void handleResult(OrderData data) {
        JniLib1557910008.cV(new Object[]{this, data, 760});
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        JniLib1557910008.cV(new Object[]{this, errorCode, errorInfo, 761});
    }
}
