/*
 * Turns a finished download into one native call, indexed 805, carrying the outcome along with the
 * update manager, activity, path and code captured at construction.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;

import com.bangcle.andJni.JniLib1557910008;

import java.io.File;

class UpdateManagerDownloadListener implements cn.mibetia.supersdk.util.download.Downloader.DownloadListener {
    final Activity activity;
    final int code;
    final String path;
    final UpdateManager updateManager;

    UpdateManagerDownloadListener(UpdateManager updateManager, Activity activity, String path, int code) {
        this.updateManager = updateManager;
        this.activity = activity;
        this.path = path;
        this.code = code;
    }
    /**
     * success and length are autoboxed to Boolean and Long to fit the Object array.
     */
    @Override
    public void onDownloadComplete(boolean success, File file, long length) {
        // this is passed first, giving the body activity, path and code alongside the download
        // outcome.
        JniLib1557910008.cV(new Object[]{this, success, file, length, 805});
    }
}
