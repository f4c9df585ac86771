/*
 * Callback for a permission request during init, holding the activity, init info and init
 * listener. callback casts its object to a List of PermissionResult and hands it to
 * onPermissionResults, which passes this and the list to JniLib1557910008.cV.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;

import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.util.permission.PermissionResult;

import com.bangcle.andJni.JniLib1557910008;

import java.util.List;

class InitPermissionCallback implements SimpleCallback {
	final SuperCore core;
	final Activity activity;
	final InitInfo info;
	final SuperInitListener listener;

	InitPermissionCallback(SuperCore core, Activity activity, InitInfo info,
			SuperInitListener listener) {
		super();
		this.core = core;
		this.activity = activity;
		this.info = info;
		this.listener = listener;
	}

	@Override
	public void callback(Object object) {
		// The cast is unchecked: a non-List throws here, but wrong element types pass until an
		// element is read.
		onPermissionResults(
				(List<PermissionResult>) object);
	}

	public void onPermissionResults(List<PermissionResult> results) {
		JniLib1557910008.cV(new Object[]{this, results, Integer.valueOf(635)});
	}
}
