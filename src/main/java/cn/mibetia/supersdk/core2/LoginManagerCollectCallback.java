package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.bean.ExtraCollectData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1557910008;

final class LoginManagerCollectCallback implements ResultCallback<ExtraCollectData> {
    final ResultCallback callback;

    LoginManagerCollectCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(ExtraCollectData collectData) {
        // this is passed first so the body can reach callback. Collect success uses 811, error
        // uses 812.
        JniLib1557910008.cV(new Object[]{this, collectData, 811});
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        JniLib1557910008.cV(new Object[]{this, errorCode, errorInfo, 812});
    }
}
