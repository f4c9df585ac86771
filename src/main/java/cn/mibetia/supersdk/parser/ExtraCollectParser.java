/*
 * Parser that builds ExtraCollectData from a successful response; BaseParser.parse routes errors
 * and calls parseData only when status equals SUCCESS.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.ExtraCollectData;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraCollectParser extends BaseParser{
    private static final String TAG = LogUtil.makeLogTag("ExtraCollectParser");
    public ExtraCollectParser(Context context, int protocol,
            ParseCallback cb) {
        super(context, protocol, cb);
    }
    /**
     * May throw JSONException; it propagates through parseData to BaseParser.parse, which logs it
     * and reports SERVICE_BUSY to the callback.
     */
    protected ExtraCollectData parseExtraCollect(JSONObject json) throws JSONException {
    	return (ExtraCollectData)JniLib1557910008.cL(new Object[]{this, json, 79});
    }
	@Override
	protected String getTag() {
		return (String)JniLib1557910008.cL(new Object[]{this, 80});
	}
	@Override
	protected Object parseData(JSONObject json) throws JSONException {
		return parseExtraCollect(json);
	}
}
