/*
 * Parser whose success path turns the response JSON into ChannelData: BaseParser.parse calls
 * parseData only when status equals SUCCESS, and parseData passes the object to parseCode.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.ChannelData;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeParser  extends BaseParser{
    private static final String TAG = LogUtil.makeLogTag("CodeParser");
    public CodeParser(Context context, int protocol, ParseCallback cb) {
        super(context, protocol, cb);
    }
    protected ChannelData parseCode(JSONObject json) {
    	return (ChannelData)JniLib1557910008.cL(new Object[]{this, json, 73});
    }
	@Override
	protected String getTag() {
		// The tag is used in BaseParser's response, decode and parse-error log lines.
		return (String)JniLib1557910008.cL(new Object[]{this, 74});
	}
	@Override
	protected Object parseData(JSONObject json) throws JSONException {
		return parseCode(json);
	}
}
