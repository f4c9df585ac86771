/*
 * Wraps a ResultCallback so both outcomes of a user-data request reach one native entry point,
 * each with a trailing index that picks the handler.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1557910008;

final class LoginManagerUserCallback implements ResultCallback<UserData> {
    final ResultCallback callback;

    LoginManagerUserCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(UserData userData) {
        // this is passed first so the body can reach callback. Success uses 809, error uses
        // 810.
        JniLib1557910008.cV(new Object[]{this, userData, 809});
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        // errorCode is autoboxed to an Integer for the Object array.
        JniLib1557910008.cV(new Object[]{this, errorCode, errorInfo, 810});
    }
}
