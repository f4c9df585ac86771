/*
 * Immutable pair of a permission name and whether it is granted; PermissionHelper builds one per
 * requested op.
 */
package cn.mibetia.supersdk.util.permission;

/**
 * A permission and whether the app holds it.
 */
public class PermissionResult {
    private final String permission;
    private final boolean granted;

    public PermissionResult(String permission, boolean granted) {
        this.permission = permission;
        this.granted = granted;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isGranted() {
        return granted;
    }
}
