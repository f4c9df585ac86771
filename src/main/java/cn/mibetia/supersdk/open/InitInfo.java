package cn.mibetia.supersdk.open;

/**
 * What the game gives init: its app id, and whether it runs against the dev init server.
 */
public class InitInfo {
    private String appId;
    private boolean debug;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
