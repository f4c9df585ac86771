/*
 * Runnable that calls onSuccess on core.initListener, read when run.
 */
package cn.mibetia.supersdk.core2;

class InitSuccessRunnable implements Runnable {
	final SuperCore core;

	InitSuccessRunnable(SuperCore core) {
		super();
		this.core = core;
	}

	@Override
	public void run() {
		core.initListener.onSuccess();
	}
}
