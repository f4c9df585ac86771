/*
 * Listener given the SuperRoleBindInfo a query returned, or a failure message.
 */
package cn.mibetia.supersdk.open;

public interface SuperQueryRoleBindDataListener {
    void querySuccess(SuperRoleBindInfo info);

    void queryFailed(String message);
}
