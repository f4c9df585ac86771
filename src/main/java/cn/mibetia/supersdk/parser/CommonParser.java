/*
 * Parser for responses with no payload of their own: BaseParser.parse handles status and errors,
 * and on success delivers parseCommon's result.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonParser extends BaseParser{
    private static final String TAG = LogUtil.makeLogTag("CommonParser");
    public CommonParser(Context context, int protocol, ParseCallback cb) {
        super(context, protocol, cb);
    }
    protected Void parseCommon(JSONObject json) {
    	// The cast to Void only succeeds for null, so a successful parse hands null to the
    	// callback's onSuccess.
    	return (Void)JniLib1557910008.cL(new Object[]{this, json, 75});
    }
	@Override
	protected String getTag() {
		return (String)JniLib1557910008.cL(new Object[]{this, 76});
	}
	@Override
	protected Object parseData(JSONObject json) throws JSONException {
		return parseCommon(json);
	}
}
