package cn.mibetia.supersdk.core2;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1557910008;

/**
 * Dialog button handler nested in UnionLoginCallback. Through this, the body can reach the outer listener
 * and activity.
 */
class UnionLoginFailClickListener implements DialogInterface.OnClickListener {
	final UnionLoginCallback outer;

	UnionLoginFailClickListener(UnionLoginCallback outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JniLib1557910008.cV(new Object[]{this, dialog, Integer.valueOf(which), Integer.valueOf(650)});
	}
}
