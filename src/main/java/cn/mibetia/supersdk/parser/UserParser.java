/*
 * Parser that yields UserInfo from a successful response; BaseParser.parse decodes and checks
 * status first, then parseData forwards the JSON to parseUser and the result goes to the callback.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.UserInfo;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import org.json.JSONException;
import org.json.JSONObject;

public class UserParser extends BaseParser{
    private static final String TAG = LogUtil.makeLogTag("UserParser");
    public UserParser(Context context, int protocol, ParseCallback cb) {
        super(context, protocol, cb);
    }
    protected UserInfo parseUser(JSONObject json) {
    	return (UserInfo)JniLib1557910008.cL(new Object[]{this, json, 77});
    }
	@Override
	protected String getTag() {
		// Supplies the tag for BaseParser's response and error log lines.
		return (String)JniLib1557910008.cL(new Object[]{this, 78});
	}
	@Override
	protected Object parseData(JSONObject json) throws JSONException {
		return parseUser(json);
	}
}
