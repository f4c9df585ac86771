/*
 * Plain holder of a game role's id, name and server id; each getter returns what its setter last
 * stored, or null before that.
 */
package cn.mibetia.supersdk.open;

/**
 * The game's role data, sent to the server by collectData.
 */
public class CollectInfo {
    /**
     * AccountBodies selector 813 sends these three fields as roleId, roleName and serverId.
     */
    private String roleId;
    private String roleName;
    private String serverId;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }
}
