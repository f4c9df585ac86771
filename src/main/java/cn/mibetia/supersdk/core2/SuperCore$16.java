package cn.mibetia.supersdk.core2;

class SuperCore$16 implements Runnable {
	final SuperCore core;
	final String message;

	SuperCore$16(SuperCore core, String message) {
		super();
		this.core = core;
		this.message = message;
	}

	@Override
	public void run() {
		// Reads loginListener at run time and passes the captured message unchanged.
		core.loginListener.onLoginFail(message);
	}
}
