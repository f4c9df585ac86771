package cn.mibetia.supersdk.open;

/**
 * A login result: the channel's user (openId and token) when the channel hands it to the SDK.
 */
public class SuperLogin {
    private String openId;
    private String token;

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
