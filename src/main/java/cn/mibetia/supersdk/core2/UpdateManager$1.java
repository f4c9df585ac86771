package cn.mibetia.supersdk.core2;

import android.app.Activity;

import com.bangcle.andJni.JniLib1557910008;

import java.io.File;

class UpdateManager$1 implements cn.mibetia.supersdk.util.download.Downloader.DownloadListener {
    final Activity activity;
    final int code;
    final String path;
    final UpdateManager updateManager;

    UpdateManager$1(UpdateManager updatemanager, Activity activity1, String s, int i) {
        updateManager = updatemanager;
        activity = activity1;
        path = s;
        code = i;
    }
    @Override
    public void onDownloadComplete(boolean flag, File file, long l) {
        // this is passed first, giving the body activity, path and code alongside the download
        // outcome.
        JniLib1557910008.cV(new Object[]{this, flag, file, l, 805});
    }
}
