/*
 * Specializes CommonApi with Void results. Its execute and deliverError forward to
 * JniLib1557910008, so the Java error path does not reach callback.onError. The log tag and parser
 * are inherited from CommonApi.
 */
package cn.mibetia.supersdk.api;

import android.content.Context;

import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

import java.util.Map;

public class SubmitTxPayResultApi extends CommonApi {

	private static final String TAG = LogUtil.makeLogTag("SubmitTxPayResultApiHel");
	private Map<String, String> map;
	private int pendingStatus;

	public SubmitTxPayResultApi(Context context, int protocol,
			ResultCallback<Void> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected void deliverError(int status, String data) {
		JniLib1557910008.cV(new Object[]{this, status, data, 63});
	}

	@Override
	public void execute(Map<String, String> map) {
		// No super.execute call appears here; only the map is forwarded.
		JniLib1557910008.cV(new Object[]{this, map, 64});
	}
}
