/*
 * Supplies the bodies behind numeric selectors. run answers 735 with the single shared instance,
 * sends 665 to 744 to core with a[0] as the SuperCore, and sends 634 to 664 to helper with a[0] as
 * a listener or callback object. Core bodies keep their state in SuperCore fields (channel,
 * initialized, running, the pending flags and the stored game listeners), reached by name through
 * get and set, and they call each other by method name through call. Init saves the info and
 * checks permissions, an InitRunnable follows after the configured delay, doInit asks the server,
 * and initChannel's listener sets initialized. Login, pay and role upload look at that flag first.
 */
package com.bangcle.andJni;

import static com.bangcle.andJni.AccountBodies.CORE2;
import static com.bangcle.andJni.AccountBodies.post;
import static com.bangcle.andJni.AccountBodies.request;
import static com.bangcle.andJni.DataBodies.prefs;
import static com.bangcle.andJni.JniLib1557910008.instance;
import static com.bangcle.andJni.JniLib1557910008.call;
import static com.bangcle.andJni.JniLib1557910008.construct;
import static com.bangcle.andJni.JniLib1557910008.get;
import static com.bangcle.andJni.JniLib1557910008.set;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.mibetia.supersdk.api.CommonApi;
import cn.mibetia.supersdk.api.QueryRoleBindApi;
import cn.mibetia.supersdk.bean.OrderData;
import cn.mibetia.supersdk.bean.QueryRoleBindData;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.check.ChannelBridge;
import cn.mibetia.supersdk.code.ResultCode;
import cn.mibetia.supersdk.core2.CrashHandler;
import cn.mibetia.supersdk.core2.InitApi;
import cn.mibetia.supersdk.core2.LoginManager;
import cn.mibetia.supersdk.core2.PayManager;
import cn.mibetia.supersdk.core2.PermissionManager;
import cn.mibetia.supersdk.core2.SdkManager;
import cn.mibetia.supersdk.core2.SuperCore;
import cn.mibetia.supersdk.core2.UpdateManager;
import cn.mibetia.supersdk.data.Constants;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperCheckBindValidListener;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperQueryRoleBindDataListener;
import cn.mibetia.supersdk.open.SuperRoleBindInfo;
import cn.mibetia.supersdk.open.SuperRoleBindListener;
import cn.mibetia.supersdk.util.AppContext;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.NetworkUtils;
import cn.mibetia.supersdk.util.ResUtil;
import cn.mibetia.supersdk.util.permission.IMultiplePermissionsRequestCallback;
import cn.mibetia.supersdk.util.permission.IPermissionRequestCallback;
import cn.mibetia.supersdk.util.permission.PermissionHelper;
import cn.mibetia.supersdk.util.permission.PermissionOps;
import cn.mibetia.supersdk.util.permission.PermissionResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Bodies of SuperCore (665-744) and its helper classes (634-664). The game's calls go
 * through the SDK's server requests and on to the channel (ChannelBridge); the game's listeners
 * hear back on the main thread.
 */
final class CoreBodies {
    private static final String TAG = LogUtil.makeLogTag("Core");
    /**
     * Prefs key under which saveInitInfo stores the game's InitInfo as JSON and initInfo reads it
     * back, so retries and later init steps rebuild the info from storage.
     */
    private static final String PREF_INIT_INFO = "init_info";

    /**
     * Covers both ranges, 634 through 744 inclusive.
     */
    static boolean handles(int s) {
        return s >= 634 && s <= 744;
    }

    static Object run(int s, Object[] a) throws Exception {
        // 735 lies inside core's range but has no receiver, so it is answered before a[0] is cast.
        if (s == 735) { // getInstance: one instance
            return instance(SuperCore.class, "instance");
        }
        return s >= 665 ? core((SuperCore) a[0], s, a) : helper(s, a);
    }

    // region SuperCore (665-744)

