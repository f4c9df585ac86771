/*
 * Logout listener that wraps another SuperLogoutListener in a final field; both callbacks pass
 * only this and a distinct integer to JniLib1557910008.cV.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SuperLogoutListener;

import com.bangcle.andJni.JniLib1557910008;

class ChannelLogoutListener implements SuperLogoutListener {
	final SuperCore core;
	final SuperLogoutListener listener;

	ChannelLogoutListener(SuperCore core, SuperLogoutListener listener) {
		super();
		this.core = core;
		this.listener = listener;
	}

	@Override
	public void onGameExit() {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(662)});
	}

	@Override
	public void onGamePopExitDialog() {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(663)});
	}
}
