/*
 * Listener told a role bind succeeded, failed with a message, or was cancelled.
 */
package cn.mibetia.supersdk.open;

public interface SuperRoleBindListener {
    void bindSuccess();

    void bindFail(String message);

    void bindCancel();
}
