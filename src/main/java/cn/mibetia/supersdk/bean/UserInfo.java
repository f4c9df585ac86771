/*
 * Holds an open id, a user name and a token. ConvertUserApiCallback and AccountApiLoginCallback
 * cast their results to this type, so any other result throws ClassCastException.
 */
package cn.mibetia.supersdk.bean;

public class UserInfo {
    private String openId;
    private String userName;
    private String token;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
