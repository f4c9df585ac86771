/*
 * Init listener whose two outcomes each pass this, the message if any and a method-specific
 * integer in an Object array to JniLib1557910008.cV.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SuperInitListener;

import com.bangcle.andJni.JniLib1557910008;

class ChannelInitListener implements SuperInitListener {
	final SuperCore core;

	ChannelInitListener(SuperCore core) {
		super();
		this.core = core;
	}

	@Override
	public void onFail(String message) {
		JniLib1557910008.cV(new Object[]{this, message, Integer.valueOf(643)});
	}

	@Override
	public void onSuccess() {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(644)});
	}
}
