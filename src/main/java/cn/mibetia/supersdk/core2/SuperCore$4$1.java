package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SuperLogin;

class SuperCore$4$1 implements Runnable {
	final SuperCore$4 outer;
	final SuperLogin login;

	SuperCore$4$1(SuperCore$4 outer, SuperLogin login) {
		super();
		this.outer = outer;
		this.login = login;
	}

	@Override
	public void run() {
		// Reaches the union login listener through the enclosing SuperCore$4, reading it when run.
		outer.listener.onSuccess(login);
	}
}
