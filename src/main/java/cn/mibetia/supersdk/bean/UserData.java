/*
 * Holds a session id, an open id and a token as plain strings, each null until set. GlobalData
 * keeps one of these next to the activation config and the init data.
 */
package cn.mibetia.supersdk.bean;

/**
 * The SDK user the server gives for a channel login.
 */
public class UserData {
    private String sessionId;
    private String openId;
    private String token;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
