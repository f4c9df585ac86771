package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.util.permission.IMultiplePermissionsRequestCallback;
import cn.mibetia.supersdk.util.permission.PermissionResult;

import com.bangcle.andJni.JniLib1557910008;

import java.util.List;

final class PermissionManagerRequestAllCallback implements IMultiplePermissionsRequestCallback {
    final SimpleCallback callback;

    PermissionManagerRequestAllCallback(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinished(List<PermissionResult> list) {
        // The finished list goes out with this, so the body can reach callback. Index 793
        // keeps this listener apart from PermissionManagerRequestCallback.
        JniLib1557910008.cV(new Object[]{this, list, 793});
    }
}
