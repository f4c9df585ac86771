/*
 * Request that yields QueryRoleBindData. Its log tag and parser come from JniLib1557910008 calls,
 * and every other step is inherited from BaseApi, including execute, encryption and the
 * protocol-based URL.
 */
package cn.mibetia.supersdk.api;

import android.content.Context;

import cn.mibetia.supersdk.bean.QueryRoleBindData;
import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.parser.BaseParser;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

public class QueryRoleBindApi extends BaseApi<QueryRoleBindData> {

	private static final String TAG = LogUtil
			.makeLogTag("QueryRoleBindApi");

	public QueryRoleBindApi(Context context, int protocol,
			ResultCallback<QueryRoleBindData> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getLogTag() {
		return (String) JniLib1557910008.cL(new Object[]{this, 55});
	}

	/**
	 * The returned parser receives the decrypted response text from BaseApi.parseResponse.
	 */
	@Override
	protected BaseParser<QueryRoleBindData> getParser() {
		return (BaseParser) JniLib1557910008.cL(new Object[]{this, 56});
	}

}
