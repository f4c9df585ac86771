/*
 * Checks and requests runtime permissions. requestPermissions collects the permissions not yet
 * held; with none missing, or with a context that is not an Activity, it reports the current state
 * at once. Otherwise it adds a headless RequestFragment to the Activity and asks through it; the
 * fragment's onRequestPermissionsResult merges the answers into a fresh check, removes itself and
 * calls the callback. results builds one PermissionResult per op, in the order of ops.
 */
package cn.mibetia.supersdk.util.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /** The tag of the fragment that asks an Activity's player for permissions. */
    public static final String REQUEST_TAG = "supersdk_permissions";
    /**
     * Checked in the fragment, so answers to requests with any other code are ignored.
     */
    public static final int REQUEST_CODE = 0x5d;

    public static boolean hasStorageRWPermission(Context context) {
        // Both storage permissions must be granted; either one alone gives false.
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reports whether each permission is held. Those that are not are first asked for, when the
     * context is an Activity that can show the system's dialog.
     */
    public static void requestPermissions(Context context, List<PermissionOps> ops,
                                          IMultiplePermissionsRequestCallback callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionOps op : ops) {
            if (context.checkCallingOrSelfPermission(op.getPermission())
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(op.getPermission());
            }
        }
        // A context that is not an Activity cannot show the system dialog, so its callback gets
        // the current, possibly denied, state at once.
        if (missing.isEmpty() || !(context instanceof Activity)) {
            callback.onFinished(results(context, ops));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.ops = ops;
        fragment.callback = callback;
        ((Activity) context).getFragmentManager().beginTransaction().add(fragment, REQUEST_TAG)
                .commitNow();
        // commitNow above attaches the fragment synchronously, so it can ask straight away; only
        // the missing permissions are asked for.
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Size and order follow ops, so a duplicate op gives a duplicate entry.
     */
    static List<PermissionResult> results(Context context, List<PermissionOps> ops) {
        List<PermissionResult> results = new ArrayList<>();
        for (PermissionOps op : ops) {
            results.add(new PermissionResult(op.getPermission(),
                    context.checkCallingOrSelfPermission(op.getPermission())
                            == PackageManager.PERMISSION_GRANTED));
        }
        return results;
    }

    /** Asks for permissions and hands the answer on, then goes away. */
    public static class RequestFragment extends Fragment {
        List<PermissionOps> ops;
        IMultiplePermissionsRequestCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
            // ops and callback are only set by requestPermissions, so a fragment made any other
            // way has no callback and reports nothing.
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            // Starts from a fresh check so permissions already held stay true, then each answer
            // overrides entries of the same name, e.g. ops [CAMERA, LOCATION] with CAMERA held and
            // LOCATION asked and denied gives [true, false].
            List<PermissionResult> results = results(getActivity(), ops);
            for (int i = 0; i < permissions.length; i++) {
                for (int j = 0; j < results.size(); j++) {
                    if (results.get(j).getPermission().equals(permissions[i])) {
                        results.set(j, new PermissionResult(permissions[i],
                                grantResults[i] == PackageManager.PERMISSION_GRANTED));
                    }
                }
            }
            // commitNow removes the fragment synchronously, before the callback is called.
            getFragmentManager().beginTransaction().remove(this).commitNow();
            callback.onFinished(results);
        }
    }
}
