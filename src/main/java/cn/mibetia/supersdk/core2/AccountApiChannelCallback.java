/*
 * Wraps a caller's ResultCallback for channel verification results. onSuccess narrows the result
 * to ChannelData and passes it, together with this wrapper, to JniLib1557910008.cV, and onError
 * forwards the code and text the same way.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.bean.ChannelData;

import com.bangcle.andJni.JniLib1557910008;

final class AccountApiChannelCallback  implements ResultCallback {
        final ResultCallback callback;

        AccountApiChannelCallback(ResultCallback callback) {
            this.callback = callback;
        }
        @Override
        public void onSuccess(Object result) {
            // A null result passes this cast, but any object that is not ChannelData throws
            // ClassCastException before anything is forwarded.
            handleResult((ChannelData) result);
        }

        public void handleResult(ChannelData result) {
            JniLib1557910008.cV(new Object[]{this, result, 623});
        }

        @Override
        public void onError(int errorCode, String errorInfo) {
            JniLib1557910008.cV(new Object[]{this, errorCode, errorInfo, 624});
        }
}
