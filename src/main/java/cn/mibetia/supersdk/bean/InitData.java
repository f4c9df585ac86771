package cn.mibetia.supersdk.bean;

public class InitData {
    private String secret;
    /** The interface server that the init reply names; ApiUrls posts the other requests there. */
    private String interfaceUrl;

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
}

