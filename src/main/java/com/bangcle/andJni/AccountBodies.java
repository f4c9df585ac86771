/*
 * Runs, by integer selector, the bodies of core2's account, init and login calls: handles tells
 * which selectors belong here and run switches on them. Request selectors build an api object with
 * a core2 callback constructed from the caller's one and start it through request on a new thread.
 * Result selectors either pass a success or error to core2's static dispatch methods, or post a
 * core2 runnable to the main looper through post. Login and logout results also update the stored
 * user through saveUser, and the device account store is opened lazily and shared.
 */
package com.bangcle.andJni;

import static com.bangcle.andJni.JniLib1557910008.call;
import static com.bangcle.andJni.JniLib1557910008.construct;
import static com.bangcle.andJni.JniLib1557910008.get;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.mibetia.supersdk.api.BaseApi;
import cn.mibetia.supersdk.api.CommonApi;
import cn.mibetia.supersdk.api.ConvertUserApi;
import cn.mibetia.supersdk.api.ExtraCollectApi;
import cn.mibetia.supersdk.api.GetCodeApi;
import cn.mibetia.supersdk.api.UserApi;
import cn.mibetia.supersdk.bean.AccountInfo;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.bean.UserInfo;
import cn.mibetia.supersdk.data.AccountDatabase;
import cn.mibetia.supersdk.data.Constants;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.net.ApiUrls;
import cn.mibetia.supersdk.net.ResultCallback;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.util.AppContext;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bodies of core2's server calls: AccountApi (615-633), InitApi (748-757) and LoginManager
 * (809-816). Requests run off the main thread; their results reach the caller's callback on the
 * main thread.
 */
final class AccountBodies {
    /**
     * Joined to a simple name to form each core2 class name passed to construct, e.g. CORE2 +
     * "InitApiErrorRunnable".
     */
    static final String CORE2 = "cn.mibetia.supersdk.core2.";
    /**
     * Built on first use by accounts() and then kept for the process; only that synchronized
     * method touches it.
     */
    private static AccountDatabase accounts;

    static boolean handles(int s) {
        // Three closed ranges of 19 + 10 + 8 = 37 selectors; run must only get these, since any
        // other selector falls into its default branch and is run as 816.
        return (s >= 615 && s <= 633) || (s >= 748 && s <= 757) || (s >= 809 && s <= 816);
    }

