/*
 * Runnable that calls onGamePopExitDialog on the stored logout listener when run; core is stored
 * but run never reads it.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SuperLogoutListener;

class GamePopExitDialogRunnable implements Runnable {
	final SuperCore core;
	final SuperLogoutListener listener;

	GamePopExitDialogRunnable(SuperCore core, SuperLogoutListener listener) {
		super();
		this.core = core;
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.onGamePopExitDialog();
	}
}
