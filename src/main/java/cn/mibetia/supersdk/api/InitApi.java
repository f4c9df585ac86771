/*
 * Specializes the base request for initialization, producing InitData. The constructor calls init
 * after the base fields are set. prepare, resolveMessage, init and every overridden hook pass
 * this, their arguments and a fixed integer to JniLib1557910008, so none of their results can be
 * seen in Java. The overridden hooks cover encryption choice, key, IV, delivery, execute, URL, log
 * tag and parser.
 */
package cn.mibetia.supersdk.api;

import android.content.Context;

import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.parser.BaseParser;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import java.util.Map;

public class InitApi extends BaseApi<InitData> {

	private static final String TAG = LogUtil.makeLogTag("InitApi");

	private Map<String, String> map;
	private int pendingStatus;
	private int pendingCode;

	public InitApi(Context context, int protocol,
			ResultCallback<InitData> callback) {
		super(context, protocol, callback);
		// Runs after super, so context, callback and protocol are already assigned when init is
		// called.
		init();
	}

	private void prepare() {
		JniLib1557910008.cV(new Object[]{this, 40});
	}

	private String resolveMessage(int code) {
		return (String) JniLib1557910008.cL(new Object[]{this, code, 41});
	}

	private void init() {
		JniLib1557910008.cV(new Object[]{this, 42});
	}

	@Override
	protected boolean isEncrypted() {
		return JniLib1557910008.cZ(new Object[]{this, 31});
	}

	@Override
	protected String getEncryptKey() {
		return (String) JniLib1557910008.cL(new Object[]{this, 32});
	}

	@Override
	protected String getIv()
    {
		return (String) JniLib1557910008.cL(new Object[]{this, 33});
    }

	@Override
	protected void deliverError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 34});
	}

	@Override
	protected void deliverSuccess(InitData data) {
		JniLib1557910008.cV(new Object[]{this, data, 35});
	}

	@Override
	public void execute(Map<String, String> map) {
		// No call to super.execute is made here, so the base network check and request sequence
		// are not entered from Java; only the map is passed on.
		JniLib1557910008.cV(new Object[]{this, map, 36});
	}

	@Override
	protected String getUrl() {
		return (String) JniLib1557910008.cL(new Object[]{this, 37});
	}

	@Override
	protected String getLogTag() {
		return (String) JniLib1557910008.cL(new Object[]{this, 38});
	}

	@Override
	protected BaseParser<InitData> getParser() {
		return (BaseParser) JniLib1557910008.cL(new Object[]{this, 39});
	}
}
