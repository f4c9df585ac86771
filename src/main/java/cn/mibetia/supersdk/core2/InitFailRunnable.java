/*
 * Runnable that passes the stored message to core.initListener.onFail, reading the listener field
 * when run.
 */
package cn.mibetia.supersdk.core2;

class InitFailRunnable implements Runnable {
	final SuperCore core;
	final String message;

	InitFailRunnable(SuperCore core, String message) {
		super();
		this.core = core;
		this.message = message;
	}

	@Override
	public void run() {
		core.initListener.onFail(message);
	}
}
