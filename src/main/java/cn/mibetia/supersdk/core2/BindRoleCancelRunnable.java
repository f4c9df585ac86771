/*
 * Runnable that calls bindCancel on the stored role-bind listener when run; core is stored but run
 * never reads it.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SuperRoleBindListener;

class BindRoleCancelRunnable implements Runnable {
	final SuperCore core;
	final SuperRoleBindListener listener;

	BindRoleCancelRunnable(SuperCore core, SuperRoleBindListener listener) {
		super();
		this.core = core;
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.bindCancel();
	}
}
