/*
 * Starts an Activity from an Intent when run, so the launch can be deferred by posting it. If no
 * activity matches, startActivity throws ActivityNotFoundException.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;
import android.content.Intent;

final class StartActivityRunnable  implements Runnable {

    final Activity activity;
    final Intent intent;

    StartActivityRunnable(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivity(intent);
    }
}