    private static Object core(SuperCore core, int s, Object[] a) throws Exception {
        // Read once per call; initChannel writes a newly loaded bridge back with set so later
        // calls see it.
        ChannelBridge channel = get(core, "channel");
        switch (s) {
            // init
            case 683: // init(activity, initInfo, listener)
                Activity activity = (Activity) a[1];
                set(core, "initListener", a[3]);
                AppContext.init(activity);
                // The listener was stored just above, so a repeated init after success gives the
                // success notice to the latest caller.
                if ((Boolean) get(core, "initialized")) {
                    call(core, "notifyInitSuccess");
                    return null;
                }
                // Guards against a second init while one is in flight; the second caller's
                // listener has already replaced the first, so only it hears the outcome.
                if ((Boolean) get(core, "running")) {
                    return null;
                }
                set(core, "running", true);
                // Saved first because the permission step, initChannel and retries read the info
                // back from prefs instead of taking it from this call.
                call(core, "saveInitInfo", activity, a[2]);
                CrashHandler.getInstance().init(activity);
                DataManager.getInstance().init(activity);
                call(core, "checkPermissions", activity);
                return null;
            case 739: // checkPermissions(activity), then init after the configured delay
                // The callback gets the InitInfo as read back from prefs, so only fields that
                // Beans can round-trip reach the later steps.
                PermissionManager.checkPermissionResults((Activity) a[1], construct(CORE2 + "InitPermissionCallback",
                        core, a[1], initInfo((Context) a[1]), get(core, "initListener")));
                return null;
            case 719: // doInit(activity, info, listener)
                activity = (Activity) a[1];
                InitInfo info = (InitInfo) a[2];
                // Without a network, init stops and clears running, so the retry button (638,
                // retryInit) can start it over.
                if (!NetworkUtils.isConnected(activity)) {
                    set(core, "running", false);
                    dialog(activity, ResultCode.getErrorMessage(activity, ResultCode.SERVICE_ERR),
                            construct(CORE2 + "NetworkRetryClickListener", core, activity),
                            construct(CORE2 + "NetworkExitClickListener", core, activity));
                    return null;
                }
                // One callback serves both paths: its success (636) starts initChannel and its
                // failure (637) shows or reports the error.
                ResultCallback<Object> initDone = construct(CORE2 + "InitResultCallback", core, activity);
                // A config already held lets init go straight to InitApi.init. Otherwise the
                // config is fetched first, and a fetch error takes the same failure path as an
                // init error.
                if (DataManager.getInstance().getGlobalData(activity).getConfig() != null) {
                    InitApi.init(activity, info.isDebug(), (cn.mibetia.supersdk.callback.ResultCallback) initDone);
                } else {
                    InitApi.requestConfig(activity, new cn.mibetia.supersdk.callback.ResultCallback() {
                        @Override
                        public void onSuccess(Object config) {
                            InitApi.init(activity, info.isDebug(), (cn.mibetia.supersdk.callback.ResultCallback) initDone);
                        }

                        @Override
                        public void onError(int code, String message) {
                            initDone.onError(code, message);
                        }
                    });
                }
                return null;
            case 732: // initChannel(activity, info, listener): loads the channel and inits it
                // The channel class is loaded only once; later inits reuse the stored bridge.
                if (channel == null) {
                    try {
                        // A missing class, a no-argument constructor that can't be reached, or a
                        // class that isn't a ChannelBridge ends init with PLUGIN_ERR and clears
                        // running.
                        channel = (ChannelBridge) Class.forName(Constants.HttpDefaults.THIRD_SDK_CLASS)
                                .getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException | ClassCastException e) {
                        LogUtil.e(TAG, "no channel %s", Constants.HttpDefaults.THIRD_SDK_CLASS, e);
                        set(core, "running", false);
                        call(core, "notifyInitFail", ResultCode.getErrorMessage((Context) a[1], ResultCode.PLUGIN_ERR));
                        return null;
                    }
                    set(core, "channel", channel);
                }
                // The listener's success body (644) sets initialized, clears running and notifies
                // the game.
                channel.init((Activity) a[1], (InitInfo) a[2], construct(CORE2 + "ChannelInitListener", core));
                return null;
            case 741: // retryInit(activity)
                set(core, "running", false);
                // running is cleared so the init call passes its in-flight guard; the info comes
                // from prefs and the stored init listener is reused.
                core.init((Activity) a[1], initInfo((Context) a[1]), get(core, "initListener"));
                return null;
            case 725: // saveInitInfo(context, info)
                // commit writes synchronously, so initInfo can read the value right after.
                prefs((Context) a[1]).edit().putString(PREF_INIT_INFO, Beans.toJson(a[2]).toString()).commit();
                return null;
            case 730: // readConfig(context, key): the app's manifest meta-data
                Context context = (Context) a[1];
                ApplicationInfo app = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                // Meta-data may hold numbers or booleans; String.valueOf turns them to text, so an
                // integer 500 comes back as "500" and a boolean true as "true".
                Object value = app.metaData == null ? null : app.metaData.get((String) a[2]);
                return value == null ? null : String.valueOf(value);
            case 740: // forceExit(context)
                set(core, "running", false);
                // Only an Activity can be finished; for any other context only running is cleared.
                if (a[1] instanceof Activity) {
                    ((Activity) a[1]).finish();
                }
                return null;
            case 736:
                // Both report to the init listener that init stored last; for 728, a[1] carries
                // the failure message.
                post(get(core, "initListener"), "InitSuccessRunnable", core);
                return null;
            case 728:
                post(get(core, "initListener"), "InitFailRunnable", core, a[1]);
                return null;
            // login
            case 691: // login(activity, listener)
            case 713: // switchAccount(activity)
                // Only login replaces the login listener; a switch reports to the listener of the
                // last login.
                if (s == 691) {
                    set(core, "loginListener", a[2]);
                }
                // Before init has finished, both fail at once with NOT_INIT_ERR through the login
                // listener.
                if (!(Boolean) get(core, "initialized")) {
                    call(core, "notifyLoginFail", ResultCode.getErrorMessage((Context) a[1], ResultCode.NOT_INIT_ERR));
                } else if (s == 691) {
                    // Login goes through a LoginRunnable posted to the main thread, while a switch
                    // calls doSwitchAccount directly.
                    ui(construct(CORE2 + "LoginRunnable", core, a[1], a[2]));
                } else {
                    call(core, "doSwitchAccount", a[1]);
                }
                return null;
            // Unlike login, it skips the initialized check and the main-thread hop.
            case 722: // doLoginWithCallback(activity, listener)
                set(core, "loginListener", a[2]);
                call(core, "doLogin", a[1]);
                return null;
            case 742: // doLogin(activity)
                set(core, "loginPending", true);
                // loginPending stays set until loginDone runs on an outcome.
                channel.login((Activity) a[1], construct(CORE2 + "ChannelLoginListener", core, a[1]));
                return null;
            case 743: // doSwitchAccount(activity): the channel's own switch, else a new login
                set(core, "switchPending", true);
                // switchPending is set first, so a login reached either way is reported as a
                // switch by handleLogin.
                if (channel.isHasSwitchAccount()) {
                    channel.switchAccount((Activity) a[1]);
                } else {
                    call(core, "doLogin", a[1]);
                }
                return null;
            case 720: // handleLogin(activity, login)
                // The switch flag is read now and passed on, because the server callback's
                // loginDone clears it before the result is reported.
                call(core, "handleLoginResult", a[1], a[2], get(core, "switchPending"));
                return null;
            case 721: // handleLoginResult(activity, login, switching): the channel user to the SDK's
                activity = (Activity) a[1];
                boolean switching = (Boolean) a[3];
                LoginManager.login(activity, (SuperLogin) a[2], new cn.mibetia.supersdk.callback.ResultCallback<UserData>() {
                    @Override
                    public void onSuccess(UserData user) {
                        // Both pending flags are cleared on either outcome before anything reaches
                        // the game.
                        loginDone(core);
                        // The game gets a new SuperLogin with only the server's openId and token,
                        // not the channel's login object.
                        SuperLogin login = new SuperLogin();
                        login.setOpenId(user.getOpenId());
                        login.setToken(user.getToken());
                        try {
                            // A switch is reported at once. A first login waits for the update
                            // check, whose callback (642) then calls notifyLoginSuccess.
                            if (switching) {
                                call(core, "notifySwitchAccountSuccess", login);
                            } else {
                                UpdateManager.getInstance().checkUpdate(activity, false,
                                        construct(CORE2 + "UpdateCheckCallback", core, login));
                            }
                        } catch (Exception e) {
                            // onSuccess can't throw checked exceptions, so failures of call are
                            // rethrown unchecked; callCore does the same on the error path.
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        loginDone(core);
                        callCore(core, "notifyLoginFail", formatError(activity, code, message));
                    }
                });
                return null;
            case 726:
                // These report to the last stored login listener; a[1] is the login for 726 and
                // 733 and the failure text for 729.
                post(get(core, "loginListener"), "LoginSuccessRunnable", core, a[1]);
                return null;
            case 733:
                post(get(core, "loginListener"), "SwitchAccountSuccessRunnable", core, a[1]);
                return null;
            case 729:
                post(get(core, "loginListener"), "LoginFailRunnable", core, a[1]);
                return null;
            case 737:
                post(get(core, "loginListener"), "LoginCancelRunnable", core);
                return null;
            case 738:
                post(get(core, "loginListener"), "SwitchAccountNoticeRunnable", core);
                return null;
            case 724: // handleExit(activity, showMessage): the SDK logs the user out
                // a[2] is the show-message flag. The logout callback (640) clears the login state,
                // optionally shows LOGOUT_OK, and then asks the game to log in again.
                SdkManager.getInstance().logout((Context) a[1],
                        construct(CORE2 + "LogoutCallback", core, a[2], a[1]));
                return null;
            case 675: // clearLoginState
                // Called from the logout, exit and channel-reset paths; it also ends any pending
                // login or switch.
                loginDone(core);
                DataManager.getInstance().getGlobalData(AppContext.getContext()).setUserData(null);
                DataManager.getInstance().saveUserData(AppContext.getContext());
                return null;
            case 676: // onChannelReset: the game must log in again
                core.clearLoginState();
                call(core, "notifyNoticeSwitchAccount");
                return null;
            case 714: // unionLogin(activity, loginData, listener)
                // Goes straight to the server with the game's own SuperLogin, with no channel and
                // no initialized check; its callback (651, 652) answers the listener in a[3].
                LoginManager.login((Context) a[1], (SuperLogin) a[2],
                        construct(CORE2 + "UnionLoginCallback", core, a[3], a[1]));
                return null;
            // logout and exit
            case 692: // logout(activity, listener): the channel's exit dialog, or the game's
                // Without a channel, the game is asked to show its own exit dialog through the
                // listener given here, not a stored one.
                if (channel == null) {
                    call(core, "notifyPopExitDialog", a[2]);
                } else {
                    set(core, "logoutPending", true);
                    // logoutPending is cleared again by the listener's bodies 662 and 663.
                    channel.logout((Activity) a[1], construct(CORE2 + "ChannelLogoutListener", core, a[2]));
                }
                return null;
            case 727:
                // The exit listener passed in is both the target and the runnable's argument;
                // nothing is stored on the core.
                post(a[1], "GameExitRunnable", core, a[1]);
                return null;
            case 734:
                post(a[1], "GamePopExitDialogRunnable", core, a[1]);
                return null;
            case 680: // exit(activity)
                // The exit callback (641) clears the login state and initialized, then finishes
                // the activity through forceExit.
                call(core, "doExit", a[1]);
                return null;
            case 744: // doExit(activity)
                SdkManager.getInstance().exit((Context) a[1], construct(CORE2 + "ExitCallback", core, a[1]));
                return null;
            // pay
            case 704: // pay(activity, payInfo, listener)
                set(core, "payListener", a[3]);
                activity = (Activity) a[1];
                // Pay needs init and a stored user. If either is missing, the listener gets
                // NOT_INIT_ERR when not initialized, else OAUTH_ERR.
                if (!(Boolean) get(core, "initialized")
                        || DataManager.getInstance().getUserData(activity) == null) {
                    post(a[3], "PayFailRunnable", core, ResultCode.getErrorMessage(activity,
                            (Boolean) get(core, "initialized") ? ResultCode.OAUTH_ERR : ResultCode.NOT_INIT_ERR));
                    return null;
                }
                // The channel stand-in names no channel id of its own, so 0 goes with the order.
                PayManager.pay(activity, (PayInfo) a[2], PayManager.getChannelPayInfo(), "", 0,
                        construct(CORE2 + "PayOrderCallback", core, a[2], activity));
                return null;
            case 693: // showPayDialog(activity): closing it cancels the pay
                activity = (Activity) a[1];
                cn.mibetia.supersdk.ui.view.SDKDialog.showDialog(activity,
                        ResultCode.getErrorMessage(activity, ResultCode.PAY_ORDER_OK),
                        ResUtil.getString(activity, "super_close"),
                        construct(CORE2 + "PayDialogClickListener", activity));
                return null;
            // role data
            case 669: // collectData(activity, info)
            case 716: // updateRoleData(activity, info)
                // The server copy goes first and the channel is told after. The server step is
                // skipped silently, by 718, when init or a user is missing.
                call(core, "submitCollectInfo", a[1], a[2]);
                // Without a channel, only the server side runs.
                if (channel != null) {
                    if (s == 669) {
                        channel.collectData((Activity) a[1], (CollectInfo) a[2]);
                    } else {
                        channel.updateRoleData((Activity) a[1], (CollectInfo) a[2]);
                    }
                }
                return null;
            case 718: // submitCollectInfo(activity, info): only for a logged-in user
                if ((Boolean) get(core, "initialized")
                        && DataManager.getInstance().getUserData((Context) a[1]) != null) {
                    call(core, "requestCollectData", a[1], a[2]);
                }
                return null;
            case 731: // requestCollectData(activity, info)
                // The callback's success body (660) stores the returned data as unionParams
                // through setRoleData.
                LoginManager.collect((Context) a[1], (CollectInfo) a[2], true,
                        construct(CORE2 + "CollectDataCallback", core, a[2], a[1]));
                return null;
            case 666: // setRoleData(param)
                set(core, "unionParams", a[1] == null ? "" : a[1]);
                return null;
            case 667: // bindRole(activity, data, listener)
            case 668: // checkBindValid(activity, data, listener)
            case 705: // queryRoleIsBind(context, bindInfo, listener)
                roleCall(core, s, (Context) a[1], (SuperRoleBindInfo) a[2], a[3]);
                return null;
            // state
            case 670:
                // These state bodies only read fields or the stored user and change nothing.
                return channel;
            case 671:
                return get(core, "initialized");
            case 672:
                return get(core, "switchPending");
            case 673:
            case 674:
                UserData user = DataManager.getInstance().getUserData(AppContext.getContext());
                // 673 gives the openId and 674 the token; both are null when no user is stored.
                return user == null ? null : s == 673 ? user.getOpenId() : user.getToken();
            case 681:
                return AppContext.getContext();
            case 682:
                // 0 stands for no channel loaded yet.
                return channel == null ? 0 : channel.getTpUid();
            case 706:
                return Constants.VersionInfo.VERSION_CODE;
            case 717: // formatError(context, code, message)
                return formatError((Context) a[1], (Integer) a[2], (String) a[3]);
            case 723: // showMessage(activity, message)
                // The close button's listener (664) does nothing beyond the dismiss that helper
                // performs for every click listener.
                cn.mibetia.supersdk.ui.view.SDKDialog.showDialog((Activity) a[1], (String) a[2],
                        ResUtil.getString((Context) a[1], "super_close"), construct(CORE2 + "MessageCloseClickListener", core));
                return null;
            // permissions
            case 688: // isPermissionGranted(context, permission)
                // checkCallingOrSelfPermission also counts a grant held by an IPC caller; within
                // the app it checks the app's own grant.
                return ((Context) a[1]).checkCallingOrSelfPermission((String) a[2]) == PackageManager.PERMISSION_GRANTED;
            case 708: // requestPermission(activity, ops, callback)
                // The single request is sent as a one-item list, and the first result is handed to
                // the single-permission callback.
                PermissionHelper.requestPermissions((Context) a[1], Collections.singletonList((PermissionOps) a[2]),
                        results -> ((IPermissionRequestCallback) a[3]).onFinished(results.get(0)));
                return null;
            case 709: // requestPermissions(activity, list, callback)
                PermissionHelper.requestPermissions((Context) a[1], (List<PermissionOps>) a[2],
                        (IMultiplePermissionsRequestCallback) a[3]);
                return null;
            default: // the calls the channel answers
                // A selector with no channel method throws here, before the channel is checked.
                String method = channelMethod(s);
                if (channel == null) {
                    // Without a channel, the isHas queries answer false and every other forwarded
                    // call returns null.
                    return method.startsWith("isHas") ? false : null;
                }
                // Copies a[1] through a[a.length - 2], leaving out the receiver and the last
                // element; for example, a of length 4 gives the two arguments a[1] and a[2].
                Object[] args = new Object[a.length - 2];
                System.arraycopy(a, 1, args, 0, args.length);
                return call(channel, method, args);
        }
    }

    /**
     * Maps each forwarded selector to the ChannelBridge method of that name, which call then finds
     * by name.
     */
    private static String channelMethod(int s) {
        switch (s) {
            case 665: return "setScreenOrientation";
            case 677: return "enterPlatform";
            case 678: return "enterShareBoardView";
            case 679: return "entryThirdNearbyUser";
            case 684: return "isHasPlatform";
            case 685: return "isHasShareBoard";
            case 686: return "isHasSwitchAccount";
            case 687: return "isHasThirdNearbyUser";
            case 689: return "showAccountCenter";
            case 690: return "showUserCenter";
            case 694: return "onActivityResult";
            case 695: return "onCreate";
            case 696: return "onDestroy";
            case 697: return "onNewIntent";
            case 698: return "onPause";
            case 699: return "onRestart";
            case 700: return "onResume";
            case 701: return "onStart";
            case 702: return "onStop";
            case 703: return "onWindowFocusChanged";
            case 707: return "registerShareShake";
            case 710: return "setQQSharePic";
            case 711: return "setShareContent";
            case 712: return "setSharePic";
            case 715: return "unregisterShareShake";
            default: throw new UnsupportedOperationException("no body for selector " + s);
        }
    }

    /** bindRole, checkBindValid and queryRoleIsBind: the server's answer for the user's role. */
    private static void roleCall(SuperCore core, int s, Context context, SuperRoleBindInfo role,
                                 Object listener) throws Exception {
        UserData user = DataManager.getInstance().getUserData(context);
        // Each listener gets its own no-user answer: a cancel for bind and check, a failure for
        // query.
        if (user == null) { // no user to bind a role to
            post(listener, s == 667 ? "BindRoleCancelRunnable" : s == 668 ? "CheckBindCancelRunnable" : "QueryRoleBindFailRunnable",
                    core, listener);
            return;
        }
        // One callback serves all three requests. The captured selector picks the listener method,
        // which always runs on the main thread through ui.
        ResultCallback<Object> answer = new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                ui(() -> {
                    if (s == 667) {
                        ((SuperRoleBindListener) listener).bindSuccess();
                        return;
                    }
                    // For 668 and 705 the result is read as a QueryRoleBindData; only bind ignores
                    // it.
                    QueryRoleBindData data = (QueryRoleBindData) result;
                    // A check passes only when the server reports the role as bound; otherwise
                    // invalid gets the role id that was asked about.
                    if (s == 668 && data.isBind()) {
                        ((SuperCheckBindValidListener) listener).valid();
                    } else if (s == 668) {
                        ((SuperCheckBindValidListener) listener).invalid(role.getRoleId());
                    } else {
                        // The game receives a new SuperRoleBindInfo holding only the server's role
                        // id and bind flag.
                        SuperRoleBindInfo info = new SuperRoleBindInfo();
                        info.setRoleId(data.getRoleId());
                        info.setBind(data.isBind());
                        ((SuperQueryRoleBindDataListener) listener).querySuccess(info);
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                // The message is formatted before the hop to the main thread.
                String text = formatError(context, code, message);
                // Here a check's invalid receives the error text, while the success path passes it
                // the role id.
                ui(() -> {
                    if (s == 667) {
                        ((SuperRoleBindListener) listener).bindFail(text);
                    } else if (s == 668) {
                        ((SuperCheckBindValidListener) listener).invalid(text);
                    } else {
                        ((SuperQueryRoleBindDataListener) listener).queryFailed(text);
                    }
                });
            }
        };
        // Bind posts BIND_ROLE through a CommonApi, while check and query share QUERY_ROLE_BIND.
        // All three send the role id and the stored user's openId.
        request(s == 667 ? new CommonApi(context, Protocols.BIND_ROLE, (ResultCallback) answer)
                        : new QueryRoleBindApi(context, Protocols.QUERY_ROLE_BIND, (ResultCallback) answer),
                "roleId", role.getRoleId(), "openId", user.getOpenId());
    }

    // endregion

    // region helper classes (634-664)

    private static Object helper(int s, Object[] a) throws Exception {
        // a[0] is the listener or callback object itself; its own arguments follow from a[1].
        Object self = a[0];
        // Every dialog click listener first dismisses its dialog, which arrives as a[1], whatever
        // the body does next.
        if (self instanceof DialogInterface.OnClickListener) {
            ((DialogInterface) a[1]).dismiss();
        }
        // A helper with a field named outer reaches the core through its enclosing helper, such as
        // UnionLoginFailClickListener, which is built from the callback alone. All other helpers
        // hold the core directly.
        boolean nested = Arrays.stream(self.getClass().getDeclaredFields())
                .anyMatch(f -> f.getName().equals("outer"));
        SuperCore core = nested ? get(get(self, "outer"), "core") : get(self, "core");
        switch (s) {
            case 634: // InitRetryClickListener: retry init
            case 638: // NetworkRetryClickListener: retry init
                // The cast to Object keeps the generic result a single argument instead of letting
                // it be taken as the whole argument array.
                call(core, "retryInit", (Object) get(self, "activity"));
                return null;
            case 639: // NetworkExitClickListener: leave the game
                call(core, "forceExit", (Object) get(self, "activity"));
                return null;
            case 664: // MessageCloseClickListener: the message is closed
                return null;
            case 653: // InitFailClickListener: the init failure is given to the game
                call(core, "notifyInitFail", (Object) get(self, "message"));
                return null;
            case 635: // InitPermissionCallback: permissions checked, init after the configured delay
                // Denied permissions are only logged; init goes on regardless.
                for (PermissionResult result : (List<PermissionResult>) a[1]) {
                    if (!result.isGranted()) {
                        LogUtil.w(TAG, "not granted: %s", result.getPermission());
                    }
                }
                Activity activity = get(self, "activity");
                // An absent key means no delay. A present value must parse as a long, so "1500"
                // waits 1.5 seconds and a non-number throws NumberFormatException.
                String delay = call(core, "readConfig", activity, Constants.SettingKeys.INIT_DELAY_KEY);
                new Handler(Looper.getMainLooper()).postDelayed(construct(CORE2 + "InitRunnable", core,
                        activity, get(self, "info"), get(self, "listener")),
                        delay == null ? 0 : Long.parseLong(delay));
                return null;
            case 636: // InitResultCallback: init data came, the channel is next
                activity = get(self, "activity");
                // The InitInfo is read back from prefs again rather than carried over from doInit.
                call(core, "initChannel", activity, initInfo(activity), get(core, "initListener"));
                return null;
            case 637: // InitResultCallback: init failed
                set(core, "running", false);
                activity = get(self, "activity");
                String message = formatError(activity, (Integer) a[1], (String) a[2]);
                // Only the exact text "true" shows the dialog. Retry runs retryInit (634), and
                // close reports the failure through InitFailClickListener (653).
                if ("true".equals(call(core, "readConfig", activity, Constants.SettingKeys.SHOW_INIT_FAIL_KEY))) {
                    dialog(activity, message, construct(CORE2 + "InitRetryClickListener", core, activity),
                            construct(CORE2 + "InitFailClickListener", core, message));
                } else {
                    call(core, "notifyInitFail", message);
                }
                return null;
            case 644: // ChannelInitListener: the channel is ready
                set(core, "initialized", true);
                set(core, "running", false);
                // initialized and running are set before the notice, so a listener that logs in
                // right away passes the initialized check.
                call(core, "notifyInitSuccess");
                return null;
            case 643:
                set(core, "running", false);
                call(core, "notifyInitFail", a[1]);
                return null;
            case 647: // ChannelLoginListener: the channel's user
                call(core, "handleLogin", (Object) get(self, "activity"), a[1]);
                return null;
            case 649:
                set(core, "switchPending", true);
                // switchPending is set before the hand-off, so handleLogin reports this login as a
                // switch.
                call(core, "handleLogin", (Object) get(self, "activity"), a[1]);
                return null;
            case 645:
                loginDone(core);
                call(core, "notifyLoginCancel");
                return null;
            case 646:
                loginDone(core);
                call(core, "notifyLoginFail", a[1]);
                return null;
            case 648: // the channel wants a new login: log out first
                // false means no LOGOUT_OK message, but 640 still asks the game to log in again.
                call(core, "handleExit", (Object) get(self, "activity"), false);
                return null;
            case 640: // LogoutCallback: logged out
                core.clearLoginState();
                if ((Boolean) get(self, "showMsg")) {
                    Activity shown = get(self, "activity");
                    call(core, "showMessage", shown, ResultCode.getErrorMessage(shown, ResultCode.LOGOUT_OK));
                }
                call(core, "notifyNoticeSwitchAccount");
                return null;
            case 641: // ExitCallback: exited
                // Clearing initialized makes later login, pay or role upload need a fresh init.
                core.clearLoginState();
                set(core, "initialized", false);
                call(core, "forceExit", (Object) get(self, "activity"));
                return null;
            case 642: // UpdateCheckCallback: update checked, the login reaches the game
                call(core, "notifyLoginSuccess", (Object) get(self, "login"));
                return null;
            case 651: { // UnionLoginCallback: union login done
                UserData user = (UserData) a[1];
                SuperLogin login = new SuperLogin();
                login.setOpenId(user.getOpenId());
                login.setToken(user.getToken());
                // The runnable is built on the callback itself, which holds the game's listener,
                // and runs on the main thread.
                ui(construct(CORE2 + "UnionLoginSuccessRunnable", self, login));
                return null;
            }
            case 652: // UnionLoginCallback: a network failure gets a dialog, others the code
                int code = (Integer) a[1];
                // Only service errors and timeouts get a dialog; any other code goes straight to
                // the error runnable.
                if (code == ResultCode.SERVICE_ERR || code == ResultCode.SERVICE_TIMEOUT) {
                    Activity owner = get(self, "activity");
                    // Shown on the main thread; construct0 is used because a lambda can't throw
                    // checked exceptions. Closing the dialog (650) posts UnionLoginFailRunnable.
                    ui(() -> cn.mibetia.supersdk.ui.view.SDKDialog.showDialog(owner,
                            formatError(owner, code, (String) a[2]), ResUtil.getString(owner, "super_close"),
                            construct0(CORE2 + "UnionLoginFailClickListener", self)));
                } else {
                    ui(construct(CORE2 + "UnionLoginErrorRunnable", self, code));
                }
                return null;
            case 650: // UnionLoginFailClickListener: the union login failed
                ui(construct(CORE2 + "UnionLoginFailRunnable", self));
                return null;
            case 658: { // PayOrderCallback: the order is made, the channel takes the pay
                // The order id is stored in PayManager before the channel pays; the channel's
                // result bodies (654–656) reset it.
                PayManager.setChannelPayInfo(((OrderData) a[1]).getOrderId());
                ChannelBridge channel = get(core, "channel");
                channel.pay(get(self, "activity"), get(self, "info"), construct(CORE2 + "ChannelPayListener", self));
                return null;
            }
            case 659: { // PayOrderCallback: no order
                Activity owner = get(self, "activity");
                // Without an order the channel never pays. The close button (657) resets
                // PayManager and reports the code and message to the pay listener.
                cn.mibetia.supersdk.ui.view.SDKDialog.showDialog(owner, formatError(owner, (Integer) a[1], (String) a[2]),
                        ResUtil.getString(owner, "super_close"), construct(CORE2 + "PayFailClickListener", self, a[1], a[2]));
                return null;
            }
            case 657: // PayFailClickListener
                PayManager.reset();
                // Goes to the pay listener stored by the latest pay call, not one held by the
                // helper.
                post(get(core, "payListener"), "PayFailRunnable", core,
                        formatError(AppContext.getContext(), (Integer) get(self, "code"), get(self, "message")));
                return null;
            case 654:
            case 655:
            case 656: // ChannelPayListener: the channel's pay result
                PayManager.reset();
                // 656 carries the failure message in a[1]; 655 reports completion and 654 a
                // cancel.
                if (s == 656) {
                    post(get(core, "payListener"), "PayFailRunnable", core, a[1]);
                } else {
                    post(get(core, "payListener"), s == 655 ? "PayCompleteRunnable" : "PayCancelRunnable", core);
                }
                return null;
            case 660: // CollectDataCallback: the server kept the role
                call(core, "setRoleData", ((cn.mibetia.supersdk.bean.ExtraCollectData) a[1]).getData());
                return null;
            case 661:
                // A failed upload reaches no listener and leaves unionParams as it was.
                LogUtil.w(TAG, "collect failed: %d %s", a[1], a[2]);
                return null;
            case 662: // ChannelLogoutListener: the player left in the channel's dialog
            case 663: // ChannelLogoutListener: the game shows its own exit dialog
                set(core, "logoutPending", false);
                // logoutPending is cleared before the game is notified through the listener the
                // logout call was given.
                call(core, s == 662 ? "notifyGameExit" : "notifyPopExitDialog", (Object) get(self, "listener"));
                return null;
            default:
                throw new UnsupportedOperationException("no body for selector " + s);
        }
    }

    // endregion

    private static void loginDone(SuperCore core) {
        set(core, "loginPending", false);
        set(core, "switchPending", false);
    }

    /**
     * Lets callback methods call a core body without declaring checked exceptions; a failure
     * surfaces as IllegalStateException.
     */
    private static void callCore(SuperCore core, String method, Object arg) {
        try {
            call(core, method, arg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The same unchecked wrapping as callCore, for building a helper object inside a lambda.
     */
    private static <T> T construct0(String className, Object arg) {
        try {
            return construct(className, arg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String formatError(Context context, int code, String message) {
        // A null or empty server message falls back to ResultCode's text for the code.
        return TextUtils.isEmpty(message) ? ResultCode.getErrorMessage(context, code) : message;
    }

    private static InitInfo initInfo(Context context) throws Exception {
        String json = prefs(context).getString(PREF_INIT_INFO, null);
        // Before any info has been saved, a default InitInfo is returned; otherwise the saved JSON
        // is rebuilt through Beans.
        return json == null ? new InitInfo() : Beans.fromJson(new JSONObject(json), InitInfo.class);
    }

    private static void ui(Runnable runnable) {
        // A new main-looper Handler; the runnable runs later even when the caller is already on
        // the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A two-button dialog: retry, or the other way out. */
    private static void dialog(Activity activity, String message, DialogInterface.OnClickListener retry,
                               DialogInterface.OnClickListener other) {
        // Not cancelable, so the back key can't close it and the player must choose one of the two
        // buttons.
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(ResUtil.getString(activity, "super_retry"), retry)
                .setNegativeButton(ResUtil.getString(activity, "super_close"), other)
                .show();
    }
}
