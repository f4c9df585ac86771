/*
 * Request that yields ExtraCollectData, built entirely on BaseApi's pipeline. Only the log tag and
 * parser are overridden, and both are obtained by forwarding this and a fixed integer to
 * JniLib1557910008.
 */
package cn.mibetia.supersdk.api;

import android.content.Context;

import cn.mibetia.supersdk.bean.ExtraCollectData;
import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.parser.BaseParser;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

public class ExtraCollectApi extends BaseApi<ExtraCollectData> {

	private static final String TAG = LogUtil.makeLogTag("ExtraCollectApi");

	public ExtraCollectApi(Context context, int protocol,
			ResultCallback<ExtraCollectData> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getLogTag() {
		return (String) JniLib1557910008.cL(new Object[]{this, 23});
	}

	/**
	 * The returned parser receives the decrypted response text from BaseApi.parseResponse.
	 */
	@Override
	protected BaseParser<ExtraCollectData> getParser() {
		return (BaseParser) JniLib1557910008.cL(new Object[]{this, 24});
	}
}
