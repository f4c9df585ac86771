/*
 * Supplies bodies for the activation and init requests, pairing activation selectors with init
 * ones that share a branch. run reads the api's context and protocol up front for every selector.
 * pendingStatus counts the failed tries of the current request and is added to the stored starting
 * index to pick the server. pendingCode keeps the last retried status, and 12/40 reset both to
 * zero.
 */
package com.bangcle.andJni;

import static com.bangcle.andJni.DataBodies.prefs;
import static com.bangcle.andJni.JniLib1557910008.call;
import static com.bangcle.andJni.JniLib1557910008.callSuper;
import static com.bangcle.andJni.JniLib1557910008.get;
import static com.bangcle.andJni.JniLib1557910008.set;
import static com.bangcle.andJni.RetryBodies.DELIVER_ERROR;
import static com.bangcle.andJni.RetryBodies.EXECUTE;

import android.content.Context;
import android.text.TextUtils;

import cn.mibetia.supersdk.api.ActivateApi;
import cn.mibetia.supersdk.api.BaseApi;
import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.bean.GlobalData;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.code.ResultCode;
import cn.mibetia.supersdk.data.Constants;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.net.ApiUrls;
import cn.mibetia.supersdk.util.ByteUtils;
import cn.mibetia.supersdk.util.LogUtil;

import java.lang.invoke.MethodType;

/**
 * ActivateApi (2-12) and InitApi (31-42) run before any init data exists: the activation request
 * is keyed by its protocol, the init request by the activation's secret key, and both post to
 * the init servers, trying the next one when a server can't be reached. The server that
 * answered is kept under PREF_INIT_URL_INDEX and tried first next time. Also PayListApi's
 * deliverSuccess (50).
 */
final class InitBodies {
    /**
     * The order of this array sets the rotation; indexes wrap modulo its three entries.
     */
    private static final String[] INIT_URLS = {Constants.ServerUrls.INIT_URL,
            Constants.ServerUrls.INIT_URL_BACKUP, Constants.ServerUrls.SECONDARY_INIT_URL};
    private static final MethodType DELIVER_SUCCESS =
            MethodType.methodType(void.class, Object.class);

    /**
     * Must match the switch below, because any other selector that reaches run falls into the 50
     * branch.
     */
    static boolean handles(int s) {
        return (s >= 2 && s <= 8) || s == 11 || s == 12 || (s >= 31 && s <= 37)
                || (s >= 40 && s <= 42) || s == 50;
    }

    static Object run(int s, Object[] a) throws Throwable {
        BaseApi<?> api = (BaseApi<?>) a[0];
        Context context = get(api, "context");
        String protocol = String.valueOf((Integer) get(api, "protocol"));
        switch (s) {
            case 2:
                return false;
            case 31:
                return true;
            case 3:
                // Activation key material is a hash of the protocol number: characters 0-16 for 3
                // and 16-32 for 4. This assumes the hash string is at least 32 characters long.
                return ByteUtils.hash(protocol).substring(0, 16);
            case 4:
                return ByteUtils.hash(protocol).substring(16, 32);
            case 32:
                // Needs a stored activation config: when none was saved, getConfig returns null
                // and this throws.
                return DataManager.getInstance().getGlobalData(context).getConfig().getSecretKey();
            case 33:
                return ByteUtils.hash(call(api, "getEncryptKey")).substring(16, 32);
            case 5:
            case 34:
                deliverError(api, (Integer) a[1], (String) a[2]);
                return null;
            case 6:
            case 35:
                // Activation saves the whole GlobalData, while init saves only its init part. Both
                // then store the index that answered: a stored 0 followed by one failed try stores
                // 1.
                GlobalData gd = DataManager.getInstance().getGlobalData(context);
                if (s == 6) {
                    gd.setConfig((ActivateData) a[1]);
                    DataManager.getInstance().saveGlobalData(context);
                } else {
                    gd.setInitData((InitData) a[1]);
                    DataManager.getInstance().saveInitData(context);
                }
                prefs(context).edit().putInt(Constants.PrefKeys.PREF_INIT_URL_INDEX,
                        urlIndex(api)).commit();
                // callSuper reaches BaseApi's method directly, so this body is not entered again.
                callSuper(api, BaseApi.class, "deliverSuccess", DELIVER_SUCCESS, a[1]);
                return null;
            case 7:
            case 36:
                set(api, "map", a[1]);
                call(api, s == 7 ? "init" : "prepare");
                callSuper(api, BaseApi.class, "execute", EXECUTE, a[1]);
                return null;
            case 8:
            case 37:
                return resolveUrl(urlIndex(api)) + "/" + protocol;
            case 11:
                return resolveUrl((Integer) a[1]);
            case 41:
                return ResultCode.getErrorMessage(context, (Integer) a[1]);
            case 42:
                call(api, "prepare");
                return null;
            case 12:
            case 40:
                set(api, "pendingStatus", 0);
                set(api, "pendingCode", 0);
                return null;
            default: // 50: a list without a pay type can't be paid with
                PayListData list = (PayListData) a[1];
                if (list == null || list.getPayTypes() == null || list.getPayTypes().isEmpty()) {
                    call(api, "deliverErrorCode", ResultCode.PAY_UNAVAILABLE);
                } else {
                    callSuper(api, BaseApi.class, "deliverSuccess", DELIVER_SUCCESS, list);
                }
                return null;
        }
    }

    /** A server that can't be reached makes the request go to the next init server. */
    private static void deliverError(BaseApi<?> api, int status, String data) throws Throwable {
        // Only SERVICE_TIMEOUT retries. With three servers, tries 0 and 1 each move on, and at 2
        // the check 2+1<3 fails, so the third failure is delivered.
        int tries = get(api, "pendingStatus");
        if (status == ResultCode.SERVICE_TIMEOUT && tries + 1 < INIT_URLS.length) {
            LogUtil.w(get(api.getClass(), "TAG"), "init server %d failed (%d), trying the next",
                    urlIndex(api), status);
            set(api, "pendingCode", status);
            set(api, "pendingStatus", tries + 1);
            callSuper(api, BaseApi.class, "execute", EXECUTE, (Object) get(api, "map"));
            return;
        }
        // An empty message is filled in from resolveMessage for every api except ActivateApi.
        if (TextUtils.isEmpty(data) && !(api instanceof ActivateApi)) {
            data = call(api, "resolveMessage", status);
        }
        callSuper(api, BaseApi.class, "deliverError", DELIVER_ERROR, status, data);
    }

    /** The server this try goes to: the one that answered last, then the ones after it. */
    private static int urlIndex(BaseApi<?> api) {
        Context context = get(api, "context");
        int first = prefs(context).getInt(Constants.PrefKeys.PREF_INIT_URL_INDEX, 0);
        // A stored 2 with one failed try gives (2+1)%3 = 0, the first server.
        return (first + (Integer) get(api, "pendingStatus")) % INIT_URLS.length;
    }

    private static String resolveUrl(int index) {
        return ApiUrls.server(INIT_URLS[index]);
    }
}
