/*
 * Specializes CommonApi with Void results. execute and deliverError are overridden to forward to
 * JniLib1557910008, so the Java error path does not reach callback.onError. getLogTag and
 * getParser still come from CommonApi.
 */
package cn.mibetia.supersdk.api;

import android.content.Context;

import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import java.util.Map;

public class ReportOnlineTimeApi extends CommonApi {

	private static final String TAG = LogUtil.makeLogTag("ReportOnlineTimeApi");
	private int pendingStatus;
	private Map<String, String> map;

	private static final int maxRetries = 3;
	private static final int timeoutMs = 10000;

	public ReportOnlineTimeApi(Context context, int protocol,
			ResultCallback<Void> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected void deliverError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 61});
	}

	@Override
	public void execute(Map<String, String> map) {
		// No super.execute call appears here; only the map is forwarded to JniLib1557910008.
		JniLib1557910008.cV(new Object[]{this, map, 62});
	}
}
