/*
 * Adapts ParseCallback to GetCodeApi: onSuccess narrows the parsed object to ChannelData for
 * handleSuccess, and success and error are each forwarded to JniLib1557910008.
 */
package cn.mibetia.supersdk.api;

import cn.mibetia.supersdk.bean.ChannelData;
import cn.mibetia.supersdk.parser.ParseCallback;

import com.bangcle.andJni.JniLib1557910008;

class GetCodeApiCallback implements ParseCallback {

	final GetCodeApi api;

	GetCodeApiCallback(GetCodeApi api) {
		this.api = api;
	}

	@Override
	public void onSuccess(Object obj) {
		// Null passes this cast; any other type throws ClassCastException.
		handleSuccess((ChannelData) obj);
	}

	public void handleSuccess(ChannelData data) {
		JniLib1557910008.cV(new Object[]{this, data, 25});
	}

	@Override
	public void onError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 26});
	}
}
