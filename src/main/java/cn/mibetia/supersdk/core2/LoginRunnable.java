/*
 * Runnable holding an activity and login listener that, when run, calls core.doLoginWithCallback
 * with them unchanged, on whatever thread runs it.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;

import cn.mibetia.supersdk.open.SuperLoginListener;

class LoginRunnable implements Runnable {
	final SuperCore core;
	final Activity activity;
	final SuperLoginListener listener;

	LoginRunnable(SuperCore core, Activity activity, SuperLoginListener listener) {
		super();
		this.core = core;
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void run() {
		core.doLoginWithCallback(activity, listener);
	}
}
