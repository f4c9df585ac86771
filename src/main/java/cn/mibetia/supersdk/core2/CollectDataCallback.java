/*
 * Result callback for a collect-data request, holding the collect info and activity. Success casts
 * the result to ExtraCollectData and forwards it to onCollectData, and error boxes the code; both
 * end in JniLib1557910008.cV with this first and a distinct integer last.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;

import cn.mibetia.supersdk.bean.ExtraCollectData;
import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.open.CollectInfo;

import com.bangcle.andJni.JniLib1557910008;

/**
 * Result callback for collect data. info is the CollectInfo this callback works with.
 */
class CollectDataCallback implements ResultCallback {
	final SuperCore core;
	final CollectInfo info;
	final Activity activity;

	CollectDataCallback(SuperCore core, CollectInfo info, Activity activity) {
		super();
		this.core = core;
		this.info = info;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object object) {
		// The cast throws ClassCastException if the result is not an ExtraCollectData; null passes
		// through.
		onCollectData(
				(ExtraCollectData) object);
	}

	public void onCollectData(ExtraCollectData data) {
		JniLib1557910008.cV(new Object[]{this, data, Integer.valueOf(660)});
	}

	@Override
	public void onError(int code, String message) {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(code), message, Integer.valueOf(661)});
	}
}
