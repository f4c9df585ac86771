package cn.mibetia.supersdk.util.permission;

public class PermissionOps {
}
