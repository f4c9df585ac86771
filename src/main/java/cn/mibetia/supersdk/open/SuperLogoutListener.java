/*
 * Listener asked either to show the game's exit dialog or to exit.
 */
package cn.mibetia.supersdk.open;

public interface SuperLogoutListener {
    void onGamePopExitDialog();

    void onGameExit();
}
