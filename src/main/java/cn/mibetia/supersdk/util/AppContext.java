/*
 * Holds one application Context in a static field, set by init or found lazily through the
 * platform's current application.
 */
package cn.mibetia.supersdk.util;

import android.app.Application;
import android.content.Context;

/**
 * The application's context, for code that has none at hand.
 */
public class AppContext {
    private static Context context;

    public static void init(Context ctx) {
        // Keeps the application context rather than ctx, so an Activity passed in is not retained.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            // Any reflection failure is ignored and leaves null, which getContext then returns.
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    context = app;
                }
            } catch (Exception ignored) {
            }
        }
        return context;
    }
}
