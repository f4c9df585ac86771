/*
 * Result callback for a pay order request, holding the pay info and activity. Success casts the
 * result to OrderData and forwards it to onPayData, and error boxes the code; both pass this first
 * and a distinct integer last to JniLib1557910008.cV.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;

import cn.mibetia.supersdk.bean.OrderData;
import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.open.PayInfo;

import com.bangcle.andJni.JniLib1557910008;

class PayOrderCallback implements ResultCallback {
	final SuperCore core;
	final PayInfo info;
	final Activity activity;

	PayOrderCallback(SuperCore core, PayInfo info, Activity activity) {
		super();
		this.core = core;
		this.info = info;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object object) {
		onPayData(
				(OrderData) object);
	}

	public void onPayData(OrderData data) {
		JniLib1557910008.cV(new Object[]{this, data, Integer.valueOf(658)});
	}

	@Override
	public void onError(int code, String message) {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(code), message, Integer.valueOf(659)});
	}
}
