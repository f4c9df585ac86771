package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SimpleCallback;

final class PermissionManagerCallbackRunnable implements Runnable {
    final SimpleCallback callback;
    final Object result;

    PermissionManagerCallbackRunnable(SimpleCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // Hands the stored result to callback. A null callback throws NullPointerException.
        callback.callback(result);
    }
}
