/*
 * Resolves resource ids by name and type at run time, and reads strings through them.
 */
package cn.mibetia.supersdk.util;

import android.content.Context;

/**
 * Looks resources up by name in the application's package.
 */
public class ResUtil {
    public static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getString(Context context, String name) {
        int id = getId(context, name, "string");
        // getIdentifier gives 0 for an unknown name, so a missing string yields an empty result
        // instead of an exception.
        return id == 0 ? "" : context.getString(id);
    }
}
