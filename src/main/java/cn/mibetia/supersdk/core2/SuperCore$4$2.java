package cn.mibetia.supersdk.core2;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1557910008;

/**
 * Dialog button handler nested in SuperCore$4. Through this, the body can reach the outer listener
 * and activity.
 */
class SuperCore$4$2 implements DialogInterface.OnClickListener {
	final SuperCore$4 outer;

	SuperCore$4$2(SuperCore$4 outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JniLib1557910008.cV(new Object[]{this, dialog, Integer.valueOf(which), Integer.valueOf(650)});
	}
}
