/*
 * Exit callback: callback casts its object to Void, so a non-null object of another type throws
 * ClassCastException, and onVoidResult hands the result with this to JniLib1557910008.cV.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;

import cn.mibetia.supersdk.open.SimpleCallback;

import com.bangcle.andJni.JniLib1557910008;

class ExitCallback implements SimpleCallback {
	final SuperCore core;
	final Activity activity;

	ExitCallback(SuperCore core, Activity activity) {
		super();
		this.core = core;
		this.activity = activity;
	}

	@Override
	public void callback(Object object) {
		onVoidResult((Void) object);
	}

	public void onVoidResult(Void result) {
		JniLib1557910008.cV(new Object[]{this, result, Integer.valueOf(641)});
	}
}
