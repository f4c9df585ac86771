/*
 * Adapts ParseCallback to OrderApi: onSuccess narrows the parsed object to OrderData for
 * handleSuccess, and success and error are each forwarded to JniLib1557910008.
 */
package cn.mibetia.supersdk.api;

import cn.mibetia.supersdk.bean.OrderData;
import cn.mibetia.supersdk.parser.ParseCallback;

import com.bangcle.andJni.JniLib1557910008;

class OrderApiCallback implements ParseCallback {

	final OrderApi api;

	OrderApiCallback(OrderApi api) {
		this.api = api;
	}

	@Override
	public void onSuccess(Object obj) {
		// Null passes this cast; any other type throws ClassCastException.
		handleSuccess((OrderData) obj);
	}

	public void handleSuccess(OrderData orderData) {
		JniLib1557910008.cV(new Object[]{this, orderData, 43});
	}

	@Override
	public void onError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 44});
	}
}
