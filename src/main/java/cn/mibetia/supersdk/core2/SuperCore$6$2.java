package cn.mibetia.supersdk.core2;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1557910008;

class SuperCore$6$2 implements DialogInterface.OnClickListener {
	final SuperCore$6 outer;
	final int code;
	final String message;

	/**
	 * Keeps the error code and message for use after the dialog button is pressed.
	 */
	SuperCore$6$2(SuperCore$6 outer, int code, String message) {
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
