/*
 * Runs the method bodies of the crash handler, SdkManager's logout and exit, the permission
 * requests, the ping diagnostics and the update check, picking one by the selector given to run.
 * State is spread over three places: fields of the SDK classes, read and written by reflection
 * through get and set; the "sdk_state" preference; and the forcedUpdate flag here. Results go back
 * to callers by posting a named runnable class through AccountBodies.post. Logout and exit depend
 * on shouldFinish (782) and setState (783) being consulted in order. The download body (805) acts
 * on the flag that checkUpdate (806) leaves behind.
 */
package com.bangcle.andJni;

import static com.bangcle.andJni.AccountBodies.CORE2;
import static com.bangcle.andJni.AccountBodies.post;
import static com.bangcle.andJni.DataBodies.prefs;
import static com.bangcle.andJni.JniLib1557910008.instance;
import static com.bangcle.andJni.JniLib1557910008.construct;
import static com.bangcle.andJni.JniLib1557910008.get;
import static com.bangcle.andJni.JniLib1557910008.set;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;

import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.check.ChannelBridge;
import cn.mibetia.supersdk.core2.CrashHandler;
import cn.mibetia.supersdk.core2.PermissionManager;
import cn.mibetia.supersdk.core2.SdkManager;
import cn.mibetia.supersdk.core2.SuperCore;
import cn.mibetia.supersdk.core2.UpdateManager;
import cn.mibetia.supersdk.data.Constants;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.net.ApiUrls;
import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.download.Downloader;
import cn.mibetia.supersdk.util.permission.PermissionHelper;
import cn.mibetia.supersdk.util.permission.PermissionOps;
import cn.mibetia.supersdk.util.permission.PermissionResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Bodies of core2's managers: CrashHandler (745-747), SdkManager (777-783), PermissionManager
 * (792-797), PingUtil (798-804) and UpdateManager (805-808).
 */
final class ManagerBodies {
    /**
     * Preference key holding SdkManager's state integer; 782 compares it and 783 writes it, and an
     * absent key reads as 0.
     */
    private static final String PREF_SDK_STATE = "sdk_state";
    /** Whether the running update check is a forced one, which waits for the package. */
    private static volatile boolean forcedUpdate;

    /**
     * Every selector in these ranges has its own case below except 807, which is the switch's
     * default; 784 to 791 are left out because PayBodies answers them.
     */
    static boolean handles(int s) {
        return (s >= 745 && s <= 747) || (s >= 777 && s <= 783) || (s >= 792 && s <= 808);
    }

