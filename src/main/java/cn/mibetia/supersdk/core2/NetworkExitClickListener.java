/*
 * Dialog click handler that keeps the core and activity; a click sends this, the dialog, the boxed
 * button index and its own integer to JniLib1557910008.cV.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;
import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1557910008;

class NetworkExitClickListener implements DialogInterface.OnClickListener {
	final SuperCore core;
	final Activity activity;

	NetworkExitClickListener(SuperCore core, Activity act) {
		super();
		this.core = core;
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JniLib1557910008.cV(new Object[]{this, dialog, Integer.valueOf(which), Integer.valueOf(639)});
	}
}
