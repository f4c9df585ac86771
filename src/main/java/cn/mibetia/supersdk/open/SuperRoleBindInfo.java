package cn.mibetia.supersdk.open;

/**
 * A game role to bind to the account, and, from a query, whether it is bound.
 */
public class SuperRoleBindInfo {
    private String roleId;
    private boolean bind;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }
}
