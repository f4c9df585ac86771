/*
 * Runnable that calls onGameExit on the stored logout listener when run; the core field is never
 * read.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SuperLogoutListener;

class GameExitRunnable implements Runnable {
	final SuperCore core;
	final SuperLogoutListener listener;

	GameExitRunnable(SuperCore core, SuperLogoutListener listener) {
		super();
		this.core = core;
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.onGameExit();
	}
}
