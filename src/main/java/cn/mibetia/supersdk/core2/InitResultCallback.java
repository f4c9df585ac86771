/*
 * Result callback for the init request: success casts the result to InitData for onInitData, error
 * boxes the code, and each passes this and its values to JniLib1557910008.cV with a distinct
 * integer last.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;

import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1557910008;

class InitResultCallback implements ResultCallback {
	final SuperCore core;
	final Activity activity;

	InitResultCallback(SuperCore core, Activity activity) {
		super();
		this.core = core;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object object) {
		onInitData(
				(InitData) object);
	}

	public void onInitData(InitData data) {
		JniLib1557910008.cV(new Object[]{this, data, Integer.valueOf(636)});
	}

	@Override
	public void onError(int code, String message) {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(code), message, Integer.valueOf(637)});
	}
}
