/*
 * Runnable that reports a failed role-bind query by calling queryFailed with null on the stored
 * listener, so no detail reaches it.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SuperQueryRoleBindDataListener;

class QueryRoleBindFailRunnable implements Runnable {
	final SuperCore core;
	final SuperQueryRoleBindDataListener listener;

	QueryRoleBindFailRunnable(SuperCore core, SuperQueryRoleBindDataListener listener) {
		super();
		this.core = core;
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.queryFailed(null);
	}
}
