/*
 * Request producing PayListData. Successful results go through an overridden deliverSuccess that
 * forwards to JniLib1557910008. Errors still use BaseApi's deliverError, which skips a null
 * callback, and the rest of the pipeline is inherited.
 */
package cn.mibetia.supersdk.api;

import android.content.Context;

import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.parser.BaseParser;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

public class PayListApi extends BaseApi<PayListData> {

	private static final String TAG = LogUtil.makeLogTag("PayListApi");

	public PayListApi(Context context, int protocol,
			ResultCallback<PayListData> callback) {
		super(context, protocol, callback);
	}

	/**
	 * Replaces the base version, so callback.onSuccess is not called from Java for this class.
	 */
	@Override
	protected void deliverSuccess(PayListData data) {
		JniLib1557910008.cV(new Object[]{this, data, 50});
	}

	@Override
	protected String getLogTag() {
		return (String) JniLib1557910008.cL(new Object[]{this, 51});
	}

	@Override
	protected BaseParser<PayListData> getParser() {
		return (BaseParser) JniLib1557910008.cL(new Object[]{this, 52});
	}
}
