package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.util.ResUtil;

class SuperCore$4$2$1 implements Runnable {
	final SuperCore$4$2 outer;

	SuperCore$4$2$1(SuperCore$4$2 outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void run() {
		// Goes two levels out for the listener and the activity, then looks up the failure text by
		// resource name.
		outer.outer.listener.onFail(
				ResUtil.getString(
						outer.outer.activity, "super_union_login_fail"));
	}
}
