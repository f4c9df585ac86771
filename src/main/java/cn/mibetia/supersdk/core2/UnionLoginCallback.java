/*
 * Result callback for a union login request, holding the union login listener and activity.
 * Success casts the result to UserData for onUnionLoginData, and error boxes the code. Both pass
 * this first and a distinct integer last to JniLib1557910008.cV, and UnionLoginErrorRunnable reads
 * listener through this object.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;

import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.channel.open.SuperUnionLoginListener;

import com.bangcle.andJni.JniLib1557910008;

class UnionLoginCallback implements ResultCallback {
	final SuperCore core;
	final SuperUnionLoginListener listener;
	final Activity activity;

	UnionLoginCallback(SuperCore core, SuperUnionLoginListener listener,
			Activity activity) {
		super();
		this.core = core;
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object object) {
		onUnionLoginData(
				(UserData) object);
	}

	public void onUnionLoginData(UserData data) {
		JniLib1557910008.cV(new Object[]{this, data, Integer.valueOf(651)});
	}

	@Override
	public void onError(int code, String message) {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(code), message, Integer.valueOf(652)});
	}
}
