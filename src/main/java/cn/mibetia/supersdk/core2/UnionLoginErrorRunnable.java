/*
 * Runnable that reports a union login error by passing the code as text to outer.listener.onFail,
 * so 1001 becomes "1001".
 */
package cn.mibetia.supersdk.core2;

class UnionLoginErrorRunnable implements Runnable {
	final UnionLoginCallback outer;
	final int code;

	UnionLoginErrorRunnable(UnionLoginCallback outer, int code) {
		super();
		this.outer = outer;
		this.code = code;
	}

	@Override
	public void run() {
		outer.listener.onFail(
				String.valueOf(code));
	}
}
