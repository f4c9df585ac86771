package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SuperLogin;

class SuperCore$14 implements Runnable {
	final SuperCore core;
	final SuperLogin login;

	SuperCore$14(SuperCore core, SuperLogin login) {
		super();
		this.core = core;
		this.login = login;
	}

	@Override
	public void run() {
		// Reads loginListener at run time. A null field throws NullPointerException here.
		core.loginListener.onLoginSuccess(login);
	}
}
