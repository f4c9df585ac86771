package cn.mibetia.supersdk.http;

/**
 * 游戏角色信息接口。
 */
public interface RoleInfo {

	/**
	 * 设置角色名。
     * @param rolename 角色名。
     */
    public void setRolename(String rolename);
    
    /**
     * 设置服务器名。
     * @param sname 服务器名。 
     */
    public void setServername(String sname);
    
    /**
     * 设置服务器ID。
     * @param sid 服务器ID。
     */
    public void setServerid(String sid);
    
    /**
     * 获取角色名。
     * @return 角色名。
     */
    public String getRolename();

	/**
	 * 获取服务器名。
	 * @return 服务器名。
	 */
	public String getServername();

	/**
	 * 获取服务器id。 
	 * @return 服务器ID。
	 */
	public String getServerid();

}
