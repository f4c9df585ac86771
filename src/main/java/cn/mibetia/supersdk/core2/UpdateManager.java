package cn.mibetia.supersdk.core2;

import android.app.Activity;

import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

// Method bodies are dispatched to native code by index.
public class UpdateManager {
    private static final String TAG = LogUtil.makeLogTag("UpdateManager");
    /**
     * The constructor is private, so getInstance is the only way to obtain an UpdateManager.
     */
    private static UpdateManager instance;
    /**
     * Static and package-visible so UpdateManagerCallbackRunnable can read it when it runs.
     */
    static SimpleCallback<Void> updateCallback;

    private UpdateManager() {

    }

    public static UpdateManager getInstance() {
        return (UpdateManager) JniLib1557910008.cL(new Object[]{808});
    }

    public void checkUpdate(Activity activity, boolean isForce, SimpleCallback<Void> callback) {
        JniLib1557910008.cV(new Object[]{this, activity, isForce, callback, 806});
    }

    public void onFinish() {
        JniLib1557910008.cV(new Object[]{this, 807});
    }
}
