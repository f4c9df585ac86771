package cn.mibetia.supersdk.core2;

class SuperCore$17 implements Runnable {
	final SuperCore core;

	SuperCore$17(SuperCore core) {
		super();
		this.core = core;
	}

	@Override
	public void run() {
		// Reads loginListener when run. A null field throws NullPointerException here.
		core.loginListener.onNoticeGameToSwitchAccount();
	}
}
