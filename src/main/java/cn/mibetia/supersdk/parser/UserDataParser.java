/*
 * Parser that yields UserData, the type UserApi and UserApiCallback handle, from a successful
 * response; BaseParser.parse calls parseData only when status equals SUCCESS.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDataParser extends BaseParser{
    private static final String TAG = LogUtil.makeLogTag("UserParser");
    public UserDataParser(Context context, int protocol, ParseCallback cb) {
        super(context, protocol, cb);
    }
    /**
     * Declares no checked exception, but any runtime failure still ends as SERVICE_BUSY in
     * BaseParser.parse.
     */
    protected UserData parseUserData(JSONObject json) {
    	return (UserData)JniLib1557910008.cL(new Object[]{this, json, 93});
    }
	@Override
	protected String getTag() {
		return (String)JniLib1557910008.cL(new Object[]{this, 94});
	}
	@Override
	protected Object parseData(JSONObject json) throws JSONException {
		return parseUserData(json);
	}
}
