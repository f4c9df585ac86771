/*
 * Runnable that calls onCancel on core.payListener, reading the field when it runs.
 */
package cn.mibetia.supersdk.core2;

class PayCancelRunnable implements Runnable {
	final SuperCore core;

	PayCancelRunnable(SuperCore core) {
		super();
		this.core = core;
	}

	@Override
	public void run() {
		core.payListener.onCancel();
	}
}
