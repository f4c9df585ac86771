/*
 * Parser that yields OrderData from a successful response; error statuses, decoding and exceptions
 * are handled in BaseParser.parse around parseData.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.OrderData;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderParser extends BaseParser{
    private static final String TAG = LogUtil.makeLogTag("OrderParser");
    public OrderParser(Context context, int protocol, ParseCallback cb) {
        super(context, protocol, cb);
    }
    /**
     * Declared to throw JSONException, which BaseParser.parse catches and reports as SERVICE_BUSY
     * rather than passing to its caller.
     */
    protected OrderData parseOrder(JSONObject json) throws JSONException {
    	return (OrderData)JniLib1557910008.cL(new Object[]{this, json, 83});
    }
	@Override
	protected String getTag() {
		return (String)JniLib1557910008.cL(new Object[]{this, 84});
	}
	@Override
	protected Object parseData(JSONObject json) throws JSONException {
		return parseOrder(json);
	}
}
