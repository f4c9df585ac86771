package cn.mibetia.supersdk.bean;

public class InitData {
    private String secret;
    /** The interface server that the init reply names; ApiUrls posts the other requests there. */
    private String interfaceUrl;
    /** The newest version code of the game, and where its package is. */
    private int version;
    private String updateUrl;

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getInterfaceUrl() {
        return interfaceUrl;
    }

    public void setInterfaceUrl(String interfaceUrl) {
        this.interfaceUrl = interfaceUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
