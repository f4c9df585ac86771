/*
 * Adapts the untyped ParseCallback to the UserApi given at construction, forwarding success and
 * error, together with this callback, to JniLib1557910008 calls.
 */
package cn.mibetia.supersdk.api;

import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.parser.ParseCallback;

import com.bangcle.andJni.JniLib1557910008;

class UserApiCallback implements ParseCallback {
    final UserApi api;
    UserApiCallback(UserApi api) {
        this.api=api;
    }
    @Override
    public void onSuccess(Object result) {
        // Throws ClassCastException if the parser delivers anything but a UserData; null passes
        // the cast.
        handleSuccess((UserData)result);
    }
    public void handleSuccess(UserData result) {
    	JniLib1557910008.cV(new Object[]{this, result, 65});
    }
    @Override
    public void onError(int errCode, String errMsg) {
    	JniLib1557910008.cV(new Object[]{this, errCode, errMsg, 66});
    }
}
