/*
 * Payment entry points: signing and creating orders, opening a pay page or web payment, relaying
 * activity results, paying and cancelling orders, listing pay methods, checking support, and
 * setting up and releasing payment. Each method passes its arguments plus a distinct fixed integer
 * to JniLib1557910008. cL is used for the one String result, cZ for boolean results and cV for the
 * rest.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.bean.OrderData;
import cn.mibetia.supersdk.bean.PayListData;
import cn.mibetia.supersdk.bean.PayOrder;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1557910008;

/**
 * 支付管理类，方法实现位于native层
 */
public class NativePayManager {
	private static final String TAG = LogUtil.makeLogTag("NativePayManager");

	/*
	 *  支付渠道号
	 */
	public static final String PAY_CHANNEL_ID = "1246";

	// 支付结果回调请求码
	public static final int PAY_REQUEST_CODE = 666;

	/**
	 * payMethod is boxed to Long in the array, and the returned value is cast to String.
	 */
	public static String signOrder(String orderInfo, long payMethod) {
		return (String) JniLib1557910008.cL(new Object[]{orderInfo, payMethod, 764});
	}

	/**
	 * Takes the request code Android delivered and the code the caller used to start payment, for
	 * example PAY_REQUEST_CODE (666), as separate arguments.
	 */
	public static void onPayActivityResult(Activity activity, int requestCode, int resultCode, Intent data, int payRequestCode) {
		JniLib1557910008.cV(new Object[]{activity, requestCode, resultCode, data, payRequestCode, 765});
	}

	public static void openPayPage(final Activity activity, final String payUrl, int payRequestCode) {
		JniLib1557910008.cV(new Object[]{activity, payUrl, payRequestCode, 766});
	}

	/**
	 * channelId is an int here, whereas PAY_CHANNEL_ID is kept as the String "1246".
	 */
	public static void payOrder(Context context, int channelId, PayOrder payOrder, OrderData orderData) {
		JniLib1557910008.cV(new Object[]{context, channelId, payOrder, orderData, 767});
	}

	/**
	 * Reports through a ResultCallback of OrderData, the same type CreateOrderCallback narrows its
	 * results to.
	 */
	public static void createOrder( Context context, final PayOrder order, final ResultCallback<OrderData> callback) {
		JniLib1557910008.cV(new Object[]{context, order, callback, 768});
	}

	private static boolean isValidUrl(String url) {
		return JniLib1557910008.cZ(new Object[]{url, 769});
	}

	/**
	 * Unlike openPayPage, no request code is passed in.
	 */
	public static void openWebPay(final Activity activity, String payUrl) {
		JniLib1557910008.cV(new Object[]{activity, payUrl, 770});
	}

	public static void cancelPay(Context context, String orderId) {
		JniLib1557910008.cV(new Object[]{context, orderId, 771});
	}

	/**
	 * The result type PayListData matches what PayListCallback casts its success value to.
	 */
	public static void getPayList(final Context context, final ResultCallback<PayListData> callback) {
		JniLib1557910008.cV(new Object[]{context, callback, 772});
    }

	public static boolean isPaySupported(final Context context) {
		return JniLib1557910008.cZ(new Object[]{context, 773});
	}

	private static boolean isPayAppInstalled(Context context) {
		return JniLib1557910008.cZ(new Object[]{context, 774});
	}

	/**
	 * 初始化支付SDK。
     */
	public static void initPay(Context context) {
		JniLib1557910008.cV(new Object[]{context, 775});
	}

	/**
	 * Takes only a Context, like initPay.
	 */
	public static void releasePay(Context context) {
		JniLib1557910008.cV(new Object[]{context, 776});
	}
}
