/*
 * Wraps the caller's pay-list callback together with a Context. PayListSuccessRunnable and
 * PayListErrorRunnable read both fields through their outer reference, and the context serves to
 * look up text for an error that has no message.
 */
package cn.mibetia.supersdk.core2;

import android.content.Context;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.bean.PayListData;

import com.bangcle.andJni.JniLib1557910008;

final class PayListCallback  implements  ResultCallback{
    final ResultCallback callback;
    final Context context;

    PayListCallback(ResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        // A non-PayListData result throws ClassCastException here; null passes to cV.
        handleResult((PayListData) result);
    }

    public void handleResult(PayListData data) {
        JniLib1557910008.cV(new Object[]{this, data, 758});
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        JniLib1557910008.cV(new Object[]{this, errorCode, errorInfo, 759});
    }
}
