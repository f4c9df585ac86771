/*
 * Immutable wrapper around one permission name that PermissionHelper checks or asks for.
 */
package cn.mibetia.supersdk.util.permission;

/**
 * A permission to ask for.
 */
public class PermissionOps {
    private final String permission;

    public PermissionOps(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