    /**
     * a holds the call's arguments in order; result selectors read the callback field of the
     * object in a[0]. Returns null except for 633, a Boolean, and 632, the stored account or null.
     */
    static Object run(int s, Object[] a) throws Exception {
        switch (s) {
            // region InitApi
            case 754: // requestConfig(context, callback)
                // The Context local is declared here and reused by case 755, since all cases share
                // one switch scope.
                Context context = (Context) a[0];
                request(new cn.mibetia.supersdk.api.ActivateApi(context, Protocols.ACTIVATE,
                                construct(CORE2 + "InitApiActivateCallback", a[1])),
                        "packageName", context.getPackageName(),
                        "sdkVersion", Constants.VersionInfo.VERSION_NAME);
                return null;
            case 755: // init(context, debuggable, callback): the dev init server when debuggable
                context = (Context) a[0];
                boolean debuggable = (Boolean) a[1];
                // The wrapper class follows the server: InitApiDevDataCallback when debuggable,
                // InitApiDataCallback otherwise.
                ResultCallback<Object> wrapper = construct(CORE2
                        + (debuggable ? "InitApiDevDataCallback" : "InitApiDataCallback"), a[2]);
                // The debuggable branch is an anonymous InitApi whose getUrl sends the same
                // protocol to the dev init server, as that server's address plus "/" plus
                // protocol; the other branch keeps InitApi's own URL.
                BaseApi<?> init = debuggable
                        ? new cn.mibetia.supersdk.api.InitApi(context, Protocols.INIT, (ResultCallback) wrapper) {
                            @Override
                            protected String getUrl() {
                                return ApiUrls.server(Constants.ServerUrls.DEV_INIT_URL) + "/" + protocol;
                            }
                        }
                        : new cn.mibetia.supersdk.api.InitApi(context, Protocols.INIT, (ResultCallback) wrapper);
                request(init, "packageName", context.getPackageName(),
                        "sdkVersion", Constants.VersionInfo.VERSION_NAME);
                return null;
            // These three success selectors share one path: the callback field of a[0] and the
            // result a[1] go to core2 InitApi.dispatchSuccess.
            case 748:
            case 750:
            case 752:
                call(cn.mibetia.supersdk.core2.InitApi.class, "dispatchSuccess",
                        get(a[0], "callback"), a[1]);
                return null;
            // Error counterparts: the same callback field, an error code a[1] and a message a[2]
            // go to dispatchError.
            case 749:
            case 751:
            case 753:
                call(cn.mibetia.supersdk.core2.InitApi.class, "dispatchError",
                        get(a[0], "callback"), a[1], a[2]);
                return null;
            // 756 and 757 post core2's error or success runnable built from the same arguments; a
            // null a[0] posts nothing.
            case 756:
                post(a[0], "InitApiErrorRunnable", a[0], a[1], a[2]);
                return null;
            case 757:
                post(a[0], "InitApiSuccessRunnable", a[0], a[1]);
                return null;
            // endregion
            // region AccountApi
            case 625: // register(context, username, password, extra, callback)
            case 630: // login(context, key, password, extra, callback)
                // One branch serves both: 625 picks the REGISTER protocol and the user callback,
                // 630 the LOGIN protocol and the login callback; a[4] is the caller's callback in
                // both.
                request(new ConvertUserApi((Context) a[0], s == 625 ? Protocols.REGISTER : Protocols.LOGIN,
                                construct(CORE2 + (s == 625 ? "AccountApiUserCallback"
                                        : "AccountApiLoginCallback"), a[4])),
                        "userName", a[1], "password", a[2], "extra", a[3]);
                return null;
            case 626: // bindAccount(context, loginKey, newAccountName, encryptPassword, channelData, callback)
                request(new CommonApi((Context) a[0], Protocols.BIND_ACCOUNT,
                                construct(CORE2 + "AccountApiVoidCallback", a[5])),
                        "loginKey", a[1], "newAccountName", a[2], "password", a[3],
                        "channelData", a[4]);
                return null;
            case 629: // verifyAccount(context, loginData, verifyObject, authCode, channelId, callback)
                // a[4] is turned to text before map's String cast; String.valueOf gives "null" for
                // a null channel id.
                request(new GetCodeApi((Context) a[0], Protocols.VERIFY_ACCOUNT,
                                construct(CORE2 + "AccountApiChannelCallback", a[5])),
                        "loginData", a[1], "verifyObject", a[2], "authCode", a[3],
                        "channelId", String.valueOf(a[4]));
                return null;
            case 631: // logout(context, token, playerId, extra, callback)
                request(new CommonApi((Context) a[0], Protocols.LOGOUT,
                                construct(CORE2 + "AccountApiLogoutCallback", a[4])),
                        "token", a[1], "playerId", a[2], "extra", a[3]);
                return null;
            // Both copies come from one UserInfo: an account row with openId, user name and token
            // for the device list, and a UserData with openId and token as the current user; the
            // callback is told only after both are saved.
            case 615: // a registered or logged-in account is kept, and is the SDK's user
            case 619:
                UserInfo info = (UserInfo) a[1];
                AccountInfo account = new AccountInfo();
                account.setOpenId(info.getOpenId());
                account.setUserName(info.getUserName());
                account.setToken(info.getToken());
                accounts().save(account);
                UserData user = new UserData();
                user.setOpenId(info.getOpenId());
                user.setToken(info.getToken());
                saveUser(user);
                accountSuccess(a[0], info);
                return null;
            case 621: // logged out: no SDK user any more
                // The stored user is cleared before the success is passed on.
                saveUser(null);
                accountSuccess(a[0], a[1]);
                return null;
            // These successes are passed on with no change to stored data.
            case 617:
            case 623:
                accountSuccess(a[0], a[1]);
                return null;
            // Failure selectors: the callback field, the code a[1] and the message a[2] go to
            // core2 AccountApi.callFailure.
            case 616:
            case 618:
            case 620:
            case 622:
            case 624:
                call(cn.mibetia.supersdk.core2.AccountApi.class, "callFailure",
                        get(a[0], "callback"), a[1], a[2]);
                return null;
            case 633:
                // True when DataManager returns a user for the given context.
                return DataManager.getInstance().getUserData((Context) a[0]) != null;
            case 632:
                // Uses the application context, not an argument, and looks the device account up
                // by the current user's openId; with no current user the answer is null.
                UserData current = DataManager.getInstance().getUserData(AppContext.getContext());
                return current == null ? null
                        : accounts().getAccount(current.getOpenId());
            case 628:
                post(a[0], "AccountApiSuccessRunnable", a[0], a[1]);
                return null;
            case 627:
                post(a[0], "AccountApiErrorRunnable", a[0], a[1], a[2]);
                return null;
            // endregion
            // region LoginManager
            case 814: // login(context, superLogin, callback): the channel's user becomes the SDK's
                SuperLogin login = (SuperLogin) a[1];
                // UserApi's reply reaches core2 LoginManagerUserCallback constructed from a[2];
                // openId and token come straight from the channel's SuperLogin.
                request(new UserApi((Context) a[0], Protocols.USER,
                                construct(CORE2 + "LoginManagerUserCallback", a[2])),
                        "openId", login.getOpenId(), "token", login.getToken());
                return null;
            case 813: // collect(context, collectInfo, isAddCacheField, callback)
                CollectInfo role = (CollectInfo) a[1];
                Map<String, String> map = map("roleId", role.getRoleId(),
                        "roleName", role.getRoleName(), "serverId", role.getServerId());
                // Read on the calling thread, before the request thread starts.
                UserData cached = DataManager.getInstance().getUserData((Context) a[0]);
                if ((Boolean) a[2] && cached != null) { // adds the cached user's fields
                    map.put("openId", cached.getOpenId());
                    map.put("sessionId", cached.getSessionId());
                }
                request(new ExtraCollectApi((Context) a[0], Protocols.COLLECT,
                        construct(CORE2 + "LoginManagerCollectCallback", a[3])), map);
                return null;
            // The user from the reply is stored first, then the success is passed on; 811 passes
            // it on without storing.
            case 809:
                saveUser((UserData) a[1]);
                call(cn.mibetia.supersdk.core2.LoginManager.class, "notifySuccess",
                        get(a[0], "callback"), a[1]);
                return null;
            case 811:
                call(cn.mibetia.supersdk.core2.LoginManager.class, "notifySuccess",
                        get(a[0], "callback"), a[1]);
                return null;
            // Both errors go with the callback field, code and message to core2
            // LoginManager.notifyError.
            case 810:
            case 812:
                call(cn.mibetia.supersdk.core2.LoginManager.class, "notifyError",
                        get(a[0], "callback"), a[1], a[2]);
                return null;
            case 815:
                post(a[0], "LoginManagerErrorRunnable", a[0], a[1], a[2]);
                return null;
            // Any selector not listed above lands here, which handles limits to 816.
            default: // 816
                post(a[0], "LoginManagerSuccessRunnable", a[0], a[1]);
                return null;
            // endregion
        }
    }

