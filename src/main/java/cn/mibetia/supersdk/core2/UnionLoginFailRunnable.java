/*
 * Passes the super_union_login_fail string resource, looked up with outer.outer's activity, to the
 * onFail of outer.outer's listener when run.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.util.ResUtil;

class UnionLoginFailRunnable implements Runnable {
	final UnionLoginFailClickListener outer;

	UnionLoginFailRunnable(UnionLoginFailClickListener outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.outer.listener.onFail(
				ResUtil.getString(
						outer.outer.activity, "super_union_login_fail"));
	}
}
