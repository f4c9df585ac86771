/*
 * Adapts the untyped ParseCallback to ActivateApi: onSuccess narrows the parsed object to
 * ActivateData before handleSuccess, and success and error are each forwarded to JniLib1557910008
 * together with this.
 */
package cn.mibetia.supersdk.api;

import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.parser.ParseCallback;

import com.bangcle.andJni.JniLib1557910008;

class ActivateApiCallback implements ParseCallback {

	final ActivateApi api;

	ActivateApiCallback(ActivateApi api) {
		this.api = api;
	}

	@Override
	public void onSuccess(Object obj) {
		// A null object passes this cast; any object that is not ActivateData throws
		// ClassCastException.
		handleSuccess((ActivateData) obj);
	}

	public void handleSuccess(ActivateData data) {
		JniLib1557910008.cV(new Object[]{this, data, 0});
	}

	@Override
	public void onError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 1});
	}
}
