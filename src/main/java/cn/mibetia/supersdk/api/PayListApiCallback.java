/*
 * Adapts ParseCallback to PayListApi: onSuccess narrows the parsed object to PayListData for
 * handleSuccess, and success and error are each forwarded to JniLib1557910008.
 */
package cn.mibetia.supersdk.api;

import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.parser.ParseCallback;

import com.bangcle.andJni.JniLib1557910008;

class PayListApiCallback implements ParseCallback {

	final PayListApi api;

	PayListApiCallback(PayListApi api) {
		this.api = api;
	}

	@Override
	public void onSuccess(Object obj) {
		// Null passes this cast; any other type throws ClassCastException.
		handleSuccess((PayListData) obj);
	}

	public void handleSuccess(PayListData data) {
		JniLib1557910008.cV(new Object[]{this, data, 48});
	}

	@Override
	public void onError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 49});
	}
}
