/*
 * Order request producing OrderData. execute, getLogTag and getParser forward to JniLib1557910008,
 * while encryption, key, IV and delivery remain those of BaseApi.
 */
package cn.mibetia.supersdk.api;

import android.content.Context;

import cn.mibetia.supersdk.bean.OrderData;
import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.parser.BaseParser;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import java.util.Map;

/**
 * Order request. The protocol selects the URL through ApiUrls because
 * getUrl is not overridden.
 */
public class OrderApi extends BaseApi<OrderData> {

	private static final String TAG = LogUtil.makeLogTag("OrderApi");

	public OrderApi(Context context, int protocol, String orderNum, ResultCallback<OrderData> callback) {
		super(context, protocol, callback);
	}

	@Override
	public void execute(Map<String, String> map) {
		// The base execute pipeline is not invoked by this Java body; only the map is passed on.
		JniLib1557910008.cV(new Object[]{this, map, 45});
	}

	@Override
	protected String getLogTag() {
		return (String) JniLib1557910008.cL(new Object[]{this, 46});
	}

	@Override
	protected BaseParser<OrderData> getParser() {
		// Whatever parser is returned here is what BaseApi.parseResponse would hand the decrypted
		// text to.
		return (BaseParser) JniLib1557910008.cL(new Object[]{this, 47});
	}

}
