/*
 * Runnable that calls onNoticeGameToSwitchAccount on core.loginListener, reading the field when
 * run.
 */
package cn.mibetia.supersdk.core2;

class SwitchAccountNoticeRunnable implements Runnable {
	final SuperCore core;

	SwitchAccountNoticeRunnable(SuperCore core) {
		super();
		this.core = core;
	}

	@Override
	public void run() {
		core.loginListener.onNoticeGameToSwitchAccount();
	}
}
