/*
 * Runnable that passes the stored message to core.payListener.onFail, reading the listener field
 * when run.
 */
package cn.mibetia.supersdk.core2;

class PayFailRunnable implements Runnable {
	final SuperCore core;
	final String message;

	PayFailRunnable(SuperCore core, String message) {
		super();
		this.core = core;
		this.message = message;
	}

	@Override
	public void run() {
		core.payListener.onFail(message);
	}
}
