package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.bean.UserData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1557910008;

final class LoginManager$1 implements ResultCallback<UserData> {
    final ResultCallback val$callback;

    LoginManager$1(ResultCallback resultcallback) {
        val$callback = resultcallback;
    }

    @Override
    public void onSuccess(UserData userdata) {
        // this is passed first so the body can reach val$callback. Success uses 809, error uses
        // 810.
        JniLib1557910008.cV(new Object[]{this, userdata, 809});
    }

    @Override
    public void onError(int i, String s) {
        JniLib1557910008.cV(new Object[]{this, i, s, 810});
    }
}
