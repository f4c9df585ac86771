/*
 * Holds the core, a showMsg flag and the activity until a payload-free callback fires, then hands
 * itself to a native handler selected by 640.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;

import cn.mibetia.supersdk.open.SimpleCallback;

import com.bangcle.andJni.JniLib1557910008;

class LogoutCallback implements SimpleCallback {
	final SuperCore core;
	/**
	 * Fixed at construction; the native body reads it through this.
	 */
	final boolean showMsg;
	final Activity activity;

	LogoutCallback(SuperCore core, boolean showMsg, Activity act) {
		super();
		this.core = core;
		this.showMsg = showMsg;
		activity = act;
	}

	@Override
	public void callback(Object object) {
		// Only null passes the Void cast. Any other object throws ClassCastException here.
		onVoidResult((Void) object);
	}

	public void onVoidResult(Void result) {
		JniLib1557910008.cV(new Object[]{this, result, Integer.valueOf(640)});
	}
}
