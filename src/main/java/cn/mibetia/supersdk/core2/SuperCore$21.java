package cn.mibetia.supersdk.core2;

class SuperCore$21 implements Runnable {
	final SuperCore core;
	final String message;

	SuperCore$21(SuperCore core, String message) {
		super();
		this.core = core;
		this.message = message;
	}

	@Override
	public void run() {
		// Reads payListener when run and passes the captured message unchanged.
		core.payListener.onFail(message);
	}
}
