/*
 * Adapts ParseCallback to CommonApi: onSuccess narrows the object to Void before handleSuccess,
 * and success and error are each forwarded to JniLib1557910008.
 */
package cn.mibetia.supersdk.api;

import cn.mibetia.supersdk.parser.ParseCallback;

import com.bangcle.andJni.JniLib1557910008;

class CommonApiCallback implements ParseCallback {

	final CommonApi api;

	CommonApiCallback(CommonApi api) {
		this.api = api;
	}

	@Override
	public void onSuccess(Object obj) {
		// Void has no instances in ordinary code, so only null passes this cast; any other object
		// throws ClassCastException.
		handleSuccess((Void) obj);
	}

	public void handleSuccess(Void aVoid) {
		JniLib1557910008.cV(new Object[]{this, aVoid, 13});
	}

	@Override
	public void onError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 14});
	}
}
