/*
 * Runnable that completes an update by calling UpdateManager's static updateCallback with null as
 * its Void result.
 */
package cn.mibetia.supersdk.core2;

class UpdateManagerCallbackRunnable implements Runnable {
    final UpdateManager updateManager;

    UpdateManagerCallbackRunnable(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void run() {
        // The field is read when run executes, not at construction. If it is null then, this
        // throws NullPointerException.
        UpdateManager.updateCallback.callback(null);
    }
}
