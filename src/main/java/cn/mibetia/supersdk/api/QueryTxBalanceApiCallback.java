/*
 * Adapts ParseCallback to QueryTxBalanceApi: onSuccess narrows the parsed object to TxBalance for
 * handleSuccess, and success and error are each forwarded to JniLib1557910008 with this.
 */
package cn.mibetia.supersdk.api;

import cn.mibetia.supersdk.channel.open.TxBalance;
import cn.mibetia.supersdk.parser.ParseCallback;

import com.bangcle.andJni.JniLib1557910008;

class QueryTxBalanceApiCallback implements ParseCallback {

	final QueryTxBalanceApi api;

	QueryTxBalanceApiCallback(QueryTxBalanceApi api) {
		this.api = api;
	}

	@Override
	public void onSuccess(Object obj) {
		// Null passes this cast; an object of any other type throws ClassCastException.
		handleSuccess((TxBalance) obj);
	}

	public void handleSuccess(TxBalance balance) {
		JniLib1557910008.cV(new Object[]{this, balance, 57});
	}

	@Override
	public void onError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 58});
	}
}
