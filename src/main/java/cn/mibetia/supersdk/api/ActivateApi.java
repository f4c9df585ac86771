/*
 * Specializes the base request for activation, producing ActivateData. The constructor runs init
 * once the base fields are set. Every overridden hook has a body that only passes this, its
 * arguments and a fixed integer to JniLib1557910008, so none of their results can be seen in Java.
 * These hooks cover encryption choice, key, IV, URL, log tag, parser, both delivery methods and
 * execute itself.
 */
package cn.mibetia.supersdk.api;

import android.content.Context;

import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.parser.BaseParser;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import java.util.Map;

public class ActivateApi extends BaseApi<ActivateData> {

	private static final String TAG = LogUtil.makeLogTag("ActivateApi");
	private Map<String, String> map;
	private int pendingStatus;
	private int pendingCode;

	public ActivateApi(Context context, int protocol,
			ResultCallback<ActivateData> callback) {
		super(context, protocol, callback);
		// init runs after super, so context, callback and protocol are already assigned when it is
		// called.
		init();
	}

	private String resolveString(int index) {
		return (String) JniLib1557910008.cL(new Object[]{this, index, 11});
	}

	private void init() {
		JniLib1557910008.cV(new Object[]{this, 12});
	}

	@Override
	protected boolean isEncrypted() {
		return JniLib1557910008.cZ(new Object[]{this, 2});
	}

	@Override
	protected String getEncryptKey() {
		return (String) JniLib1557910008.cL(new Object[]{this, 3});
	}

	@Override
	protected String getIv() {
		return (String) JniLib1557910008.cL(new Object[]{this, 4});
	}

	@Override
	protected void deliverError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 5});
	}

	@Override
	protected void deliverSuccess(ActivateData data) {
		JniLib1557910008.cV(new Object[]{this, data, 6});
	}

	@Override
	public void execute(Map<String, String> map) {
		JniLib1557910008.cV(new Object[]{this, map, 7});
	}

	@Override
	protected String getUrl() {
		return (String) JniLib1557910008.cL(new Object[]{this, 8});
	}

	@Override
	protected String getLogTag() {
		return (String) JniLib1557910008.cL(new Object[]{this, 9});
	}

	@Override
	protected BaseParser<ActivateData> getParser() {
		return (BaseParser) JniLib1557910008.cL(new Object[]{this, 10});
	}

}
