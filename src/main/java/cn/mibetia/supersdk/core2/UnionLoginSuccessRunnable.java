package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SuperLogin;

class UnionLoginSuccessRunnable implements Runnable {
	final UnionLoginCallback outer;
	final SuperLogin login;

	UnionLoginSuccessRunnable(UnionLoginCallback outer, SuperLogin login) {
		super();
		this.outer = outer;
		this.login = login;
	}

	@Override
	public void run() {
		// Reaches the union login listener through the enclosing UnionLoginCallback, reading it when run.
		outer.listener.onSuccess(login);
	}
}
