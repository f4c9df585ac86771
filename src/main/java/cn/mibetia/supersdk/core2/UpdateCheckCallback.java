/*
 * Casts the result SimpleCallback hands in to Void, then passes this object, that result and
 * selector 642 to JniLib1557910008.cV, which picks the body to run by that last selector.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperLogin;

import com.bangcle.andJni.JniLib1557910008;

class UpdateCheckCallback implements SimpleCallback {
	final SuperCore core;
	final SuperLogin login;

	UpdateCheckCallback(SuperCore core, SuperLogin loginData) {
		super();
		this.core = core;
		login = loginData;
	}

	@Override
	public void callback(Object object) {
		onVoidResult((Void) object);
	}

	public void onVoidResult(Void result) {
		JniLib1557910008.cV(new Object[]{this, result, Integer.valueOf(642)});
	}
}
