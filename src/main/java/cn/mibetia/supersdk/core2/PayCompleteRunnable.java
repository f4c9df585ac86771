/*
 * Runnable that calls onComplete on core.payListener, read at run time.
 */
package cn.mibetia.supersdk.core2;

class PayCompleteRunnable implements Runnable {
	final SuperCore core;

	PayCompleteRunnable(SuperCore core) {
		super();
		this.core = core;
	}

	@Override
	public void run() {
		core.payListener.onComplete();
	}
}
