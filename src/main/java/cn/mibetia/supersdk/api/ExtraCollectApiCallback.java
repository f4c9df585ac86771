/*
 * Adapts ParseCallback to ExtraCollectApi: onSuccess narrows the parsed object to ExtraCollectData
 * for handleSuccess, and success and error are each forwarded to JniLib1557910008 with this.
 */
package cn.mibetia.supersdk.api;

import cn.mibetia.supersdk.bean.ExtraCollectData;
import cn.mibetia.supersdk.parser.ParseCallback;

import com.bangcle.andJni.JniLib1557910008;

class ExtraCollectApiCallback implements ParseCallback {

	final ExtraCollectApi api;

	ExtraCollectApiCallback(ExtraCollectApi api) {
		this.api = api;
	}

	@Override
	public void onSuccess(Object obj) {
		// Null passes this cast; any other type throws ClassCastException.
		handleSuccess((ExtraCollectData) obj);
	}

	public void handleSuccess(ExtraCollectData data) {
		JniLib1557910008.cV(new Object[]{this, data, 21});
	}

	@Override
	public void onError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 22});
	}
}
