/*
 * Dialog click handler built with the core and a failure message; a click passes this, the dialog,
 * the boxed button index and a fixed integer to JniLib1557910008.cV.
 */
package cn.mibetia.supersdk.core2;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1557910008;

class InitFailClickListener implements DialogInterface.OnClickListener {
	final SuperCore core;
	final String message;

	InitFailClickListener(SuperCore core, String message) {
		super();
		this.core = core;
		this.message = message;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JniLib1557910008.cV(new Object[]{this, dialog, Integer.valueOf(which), Integer.valueOf(653)});
	}
}
