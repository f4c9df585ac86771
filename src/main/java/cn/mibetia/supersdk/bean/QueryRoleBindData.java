/*
 * QueryRoleBindApiCallback casts its results to this type, which holds whether a role is bound and
 * its role id. Bind is false until set.
 */
package cn.mibetia.supersdk.bean;

public class QueryRoleBindData {
    private boolean bind;
    private String roleId;

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
