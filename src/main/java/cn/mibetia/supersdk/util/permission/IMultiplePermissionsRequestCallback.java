/*
 * Receives the results of a batch permission request once it ends.
 */
package cn.mibetia.supersdk.util.permission;

import java.util.List;

public interface IMultiplePermissionsRequestCallback {
    void onFinished(List<PermissionResult> results);
}
