/*
 * Exposes two static entry points, collect and login, that pass their arguments to
 * JniLib1557910008.cV. Each method packs its arguments into an Object array whose last element is
 * a fixed integer index, and primitives such as isAddCacheField are autoboxed on the way in.
 * Results arrive through the ResultCallback passed in. The private notifyError and notifySuccess
 * use the same route with their own indices.
 */
package cn.mibetia.supersdk.core2;

import android.content.Context;

import cn.mibetia.supersdk.bean.ExtraCollectData;
import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.callback.ResultCallback;
import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.SuperLogin;

import com.bangcle.andJni.JniLib1557910008;

// Method bodies are dispatched to native code by index.
public class LoginManager {
    public static void collect(Context context, CollectInfo collectInfo, boolean isAddCacheField,
            final ResultCallback<ExtraCollectData> callback) {
        JniLib1557910008.cV(new Object[]{context, collectInfo, isAddCacheField, callback, 813});
    }

    public static void login(Context context, SuperLogin superLogin,
            final ResultCallback<UserData> callback) {
        // login returns void, so a UserData result can reach Java callers only through callback.
        JniLib1557910008.cV(new Object[]{context, superLogin, callback, 814});
    }

    private static void notifyError(ResultCallback callback, int code, String errorInfo) {
        JniLib1557910008.cV(new Object[]{callback, code, errorInfo, 815});
    }

    private static <T> void notifySuccess(ResultCallback<T> callback, T result) {
        JniLib1557910008.cV(new Object[]{callback, result, 816});
    }
}
