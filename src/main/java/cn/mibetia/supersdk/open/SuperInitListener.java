/*
 * Listener told whether initialisation succeeded, or failed with a message.
 */
package cn.mibetia.supersdk.open;

public interface SuperInitListener {
    void onSuccess();

    void onFail(String message);
}
