/*
 * Adapts ParseCallback to InitApi: onSuccess narrows the parsed object to InitData for
 * handleSuccess, and success and error are each forwarded to JniLib1557910008.
 */
package cn.mibetia.supersdk.api;

import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.parser.ParseCallback;

import com.bangcle.andJni.JniLib1557910008;

class InitApiCallback implements ParseCallback {

	final InitApi api;

	InitApiCallback(InitApi api) {
		this.api = api;
	}

	@Override
	public void onSuccess(Object obj) {
		// Null passes this cast; any other type throws ClassCastException.
		handleSuccess((InitData) obj);
	}

	public void handleSuccess(InitData data) {
		JniLib1557910008.cV(new Object[]{this, data, 29});
	}

	@Override
	public void onError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 30});
	}
}
