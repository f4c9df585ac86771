package cn.mibetia.supersdk.bean;

/**
 * The SDK user the server gives for a channel login.
 */
public class UserData {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
