/*
 * Runnable that hands the stored login data to core.loginListener.onLoginSuccess, reading the
 * listener field when run.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SuperLogin;

class LoginSuccessRunnable implements Runnable {
	final SuperCore core;
	final SuperLogin login;

	LoginSuccessRunnable(SuperCore core, SuperLogin login) {
		super();
		this.core = core;
		this.login = login;
	}

	@Override
	public void run() {
		core.loginListener.onLoginSuccess(login);
	}
}
