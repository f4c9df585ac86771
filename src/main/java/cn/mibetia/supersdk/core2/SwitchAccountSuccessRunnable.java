/*
 * Runnable that hands the stored login data to core.loginListener.onSwitchAccountSuccess, reading
 * the listener field only when run.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SuperLogin;

class SwitchAccountSuccessRunnable implements Runnable {
	final SuperCore core;
	final SuperLogin login;

	SwitchAccountSuccessRunnable(SuperCore core, SuperLogin login) {
		super();
		this.core = core;
		this.login = login;
	}

	@Override
	public void run() {
		core.loginListener.onSwitchAccountSuccess(login);
	}
}
