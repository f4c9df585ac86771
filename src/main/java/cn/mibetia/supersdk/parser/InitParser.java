/*
 * Parser for initialization responses: after BaseParser.parse decodes the text and checks status,
 * parseData passes the JSON to parseInit and the InitData it returns goes to the callback's
 * onSuccess.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import org.json.JSONException;
import org.json.JSONObject;

public class InitParser extends BaseParser{
    private static final String TAG = LogUtil.makeLogTag("InitParser");
    public InitParser(Context context, int protocol, ParseCallback cb) {
        super(context, protocol, cb);
    }
    /**
     * A null return still reaches onSuccess, since deliverResult only checks the callback for
     * null.
     */
    protected InitData parseInit(JSONObject json) {
    	return (InitData)JniLib1557910008.cL(new Object[]{this, json, 81});
    }
	@Override
	protected String getTag() {
		return (String)JniLib1557910008.cL(new Object[]{this, 82});
	}
	@Override
	protected Object parseData(JSONObject json) throws JSONException {
		return parseInit(json);
	}
}
