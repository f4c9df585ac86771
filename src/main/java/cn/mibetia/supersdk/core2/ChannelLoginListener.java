/*
 * Login listener built with the core and an activity. Each of its five callbacks packs this, the
 * callback's argument if it has one, and its own integer into an Object array for
 * JniLib1557910008.cV. The fields are final and set only in the constructor, so every callback on
 * one instance sees the same core and activity.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;

import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;

import com.bangcle.andJni.JniLib1557910008;

class ChannelLoginListener implements SuperLoginListener {
	final SuperCore core;
	final Activity activity;

	ChannelLoginListener(SuperCore core, Activity activity) {
		super();
		this.core = core;
		this.activity = activity;
	}

	@Override
	public void onLoginCancel() {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(645)});
	}

	@Override
	public void onLoginFail(String message) {
		JniLib1557910008.cV(new Object[]{this, message, Integer.valueOf(646)});
	}

	@Override
	public void onLoginSuccess(SuperLogin data) {
		JniLib1557910008.cV(new Object[]{this, data, Integer.valueOf(647)});
	}

	@Override
	public void onNoticeGameToSwitchAccount() {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(648)});
	}

	@Override
	public void onSwitchAccountSuccess(SuperLogin data) {
		JniLib1557910008.cV(new Object[]{this, data, Integer.valueOf(649)});
	}
}
