/*
 * Request that yields TxBalance. Its log tag and parser come from JniLib1557910008 calls, and
 * every other step is inherited from BaseApi, including execute, encryption and the protocol-based
 * URL.
 */
package cn.mibetia.supersdk.api;

import android.content.Context;

import cn.mibetia.supersdk.channel.open.TxBalance;
import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.parser.BaseParser;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

public class QueryTxBalanceApi extends BaseApi<TxBalance> {

	private static final String TAG = LogUtil.makeLogTag("QueryTxBalanceApi");

	public QueryTxBalanceApi(Context context, int protocol, ResultCallback<TxBalance> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getLogTag() {
		return (String) JniLib1557910008.cL(new Object[]{this, 59});
	}

	/**
	 * The returned parser receives the decrypted response text from BaseApi.parseResponse.
	 */
	@Override
	protected BaseParser<TxBalance> getParser() {
		return (BaseParser) JniLib1557910008.cL(new Object[]{this, 60});
	}
}
