/*
 * Dialog click handler holding a PayOrderCallback, a fail code and a message; a click passes this,
 * the dialog, the button index and a fixed integer to JniLib1557910008.cV.
 */
package cn.mibetia.supersdk.core2;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1557910008;

class PayFailClickListener implements DialogInterface.OnClickListener {
	final PayOrderCallback outer;
	final int code;
	final String message;

	PayFailClickListener(PayOrderCallback outer, int code, String message) {
		super();
		this.outer = outer;
		this.code = code;
		this.message = message;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JniLib1557910008.cV(new Object[]{this, dialog, Integer.valueOf(which), Integer.valueOf(657)});
	}
}
