/*
 * Dialog click handler holding only the core; a click passes this, the dialog, the boxed button
 * index and a fixed integer to JniLib1557910008.cV.
 */
package cn.mibetia.supersdk.core2;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1557910008;

class MessageCloseClickListener implements DialogInterface.OnClickListener {
	final SuperCore core;

	MessageCloseClickListener(SuperCore core) {
		super();
		this.core = core;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JniLib1557910008.cV(new Object[]{this, dialog, Integer.valueOf(which), Integer.valueOf(664)});
	}
}
