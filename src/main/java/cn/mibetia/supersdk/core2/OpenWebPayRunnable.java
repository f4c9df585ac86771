/*
 * Opens a payment URL in an activity that handles ACTION_VIEW, starting it for a result under the
 * given request code. When no such activity is found, it shows a dialog built from string
 * resources instead.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.mibetia.supersdk.ui.view.SDKDialog;
import cn.mibetia.supersdk.util.IntentUtil;
import cn.mibetia.supersdk.util.ResUtil;

import com.bangcle.andJni.JniLib1557910008;

final class OpenWebPayRunnable  implements Runnable{

    final String url;
    final Activity activity;
    final int requestCode;

    OpenWebPayRunnable(String url, Activity activity, int requestCode) {
        this.url = url;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        // Uri.parse accepts any non-null string without validating it, and a null url throws
        // NullPointerException.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivityForResult throws ActivityNotFoundException when nothing resolves the
        // intent, so this test chooses the dialog path instead.
        if (IntentUtil.isIntentAvailable(activity, intent)) {
            // The request code lets the activity's onActivityResult tell this result apart from
            // others; it is whatever value the constructor received.
            activity.startActivityForResult(intent, requestCode);
        } else {
            // The message and button label are looked up by resource name through ResUtil, so both
            // names must exist in the app's string resources.
            SDKDialog.showDialog(activity,
                    ResUtil.getString(activity, "super_wechat_pay_fail"),
                    ResUtil.getString(activity, "super_close"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Inside the anonymous listener, this refers to the listener, not the
                            // runnable. The listener, the dialog and the clicked button index go
                            // to cV.
                            JniLib1557910008.cV(new Object[]{this, dialog, which, 762});
                        }
                    }
            );
        }
    }
}
