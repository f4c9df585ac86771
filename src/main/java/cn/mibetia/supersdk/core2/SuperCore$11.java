package cn.mibetia.supersdk.core2;

class SuperCore$11 implements Runnable {
	final SuperCore core;

	SuperCore$11(SuperCore core) {
		super();
		this.core = core;
	}

	@Override
	public void run() {
		// Reads initListener at run time. A null field throws NullPointerException here.
		core.initListener.onSuccess();
	}
}
