package cn.mibetia.supersdk.util;

import android.content.Context;
import android.content.Intent;

public class IntentUtil {
    /**
     * True when some installed activity handles the intent.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
