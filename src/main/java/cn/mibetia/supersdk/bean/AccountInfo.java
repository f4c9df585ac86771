/*
 * Holds one stored account's open id, user name, password, token and app id. The setters keep
 * values as given with no checks, and each getter returns null until its setter runs.
 */
package cn.mibetia.supersdk.bean;

/**
 * One account remembered on the device.
 */
public class AccountInfo {
    private String openId;
    private String userName;
    private String password;
    private String token;
    private String appId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
