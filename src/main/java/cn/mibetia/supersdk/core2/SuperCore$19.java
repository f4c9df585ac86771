package cn.mibetia.supersdk.core2;

class SuperCore$19 implements Runnable {
	final SuperCore core;

	SuperCore$19(SuperCore core) {
		super();
		this.core = core;
	}

	@Override
	public void run() {
		// Reads payListener when run. A null field throws NullPointerException here.
		core.payListener.onComplete();
	}
}
