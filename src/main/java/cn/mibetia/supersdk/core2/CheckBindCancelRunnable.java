/*
 * Runnable that reports a cancelled bind check by calling cancle on the stored listener; core is
 * held but run never reads it.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SuperCheckBindValidListener;

class CheckBindCancelRunnable implements Runnable {
	final SuperCore core;
	final SuperCheckBindValidListener listener;

	CheckBindCancelRunnable(SuperCore core, SuperCheckBindValidListener listener) {
		super();
		this.core = core;
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.cancle();
	}
}
