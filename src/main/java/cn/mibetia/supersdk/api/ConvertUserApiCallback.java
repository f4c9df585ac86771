/*
 * Adapts ParseCallback to ConvertUserApi: onSuccess narrows the parsed object to UserInfo for
 * handleSuccess, and success and error are each forwarded to JniLib1557910008 with this.
 */
package cn.mibetia.supersdk.api;

import cn.mibetia.supersdk.bean.UserInfo;
import cn.mibetia.supersdk.parser.ParseCallback;

import com.bangcle.andJni.JniLib1557910008;

class ConvertUserApiCallback implements ParseCallback {

	final ConvertUserApi api;

	ConvertUserApiCallback(ConvertUserApi api) {
		this.api = api;
	}

	@Override
	public void onSuccess(Object obj) {
		// Null passes this cast; an object that is not UserInfo throws ClassCastException.
		handleSuccess((UserInfo) obj);
	}

	public void handleSuccess(UserInfo userInfo) {
		JniLib1557910008.cV(new Object[]{this, userInfo, 17});
	}

	@Override
	public void onError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 18});
	}
}
