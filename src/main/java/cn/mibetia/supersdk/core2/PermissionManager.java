/*
 * Requests runtime permissions and reports back through a SimpleCallback. Each public method hands
 * its context, flags and callback to cV under its own index. requestAllPermissions adds storage
 * and deviceId to the camera and location flags of requestPermissions. checkPermissionResults is
 * typed for a List<PermissionResult>, and notifyCallback is the private generic route for results.
 */
package cn.mibetia.supersdk.core2;

import android.content.Context;

import cn.mibetia.supersdk.open.SimpleCallback;
import cn.mibetia.supersdk.util.permission.PermissionResult;

import com.bangcle.andJni.JniLib1557910008;

import java.util.List;

// Method bodies are dispatched to native code by index.
public class PermissionManager {
    public static void requestPermissions(Context context, boolean camera, boolean location,
            SimpleCallback<Boolean> callback) {
        JniLib1557910008.cV(new Object[]{context, camera, location, callback, 794});
    }

    public static void requestAllPermissions(Context context, boolean camera, boolean location,
            boolean storage, boolean deviceId, final SimpleCallback<Boolean> callback) {
        // The four booleans are autoboxed and keep the parameter order camera, location, storage,
        // deviceId in the array, followed by callback.
        JniLib1557910008.cV(new Object[]{context, camera, location, storage, deviceId, callback, 795});
    }

    private static <T> void notifyCallback(SimpleCallback<T> callback, T result) {
        JniLib1557910008.cV(new Object[]{callback, result, 796});
    }

    public static void checkPermissionResults(Context context,
            final SimpleCallback<List<PermissionResult>> callback) {
        JniLib1557910008.cV(new Object[]{context, callback, 797});
    }
}
