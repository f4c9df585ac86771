/*
 * Runnable that captures the activity, init info and listener of an init call and, when run,
 * passes them unchanged to core.doInit on whatever thread runs it.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;

import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.SuperInitListener;

class InitRunnable implements Runnable {
	final SuperCore core;
	final Activity activity;
	final InitInfo info;
	final SuperInitListener listener;

	InitRunnable(SuperCore core, Activity activity, InitInfo info,
			SuperInitListener listener) {
		super();
		this.core = core;
		this.activity = activity;
		this.info = info;
		this.listener = listener;
	}

	@Override
	public void run() {
		core.doInit(activity, info, listener);
	}
}
