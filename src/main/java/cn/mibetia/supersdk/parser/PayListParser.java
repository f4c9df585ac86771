/*
 * Parser that yields PayListData from a successful response; parseData passes the JSON to
 * parsePayList, and BaseParser.parse handles decoding, status checks and error delivery. Two
 * private helpers take PayType values and return booleans.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.PayType;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayListParser extends BaseParser{
    private static final String TAG = LogUtil.makeLogTag("PayListParser");
    public PayListParser(Context context, int protocol, ParseCallback cb) {
        super(context, protocol, cb);
    }
    protected PayListData parsePayList(JSONObject json) throws JSONException {
    	return (PayListData)JniLib1557910008.cL(new Object[]{this, json, 85});
    }
	@Override
	protected String getTag() {
		return (String)JniLib1557910008.cL(new Object[]{this, 86});
	}
	@Override
	protected Object parseData(JSONObject json) throws JSONException {
		return parsePayList(json);
	}
	private boolean isPayTypeValid(PayType payType){
		// Returns the boolean from a JniLib1557910008 call given this parser, the PayType and a
		// fixed integer; the list helper below passes its list too.
		return JniLib1557910008.cZ(new Object[]{this, payType, 87});
	}
	private boolean containsPayType(List<PayType> payList, PayType payType){
		return JniLib1557910008.cZ(new Object[]{this, payList, payType, 88});
	}
}
