/*
 * Generic request with no result payload (Void). Only getLogTag and getParser are overridden, each
 * forwarding to JniLib1557910008, so the connectivity check, encryption, URL choice by protocol
 * and callback delivery come unchanged from BaseApi.
 */
package cn.mibetia.supersdk.api;

import android.content.Context;

import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.parser.BaseParser;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

public class CommonApi extends BaseApi<Void> {

	private static final String TAG = LogUtil.makeLogTag("CommonApi");

	public CommonApi(Context context, int protocol,
			ResultCallback<Void> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getLogTag() {
		return (String) JniLib1557910008.cL(new Object[]{this, 15});
	}

	@Override
	protected BaseParser<Void> getParser() {
		return (BaseParser) JniLib1557910008.cL(new Object[]{this, 16});
	}
}
