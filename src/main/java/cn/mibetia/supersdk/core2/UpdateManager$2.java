package cn.mibetia.supersdk.core2;

class UpdateManager$2 implements Runnable {
    final UpdateManager updateManager;

    UpdateManager$2(UpdateManager updatemanager) {
        this.updateManager = updatemanager;
    }

    @Override
    public void run() {
        // Reads the static field at run time. If it is unset, this throws NullPointerException.
        UpdateManager.updateCallback.callback(null);
    }
}
