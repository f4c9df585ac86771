/*
 * Runs the bodies of the SDK's web pay and of PayManager. Order and pay-list requests go out
 * through AccountBodies.request, with the logged-in user's identity added. Signing and opening the
 * pay page, dialog clicks and activity results end up as pay-listener events. PayManager's order
 * flow relays results through posted runnables, and it stores channel info in a static field.
 * payReady, set by 775 and cleared by 776, gates the check in 773.
 */
package com.bangcle.andJni;

import static com.bangcle.andJni.AccountBodies.CORE2;
import static com.bangcle.andJni.AccountBodies.map;
import static com.bangcle.andJni.AccountBodies.post;
import static com.bangcle.andJni.AccountBodies.request;
import static com.bangcle.andJni.JniLib1557910008.call;
import static com.bangcle.andJni.JniLib1557910008.construct;
import static com.bangcle.andJni.JniLib1557910008.get;
import static com.bangcle.andJni.JniLib1557910008.set;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import cn.mibetia.supersdk.api.OrderApi;
import cn.mibetia.supersdk.api.PayListApi;
import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.bean.OrderData;
import cn.mibetia.supersdk.bean.PayOrder;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.core2.NativePayManager;
import cn.mibetia.supersdk.core2.PayManager;
import cn.mibetia.supersdk.core2.SuperCore;
import cn.mibetia.supersdk.data.DataManager;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.util.AppContext;
import cn.mibetia.supersdk.util.ByteUtils;
import cn.mibetia.supersdk.util.IntentUtil;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.util.ResUtil;

import java.util.Map;

/**
 * Bodies of NativePayManager (758-776), the SDK's own web pay, and PayManager (784-791). The web
 * pay's outcome reaches the game's pay listener (SuperCore.payListener) on the main thread.
 */
final class PayBodies {
    /** Set by initPay, cleared by releasePay. */
    private static volatile boolean payReady;

    /**
     * Every selector in these ranges has its own case except 791, which is the switch's default.
     */
    static boolean handles(int s) {
        return (s >= 758 && s <= 776) || (s >= 784 && s <= 791);
    }

