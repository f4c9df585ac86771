/*
 * Listener for login, account switch, failure with a message, and cancellation.
 */
package cn.mibetia.supersdk.open;

public interface SuperLoginListener {
    void onLoginSuccess(SuperLogin login);

    void onNoticeGameToSwitchAccount();

    void onSwitchAccountSuccess(SuperLogin login);

    void onLoginFail(String message);

    void onLoginCancel();
}
