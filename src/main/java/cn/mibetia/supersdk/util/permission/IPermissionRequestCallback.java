/*
 * Receives the PermissionResult of a single permission request.
 */
package cn.mibetia.supersdk.util.permission;

public interface IPermissionRequestCallback {
    void onFinished(PermissionResult result);
}
