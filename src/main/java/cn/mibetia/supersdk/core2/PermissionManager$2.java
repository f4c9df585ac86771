package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.util.permission.IMultiplePermissionsRequestCallback;
import cn.mibetia.supersdk.util.permission.PermissionResult;

import com.bangcle.andJni.JniLib1557910008;

import java.util.List;

final class PermissionManager$2 implements IMultiplePermissionsRequestCallback {
    final SimpleCallback val$callback;

    PermissionManager$2(SimpleCallback simplecallback) {
        val$callback = simplecallback;
    }

    @Override
    public void onFinished(List<PermissionResult> list) {
        // The finished list goes out with this, so the body can reach val$callback. Index 793
        // keeps this listener apart from PermissionManager$1.
        JniLib1557910008.cV(new Object[]{this, list, 793});
    }
}
