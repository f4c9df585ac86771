/*
 * Runnable that passes the stored message to core.loginListener.onLoginFail; the listener field is
 * read when run.
 */
package cn.mibetia.supersdk.core2;

class LoginFailRunnable implements Runnable {
	final SuperCore core;
	final String message;

	LoginFailRunnable(SuperCore core, String message) {
		super();
		this.core = core;
		this.message = message;
	}

	@Override
	public void run() {
		core.loginListener.onLoginFail(message);
	}
}
