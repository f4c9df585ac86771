/*
 * Starts payments and holds channel pay info through static methods, and reports each order's
 * outcome through a ResultCallback<OrderData>. Every method packs its arguments into an Object
 * array that ends with its own integer index and passes it to cV or cL. reset and the getter take
 * no arguments, so their arrays hold only the index.
 */
package cn.mibetia.supersdk.core2;

import android.content.Context;

import cn.mibetia.supersdk.bean.OrderData;
import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.open.PayInfo;

import com.bangcle.andJni.JniLib1557910008;

// Method bodies are dispatched to native code by index.
public class PayManager {
    /**
     * Static, so one value is shared by every caller in the process.
     */
    private static String channelInfo;

    public static void pay(Context context, PayInfo payInfo, String channelPayInfo, String channelOrderInfo,
            int channelId, final ResultCallback<OrderData> callback) {
        // channelId is boxed to an Integer and sits between channelOrderInfo and callback,
        // following the parameter order.
        JniLib1557910008.cV(new Object[]{context, payInfo, channelPayInfo, channelOrderInfo, channelId, callback, 786});
    }

    public static void reset() {
        JniLib1557910008.cV(new Object[]{789});
    }

    public static String getChannelPayInfo() {
        // The cast throws ClassCastException unless cL returns a String or null.
        return (String) JniLib1557910008.cL(new Object[]{790});
    }

    public static void setChannelPayInfo(String payInfo) {
        JniLib1557910008.cV(new Object[]{payInfo, 791});
    }

    private static <T> void notifySuccess(ResultCallback<T> callback, T result) {
        JniLib1557910008.cV(new Object[]{callback, result, 788});
    }

    /**
     * An empty errorInfo is allowed. PayManagerErrorRunnable replaces it with the message for code.
     */
    private static void notifyError(ResultCallback callback, int code, String errorInfo) {
        JniLib1557910008.cV(new Object[]{callback, code, errorInfo, 787});
    }

}
