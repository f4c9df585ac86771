/*
 * Parser that turns a successful balance query response into a TxBalance; decoding, status checks
 * and error delivery stay in BaseParser.parse, and parseData just forwards to parseTxBalance.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.channel.open.TxBalance;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryTxBalanceParser extends BaseParser{
    private static final String TAG = LogUtil
            .makeLogTag("QueryTxBalanceParser");
    public QueryTxBalanceParser(Context context, int protocol, ParseCallback cb) {
        super(context, protocol, cb);
    }
    /**
     * Its result goes unchanged to the callback's onSuccess; a thrown JSONException becomes
     * SERVICE_BUSY.
     */
    protected TxBalance parseTxBalance(JSONObject json) throws JSONException {
    	return (TxBalance)JniLib1557910008.cL(new Object[]{this, json, 91});
    }
	@Override
	protected String getTag() {
		return (String)JniLib1557910008.cL(new Object[]{this, 92});
	}
	@Override
	protected Object parseData(JSONObject json) throws JSONException {
		return parseTxBalance(json);
	}
}