    /**
     * Reads the wrapper's callback field and hands result to core2 AccountApi.callSuccess; shared
     * by the account success selectors.
     */
    private static void accountSuccess(Object wrapper, Object result) throws Exception {
        call(cn.mibetia.supersdk.core2.AccountApi.class, "callSuccess",
                get(wrapper, "callback"), result);
    }

    /** The accounts kept on this device, read once. */
    private static synchronized AccountDatabase accounts() {
        // synchronized, so two threads starting together cannot each open a database; the first
        // instance stays for the process.
        if (accounts == null) {
            accounts = new AccountDatabase(AppContext.getContext());
        }
        return accounts;
    }

    private static void saveUser(UserData user) {
        // setUserData runs before saveUserData, so the saved state includes the new user; null
        // clears it.
        Context context = AppContext.getContext();
        DataManager.getInstance().getGlobalData(context).setUserData(user);
        DataManager.getInstance().saveUserData(context);
    }

    static Map<String, String> map(Object... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        // Reads key, value pairs: an odd count throws ArrayIndexOutOfBoundsException on the last
        // key, and a value that is not a String throws ClassCastException on the calling thread,
        // before any request thread starts. A repeated key overwrites the value but keeps its
        // first position.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], (String) pairs[i + 1]);
        }
        return map;
    }

    /** Runs the request off the main thread. */
    static void request(BaseApi<?> api, Object... params) {
        request(api, map(params));
    }

    static void request(BaseApi<?> api, Map<String, String> params) {
        // A fresh thread per request, so request returns at once and execute runs off the caller's
        // thread.
        new Thread(() -> api.execute(params), "SuperSDK-request").start();
    }

    /** Hands a result runnable of core2 to the main thread, when there is a listener to reach. */
    static void post(Object callback, String runnable, Object... args) throws Exception {
        // A null callback means nothing is built or posted; otherwise the runnable is constructed
        // here, on the calling thread, and run later.
        if (callback != null) {
            // The runnable runs on the main thread after the work already queued there, never
            // inline.
            new Handler(Looper.getMainLooper()).post(construct(CORE2 + runnable, args));
        }
    }
}
