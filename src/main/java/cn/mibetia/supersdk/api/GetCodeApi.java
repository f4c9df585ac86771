/*
 * Request that yields ChannelData. Its log tag and parser come from JniLib1557910008 calls, and
 * every other step is inherited from BaseApi, including execute and the protocol-based URL.
 */
package cn.mibetia.supersdk.api;

import android.content.Context;

import cn.mibetia.supersdk.bean.ChannelData;
import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.parser.BaseParser;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

public class GetCodeApi extends BaseApi<ChannelData> {

	private static final String TAG = LogUtil.makeLogTag("GetCodeApi");

	public GetCodeApi(Context context, int protocol,
			ResultCallback<ChannelData> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getLogTag() {
		return (String) JniLib1557910008.cL(new Object[]{this, 27});
	}

	/**
	 * The returned parser receives the decrypted response text from BaseApi.parseResponse.
	 */
	@Override
	protected BaseParser<ChannelData> getParser() {
		return (BaseParser) JniLib1557910008.cL(new Object[]{this, 28});
	}

}
