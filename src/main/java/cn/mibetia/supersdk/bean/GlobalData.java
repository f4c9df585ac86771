package cn.mibetia.supersdk.bean;

/**
 * What the SDK keeps between starts: the activation config, the init data and the user.
 */
public class GlobalData {
    private ActivateData config;
    private InitData initData;
    private UserData userData;

    public ActivateData getConfig() {
        return config;
    }

    public void setConfig(ActivateData config) {
        this.config = config;
    }

    public InitData getInitData() {
        return initData;
    }

    public void setInitData(InitData initData) {
        this.initData = initData;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }
}