    /**
     * For instance bodies a[0] is the receiver and the arguments follow; for static ones such as
     * 797 and 803 the arguments start at a[0].
     */
    static Object run(int s, Object[] a) throws Exception {
        switch (s) {
            // region CrashHandler
            case 747:
                // Only reads the static field, so this returns null until something has stored a
                // handler there; unlike 781 and 808 it creates nothing.
                return get(CrashHandler.class, "sInstance");
            // Storing the application context instead of the one passed in means the handler keeps
            // no Activity alive.
            case 745: // init(context): keeps the handler it replaces
                set(a[0], "mContext", ((Context) a[1]).getApplicationContext());
                Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
                // The identity check makes a repeated init leave the chain alone; without it
                // mDefaultHandler would point at this handler and 746 would hand each crash to
                // itself over and over.
                if (current != a[0]) {
                    set(a[0], "mDefaultHandler", current);
                    Thread.setDefaultUncaughtExceptionHandler((CrashHandler) a[0]);
                }
                return null;
            case 746: // uncaughtException(thread, ex): writes the crash down, then hands it on
                Throwable ex = (Throwable) a[2];
                // The stack trace is rendered to text once so the same text can go into the log
                // file below.
                StringWriter trace = new StringWriter();
                ex.printStackTrace(new PrintWriter(trace));
                LogUtil.e(get(CrashHandler.class, "TAG"), "crash in %s", ((Thread) a[1]).getName(), ex);
                Context context = get(a[0], "mContext");
                // mContext is only set by 745, so a crash before init is logged but not written to
                // the file.
                if (context != null) {
                    // Each crash adds one entry, for example the date, a space and the thread name
                    // "main", then the stack trace and a blank line, to supersdk_crash.log in the
                    // app's files directory.
                    append(new File(context.getFilesDir(), "supersdk_crash.log"),
                            new Date() + " " + ((Thread) a[1]).getName() + "\n" + trace + "\n");
                }
                // Handing the crash on lets the handler that was in place before init still run;
                // when none was saved, handling ends here.
                Thread.UncaughtExceptionHandler next = get(a[0], "mDefaultHandler");
                if (next != null) {
                    next.uncaughtException((Thread) a[1], ex);
                }
                return null;
            // endregion
            // region SdkManager
            case 781:
                // Creates the singleton on first use, under a lock on SdkManager.class, through
                // its no-argument constructor.
                return instance(SdkManager.class, "sInstance");
            case 777: // logout(context, callback): the SDK's user is gone
            case 778: // exit(context, callback): the channel is told, and the exit can finish
                SdkManager manager = (SdkManager) a[0];
                context = (Context) a[1];
                // shouldFinish is true when the stored state equals STATE_RUNNING, that is, an
                // earlier logout or exit has not yet returned to STATE_IDLE; the new call then
                // only gets the busy runnable posted to its callback.
                if ((Boolean) JniLib1557910008.call(manager, "shouldFinish", context, get(SdkManager.class, "STATE_RUNNING"))) {
                    post(a[2], "SdkManagerBusyRunnable", manager, a[2]); // one already runs
                    return null;
                }
                // Marking the state as running before the work starts is what lets the check above
                // turn away an overlapping call, and because the state lives in preferences it
                // outlasts the process.
                JniLib1557910008.call(manager, "setState", context, get(SdkManager.class, "STATE_RUNNING"));
                if (s == 777) {
                    // Clearing and then saving the user data makes the logout persist; the state
                    // goes back to idle before the callback is posted, so the callback can start
                    // another logout or exit.
                    DataManager.getInstance().getGlobalData(context).setUserData(null);
                    DataManager.getInstance().saveUserData(context);
                    JniLib1557910008.call(manager, "setState", context, get(SdkManager.class, "STATE_IDLE"));
                    post(a[2], "SdkManagerCallbackRunnable", manager, a[2]);
                } else {
                    // The channel's exit is only called when the context is an Activity; with a
                    // plain Context it is skipped, but the exit still completes.
                    ChannelBridge channel = SuperCore.getInstance().getChannel();
                    if (channel != null && context instanceof Activity) {
                        channel.exit((Activity) context);
                    }
                    set(SdkManager.class, "sFinishCallback", a[2]);
                    JniLib1557910008.call(manager, "notifyFinish", context, get(SdkManager.class, "STATE_IDLE"), a[2]);
                }
                return null;
            case 780: // notifyFinish(context, state, callback)
                // a[1] is the context and a[2] the state, passed on unchanged to setState.
                JniLib1557910008.call(a[0], "setState", a[1], a[2]);
                post(a[3], "SdkManagerNotifyRunnable", a[0], a[3]);
                return null;
            case 779: // onFinish
                // Posts to the callback that exit saved, not to one passed in.
                post(get(SdkManager.class, "sFinishCallback"), "SdkManagerFinishRunnable", a[0]);
                return null;
            case 782: // shouldFinish(context, anchorState): the state is anchorState
                // The receiver in a[0] is not used; with no stored value, 0 is what gets compared
                // against the anchor.
                return prefs((Context) a[1]).getInt(PREF_SDK_STATE, 0) == (Integer) a[2];
            case 783:
                // commit writes synchronously, so a following shouldFinish already sees the new
                // state.
                prefs((Context) a[1]).edit().putInt(PREF_SDK_STATE, (Integer) a[2]).commit();
                return null;
            // endregion
            // region PermissionManager
            case 794: // requestPermissions(context, camera, location, callback)
            case 795: // requestAllPermissions(context, camera, location, storage, deviceId, callback)
                // Only the permissions whose flags are true go in; with every flag false the
                // helper is handed an empty list.
                List<PermissionOps> ops = new ArrayList<>();
                add(ops, (Boolean) a[1], Manifest.permission.CAMERA);
                add(ops, (Boolean) a[2], Manifest.permission.ACCESS_FINE_LOCATION);
                if (s == 795) {
                    // The single storage flag a[3] adds both read and write storage, while a[4]
                    // adds phone state.
                    add(ops, (Boolean) a[3], Manifest.permission.READ_EXTERNAL_STORAGE);
                    add(ops, (Boolean) a[3], Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    add(ops, (Boolean) a[4], Manifest.permission.READ_PHONE_STATE);
                }
                // The callback is always the last argument, at index 3 for the four-argument form
                // and index 5 for the six-argument form; it is wrapped in a different callback
                // class for each form.
                Object callback = a[s == 794 ? 3 : 5];
                PermissionHelper.requestPermissions((Context) a[0], ops,
                        construct(CORE2 + (s == 794 ? "PermissionManagerRequestCallback" : "PermissionManagerRequestAllCallback"), callback));
                return null;
            case 792:
            case 793: // onFinished(results): true when every one is granted
                // Starting from true means an empty result list reports true; with results granted
                // and denied it reports false.
                boolean all = true;
                for (PermissionResult result : (List<PermissionResult>) a[1]) {
                    all &= result.isGranted();
                }
                // notifyCallback is given one boolean here but a list at 343; call picks the first
                // two-parameter method with that name, so both calls reach the same method.
                JniLib1557910008.call(PermissionManager.class, "notifyCallback", get(a[0], "callback"), all);
                return null;
            case 796:
                post(a[0], "PermissionManagerCallbackRunnable", a[0], a[1]);
                return null;
            case 797: // checkPermissionResults(context, callback): each permission the app asks for
                context = (Context) a[0];
                // GET_PERMISSIONS fills requestedPermissions, which is null when the manifest asks
                // for none; that is why the loop falls back to an empty array.
                PackageInfo info = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.GET_PERMISSIONS);
                List<PermissionResult> results = new ArrayList<>();
                for (String p : info.requestedPermissions == null ? new String[0] : info.requestedPermissions) {
                    // checkCallingOrSelfPermission answers for this app's own process, so each
                    // result reflects what the app currently holds.
                    results.add(new PermissionResult(p, context.checkCallingOrSelfPermission(p)
                            == PackageManager.PERMISSION_GRANTED));
                }
                JniLib1557910008.call(PermissionManager.class, "notifyCallback", a[1], results);
                return null;
            // endregion
            // region PingUtil
            case 803: { // ping(context, url, httpCode, errorUrl, errorInfo): one at a time
                Class<?> util = Class.forName(CORE2 + "PingUtil");
                // While pingInProgress is true a new ping is dropped, not queued. Otherwise the
                // task gets the context, the host from getPingHost, httpCode a[2], errorInfo a[4],
                // and the URL and errorUrl joined by a space.
                if (!(Boolean) get(util, "pingInProgress")) {
                    ((AsyncTask<Void, Void, String>) construct(CORE2 + "PingUtil$PingTask", a[0],
                            JniLib1557910008.call(Class.forName(CORE2 + "PingUtil$PingTask"), "getPingHost"),
                            a[2], a[4], a[1] + " " + a[3])).execute();
                }
                return null;
            }
            case 799:
            case 798:
                set(Class.forName(CORE2 + "PingUtil"), "pingInProgress", s == 799);
                return null;
            case 800: // pingHost(host, count, timeout in seconds)
                // The header comes from the task's own fields, for example "request <url> failed
                // with 500: <message>".
                StringBuilder out = new StringBuilder("request ").append((String) get(a[0], "currentUrl"))
                        .append(" failed with ").append((Integer) get(a[0], "errorCode")).append(": ")
                        .append((String) get(a[0], "message")).append('\n');
                // The host is resolved once, before the loop; an unknown host throws out of run,
                // and the report is not returned.
                InetAddress address = InetAddress.getByName((String) a[1]);
                // Probes are numbered from 1 up to a[2]; a count of zero or less leaves only the
                // header.
                for (int i = 1; i <= (Integer) a[2]; i++) {
                    long start = System.currentTimeMillis();
                    // The timeout arrives in seconds as a long and is turned into int
                    // milliseconds, so 3 becomes 3000.
                    boolean reached = address.isReachable((int) ((Long) a[3] * 1000));
                    out.append("ping ").append(a[1]).append(" seq=").append(i)
                            .append(reached ? " reached in " + (System.currentTimeMillis() - start) + " ms" : " timed out")
                            .append('\n');
                }
                return out.toString();
            case 801: // the SDK's server when a setting names one, else Constants' host
                String server = System.getProperty(ApiUrls.SERVER_PROPERTY);
                // When the property is unset or empty the host from Constants is used. Otherwise
                // the host is parsed out of the property; a value with a scheme and host yields
                // that host, while one without a scheme yields null.
                return server == null || server.isEmpty() ? Constants.HttpDefaults.PING_HOST
                        : Uri.parse(server).getHost();
            case 802:
                // The file name is appended directly to the directory constant, with no separator
                // added.
                return Constants.StoragePaths.NETWORK_LOG_DIR + "ping.log";
            case 804:
                // Appends a date line and then the message to the path that getPingPath returns;
                // append creates the parent directories first.
                append(new File((String) JniLib1557910008.call(Class.forName(CORE2 + "PingUtil$PingTask"), "getPingPath")),
                        new Date() + "\n" + a[0] + "\n");
                return null;
            // endregion
            // region UpdateManager
            case 808:
                // The same first-use singleton as SdkManager, here kept in the field named
                // "instance".
                return instance(UpdateManager.class, "instance");
            case 806: { // checkUpdate(activity, isForce, callback)
                UpdateManager updates = (UpdateManager) a[0];
                Activity activity = (Activity) a[1];
                set(UpdateManager.class, "updateCallback", a[3]);
                InitData data = DataManager.getInstance().getInitData(activity);
                // versionCode is an int and is widened here to compare with the server's version.
                long installed = activity.getPackageManager()
                        .getPackageInfo(activity.getPackageName(), 0).versionCode;
                // No update is fetched when the init data is missing, the server version is not
                // newer, or there is no URL; for example a server version of 12 against an
                // installed 12 finishes at once.
                if (data == null || data.getVersion() <= installed || data.getUpdateUrl() == null) {
                    updates.onFinish();
                    return null;
                }
                // For example package "com.example.game" with version 13 gives DOWNLOAD_DIR
                // followed by "com.example.game-13.apk".
                String path = Constants.StoragePaths.DOWNLOAD_DIR + activity.getPackageName()
                        + "-" + data.getVersion() + ".apk";
                LogUtil.i(get(UpdateManager.class, "TAG"), "version %d found, fetching %s", data.getVersion(), path);
                // The listener is built with the manager, activity, path and version; its
                // completion arrives at 805.
                Downloader.download(data.getUpdateUrl(), new File(path),
                        construct(CORE2 + "UpdateManagerDownloadListener", updates, activity, path, data.getVersion()));
                // The flag is static, so a later check replaces the value set by an earlier one.
                forcedUpdate = (Boolean) a[2];
                if (!forcedUpdate) { // only a forced update waits for the package
                    updates.onFinish();
                }
                return null;
            }
            case 805: // onDownloadComplete(success, file, length)
                // The version logged comes from the listener's "code" field.
                LogUtil.i(get(UpdateManager.class, "TAG"), "version %d download %s: %s, %d bytes",
                        (Integer) get(a[0], "code"), (Boolean) a[1] ? "done" : "failed", a[2], (Long) a[3]);
                UpdateManager updates = get(a[0], "updateManager");
                Activity activity = get(a[0], "activity");
                // A forced check finishes once the download ends, whether it succeeded or failed,
                // and does so on the activity's UI thread.
                if (forcedUpdate) {
                    activity.runOnUiThread(updates::onFinish);
                }
                return null;
            default: // 807: onFinish
                // Posts to the callback that checkUpdate stored.
                post(get(UpdateManager.class, "updateCallback"), "UpdateManagerCallbackRunnable", a[0]);
                return null;
            // endregion
        }
    }

    /**
     * Adds the permission only when the caller asked for it.
     */
    private static void add(List<PermissionOps> ops, boolean wanted, String permission) {
        if (wanted) {
            ops.add(new PermissionOps(permission));
        }
    }

    /**
     * Creates the parent directories, then opens the file in append mode and writes UTF-8. Write
     * failures are logged rather than thrown, so crash handling and ping logging carry on.
     */
    private static void append(File file, String text) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LogUtil.w("SuperSDK_Record", "can't write %s", file, e);
        }
    }
}