    static Object run(int s, Object[] a) throws Exception {
        switch (s) {
            // region NativePayManager
            case 768: // createOrder(context, order, callback)
                PayOrder order = (PayOrder) a[1];
                // The order carries product name, amount, pay type and the fixed pay channel id;
                // withUser adds openId and sessionId when someone is logged in.
                Map<String, String> params = withUser((Context) a[0], map(
                        "productName", order.getProductName(),
                        "amount", String.valueOf(order.getAmount()),
                        "payType", String.valueOf(order.getPayType()),
                        "channelId", NativePayManager.PAY_CHANNEL_ID));
                // The reply goes to a CreateOrderCallback built around the caller's callback and
                // context.
                request(new OrderApi((Context) a[0], Protocols.ORDER, null,
                        construct(CORE2 + "CreateOrderCallback", a[2], a[0])), params);
                return null;
            case 772: // getPayList(context, callback)
                request(new PayListApi((Context) a[0], Protocols.PAY_LIST,
                                construct(CORE2 + "PayListCallback", a[1], a[0])),
                        withUser((Context) a[0], map("channelId", NativePayManager.PAY_CHANNEL_ID)));
                return null;
            case 760:
                // a[0] here is the callback object, whose "callback" field holds the caller's own
                // callback.
                post(get(a[0], "callback"), "CreateOrderSuccessRunnable", a[0], a[1]);
                return null;
            case 761:
                post(get(a[0], "callback"), "CreateOrderErrorRunnable", a[0], a[1], a[2]);
                return null;
            case 758:
                post(get(a[0], "callback"), "PayListSuccessRunnable", a[0], a[1]);
                return null;
            case 759:
                post(get(a[0], "callback"), "PayListErrorRunnable", a[0], a[1], a[2]);
                return null;
            case 764: // signOrder(orderInfo, payMethod): MD5 under the activation's secret key
                ActivateData config = DataManager.getInstance()
                        .getGlobalData(AppContext.getContext()).getConfig();
                // For example orderInfo "A1", payMethod 2 and key "k" hash "A1&payMethod=2&key=k";
                // with no activation config the text ends in "&key=".
                return ByteUtils.hash(a[0] + "&payMethod=" + a[1] + "&key="
                        + (config == null ? "" : config.getSecretKey()));
            case 767: // payOrder(context, channelId, payOrder, orderData): opens the signed pay page
                OrderData data = (OrderData) a[3];
                // The signature covers only the order id and the pay type; the channel id is added
                // to the URL unsigned.
                String sign = NativePayManager.signOrder(data.getOrderId(),
                        ((PayOrder) a[2]).getPayType());
                Uri uri = Uri.parse(data.getPayUrl()).buildUpon()
                        .appendQueryParameter("channelId", String.valueOf(a[1]))
                        .appendQueryParameter("sign", sign).build();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // An Activity starts the page from its UI thread; any other Context needs
                // FLAG_ACTIVITY_NEW_TASK, because Android requires it when starting an activity
                // from outside an Activity.
                if (a[0] instanceof Activity) {
                    ((Activity) a[0]).runOnUiThread(
                            construct(CORE2 + "StartActivityRunnable", a[0], intent));
                } else {
                    ((Context) a[0]).startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return null;
            case 769: // isValidUrl
                return URLUtil.isNetworkUrl((String) a[0]) && Uri.parse((String) a[0]).getHost() != null;
            case 770: // openWebPay(activity, url)
                // The fixed request code is what lets onPayActivityResult (765) match the result
                // to this page.
                NativePayManager.openPayPage((Activity) a[0], (String) a[1],
                        NativePayManager.PAY_REQUEST_CODE);
                return null;
            case 766: // openPayPage(activity, payUrl, requestCode)
                Activity activity = (Activity) a[0];
                // An invalid URL is not opened; instead the listener receives a failure with a
                // localized message.
                if ((Boolean) call(NativePayManager.class, "isValidUrl", a[1])) {
                    activity.runOnUiThread(construct(CORE2 + "OpenWebPayRunnable", a[1], activity, a[2]));
                } else {
                    LogUtil.w(get(NativePayManager.class, "TAG"), "invalid pay url: %s", a[1]);
                    report("PayFailRunnable", ResUtil.getString(activity, "super_wechat_pay_fail"));
                }
                return null;
            case 762: // the "no app for this pay page" dialog's button
                ((DialogInterface) a[1]).dismiss();
                // The message is taken from the dialog's own context.
                report("PayFailRunnable", ResUtil.getString(((Dialog) a[1]).getContext(),
                        "super_wechat_pay_fail"));
                return null;
            case 763: // PayDialogClickListener: the player closed the pay dialog
                ((DialogInterface) a[1]).dismiss();
                report("PayCancelRunnable");
                return null;
            case 765: // onPayActivityResult(activity, requestCode, resultCode, data, payRequestCode)
                // Only the result for the pay request code is reported: RESULT_OK becomes
                // completion, and any other code, cancel included, becomes a cancel.
                if ((Integer) a[1] == (int) (Integer) a[4]) {
                    report((Integer) a[2] == Activity.RESULT_OK ? "PayCompleteRunnable" : "PayCancelRunnable");
                }
                return null;
            case 771: // cancelPay(context, orderId)
                LogUtil.i(get(NativePayManager.class, "TAG"), "pay cancelled: %s", a[1]);
                report("PayCancelRunnable");
                return null;
            case 773:
                // Both initPay and an installed pay app are needed.
                return payReady && (Boolean) call(NativePayManager.class, "isPayAppInstalled", a[0]);
            case 774: // an app that opens the web pay page
                // Checks whether any app on the device handles a bare https view intent.
                return IntentUtil.isIntentAvailable((Context) a[0],
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://")));
            case 775:
            case 776:
                // 775 sets the flag and 776 clears it.
                payReady = s == 775;
                return null;
            // endregion
            // region PayManager
            case 786: // pay(context, payInfo, channelPayInfo, channelOrderInfo, channelId, callback)
                PayInfo info = (PayInfo) a[1];
                // PayManagerOrderCallback wraps only the caller's callback, and the channel id is
                // sent as a string.
                request(new OrderApi((Context) a[0], Protocols.ORDER, null,
                        construct(CORE2 + "PayManagerOrderCallback", a[5])), withUser((Context) a[0], map(
                        "productName", info.getProductName(),
                        "count", String.valueOf(info.getCount()),
                        "amount", String.valueOf(info.getAmount()),
                        "channelPayInfo", a[2], "channelOrderInfo", a[3],
                        "channelId", String.valueOf(a[4]))));
                return null;
            case 784:
                // Hands the result to PayManager's static notifySuccess together with the callback
                // kept in the receiver.
                call(PayManager.class, "notifySuccess", get(a[0], "callback"), a[1]);
                return null;
            case 785:
                call(PayManager.class, "notifyError", get(a[0], "callback"), a[1], a[2]);
                return null;
            case 788:
                post(a[0], "PayManagerSuccessRunnable", a[0], a[1]);
                return null;
            case 787:
                post(a[0], "PayManagerErrorRunnable", a[0], a[1], a[2]);
                return null;
            case 789:
                set(PayManager.class, "channelInfo", null);
                return null;
            case 790:
                return get(PayManager.class, "channelInfo");
            default: // 791
                set(PayManager.class, "channelInfo", a[0]);
                return null;
            // endregion
        }
    }

    /** The order is the logged-in user's. */
    private static Map<String, String> withUser(Context context, Map<String, String> params) {
        // With no logged-in user the parameters go out without identity fields.
        UserData user = DataManager.getInstance().getUserData(context);
        if (user != null) {
            params.put("openId", user.getOpenId());
            params.put("sessionId", user.getSessionId());
        }
        return params;
    }

    /** Runs one of SuperCore's pay-listener runnables on the main thread, if the game listens. */
    private static void report(String runnable, Object... args) throws Exception {
        SuperCore core = SuperCore.getInstance();
        // SuperCore comes first, so each runnable receives the core followed by the given
        // arguments.
        Object[] all = new Object[args.length + 1];
        all[0] = core;
        System.arraycopy(args, 0, all, 1, args.length);
        post(get(core, "payListener"), runnable, all);
    }
}
