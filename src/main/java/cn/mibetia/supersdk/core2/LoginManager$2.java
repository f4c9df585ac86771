package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.bean.ExtraCollectData;
import cn.mibetia.supersdk.callback.ResultCallback;

import com.bangcle.andJni.JniLib1557910008;

final class LoginManager$2 implements ResultCallback<ExtraCollectData> {
    final ResultCallback val$callback;

    LoginManager$2(ResultCallback resultcallback) {
        val$callback = resultcallback;
    }

    @Override
    public void onSuccess(ExtraCollectData collectData) {
        // this is passed first so the body can reach val$callback. Collect success uses 811, error
        // uses 812.
        JniLib1557910008.cV(new Object[]{this, collectData, 811});
    }

    @Override
    public void onError(int i, String s) {
        JniLib1557910008.cV(new Object[]{this, i, s, 812});
    }
}
