package cn.mibetia.supersdk.core2;

class SuperCore$15 implements Runnable {
	final SuperCore core;

	SuperCore$15(SuperCore core) {
		super();
		this.core = core;
	}

	@Override
	public void run() {
		// Reads loginListener when run, not when constructed. A null field throws
		// NullPointerException.
		core.loginListener.onLoginCancel();
	}
}
