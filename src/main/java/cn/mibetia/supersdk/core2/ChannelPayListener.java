package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SuperPayListener;

import com.bangcle.andJni.JniLib1557910008;

/**
 * Pay listener nested in PayOrderCallback. Each outcome goes to its own native body, which can reach
 * the outer object through this.
 */
class ChannelPayListener implements SuperPayListener {
	final PayOrderCallback outer;

	ChannelPayListener(PayOrderCallback outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void onCancel() {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(654)});
	}

	@Override
	public void onComplete() {
		JniLib1557910008.cV(new Object[]{this, Integer.valueOf(655)});
	}

	@Override
	public void onFail(String message) {
		JniLib1557910008.cV(new Object[]{this, message, Integer.valueOf(656)});
	}
}
