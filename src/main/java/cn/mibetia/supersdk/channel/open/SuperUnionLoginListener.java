/*
 * The two outcomes of a union login: a SuperLogin on success, a message on failure.
 */
package cn.mibetia.supersdk.channel.open;

import cn.mibetia.supersdk.open.SuperLogin;

public interface SuperUnionLoginListener {
    void onSuccess(SuperLogin login);

    void onFail(String message);
}
