/*
 * Adapts a caller's ResultCallback into a ResultCallback<OrderData>. Both outcomes pass this along
 * with their payload to cV, so the handler can reach the stored callback.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.bean.OrderData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1557910008;

final class PayManagerOrderCallback implements ResultCallback<OrderData> {
    /**
     * Raw-typed, so a ResultCallback of any type argument can be wrapped.
     */
    final ResultCallback callback;

    PayManagerOrderCallback(ResultCallback callback) {
        this.callback = callback;

    }

    @Override
    public void onSuccess(OrderData info) {
        JniLib1557910008.cV(new Object[]{this, info, 784});
    }

    @Override
    public void onError(int errorType, String errorInfo) {
        JniLib1557910008.cV(new Object[]{this, errorType, errorInfo, 785});
    }
}
