/*
 * Entry points for initialisation. requestConfig reports ActivateData and init reports InitData,
 * each through a ResultCallback. Two private helpers take either an error code with text or a
 * success value for a callback. All four method bodies pack their arguments, with a distinct fixed
 * integer, into an Object array for JniLib1557910008.cV.
 */
package cn.mibetia.supersdk.core2;

import android.content.Context;

import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.bean.ActivateData;
import cn.mibetia.supersdk.bean.InitData;

import com.bangcle.andJni.JniLib1557910008;

/**
 * 初始化管理类，方法实现位于native层
 */
public class InitApi {
    /**
     * 获取初始化参数
     *
     * @param context
     * @param callback 回调
     */
    public static void requestConfig(Context context, ResultCallback<ActivateData> callback) {
        JniLib1557910008.cV(new Object[]{context, callback, 754});
    }

    /**
     * 执行初始化
     */
    public static void init(Context context, boolean debuggable, ResultCallback<InitData> callback) {
        // debuggable is autoboxed to Boolean when it is placed in the Object array.
        JniLib1557910008.cV(new Object[]{context, debuggable, callback, 755});
    }

    private static void dispatchError(ResultCallback callback, int errorCode, String errorInfo) {
        JniLib1557910008.cV(new Object[]{callback, errorCode, errorInfo, 756});
    }

    private static <T> void dispatchSuccess(ResultCallback<T> callback, T data) {
        JniLib1557910008.cV(new Object[]{callback, data, 757});
    }
}
