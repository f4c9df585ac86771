package cn.mibetia.supersdk.core2;

class SuperCore$4$3 implements Runnable {
	final SuperCore$4 outer;
	final int code;

	SuperCore$4$3(SuperCore$4 outer, int code) {
		super();
		this.outer = outer;
		this.code = code;
	}

	@Override
	public void run() {
		// Sends the error code as decimal text, for example -1 becomes "-1". The error message is
		// not passed.
		outer.listener.onFail(
				String.valueOf(code));
	}
}
