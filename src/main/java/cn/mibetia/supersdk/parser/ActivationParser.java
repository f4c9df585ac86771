/*
 * Parser for activation responses: BaseParser.parse handles decoding, status and error fields,
 * then calls parseData only on success, which passes the JSON to parseActivation for an
 * ActivateData result.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationParser extends BaseParser {
    private static final String TAG = LogUtil.makeLogTag("ActivationParser");
    public ActivationParser(Context context, int protocol, ParseCallback cb) {
        super(context, protocol, cb);
    }

    protected ActivateData parseActivation(JSONObject json) {
    	return (ActivateData)JniLib1557910008.cL(new Object[]{this, json, 71});
    }

	@Override
	protected String getTag() {
		return (String)JniLib1557910008.cL(new Object[]{this, 72});
	}

	@Override
	protected Object parseData(JSONObject json) throws JSONException {
		// Runs inside BaseParser.parse's try block, so any exception here ends in the SERVICE_BUSY
		// error.
		return parseActivation(json);
	}
}
