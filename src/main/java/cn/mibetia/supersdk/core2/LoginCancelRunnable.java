/*
 * Runnable that calls onLoginCancel on core.loginListener, reading the field when it runs.
 */
package cn.mibetia.supersdk.core2;

class LoginCancelRunnable implements Runnable {
	final SuperCore core;

	LoginCancelRunnable(SuperCore core) {
		super();
		this.core = core;
	}

	@Override
	public void run() {
		core.loginListener.onLoginCancel();
	}
}
