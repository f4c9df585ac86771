package cn.mibetia.supersdk.core2;

class SuperCore$20 implements Runnable {
	final SuperCore core;

	SuperCore$20(SuperCore core) {
		super();
		this.core = core;
	}

	@Override
	public void run() {
		// Reads payListener at run time. A null field throws NullPointerException here.
		core.payListener.onCancel();
	}
}
