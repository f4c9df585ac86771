/*
 * Adapts ParseCallback to QueryRoleBindApi: onSuccess narrows the parsed object to
 * QueryRoleBindData for handleSuccess, and success and error are each forwarded to
 * JniLib1557910008 together with this.
 */
package cn.mibetia.supersdk.api;

import cn.mibetia.supersdk.bean.QueryRoleBindData;
import cn.mibetia.supersdk.parser.ParseCallback;

import com.bangcle.andJni.JniLib1557910008;

class QueryRoleBindApiCallback implements ParseCallback {

	final QueryRoleBindApi api;

	QueryRoleBindApiCallback(QueryRoleBindApi api) {
		this.api = api;
	}

	@Override
	public void onSuccess(Object obj) {
		// Null passes this cast; an object of any other type throws ClassCastException.
		handleSuccess((QueryRoleBindData) obj);
	}

	public void handleSuccess(QueryRoleBindData roleBindData) {
		JniLib1557910008.cV(new Object[]{this, roleBindData, 53});
	}

	@Override
	public void onError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 54});
	}
}
