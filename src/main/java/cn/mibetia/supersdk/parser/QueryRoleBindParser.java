/*
 * Parser that turns a successful role-bind query response into QueryRoleBindData; BaseParser.parse
 * calls parseData only when status equals SUCCESS and otherwise delivers the server's error code
 * and message.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.bean.QueryRoleBindData;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryRoleBindParser extends BaseParser{
    private static final String TAG = LogUtil
            .makeLogTag("QueryRoleBindParser");
    public QueryRoleBindParser(Context context, int protocol, ParseCallback cb) {
        super(context, protocol, cb);
    }
    /**
     * Any JSONException thrown here reaches the callback only as a SERVICE_BUSY error.
     */
    protected QueryRoleBindData parseQueryRoleBind(JSONObject json) throws JSONException {
    	return (QueryRoleBindData)JniLib1557910008.cL(new Object[]{this, json, 89});
    }
	@Override
	protected String getTag() {
		return (String)JniLib1557910008.cL(new Object[]{this, 90});
	}
	@Override
	protected Object parseData(JSONObject json) throws JSONException {
		return parseQueryRoleBind(json);
	}
}
