package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SimpleCallback;

final class PermissionManager$3 implements Runnable {
    final SimpleCallback val$callback;
    final Object val$result;

    PermissionManager$3(SimpleCallback simplecallback, Object obj) {
        val$callback = simplecallback;
        val$result = obj;
    }

    @Override
    public void run() {
        // Hands the stored result to val$callback. A null callback throws NullPointerException.
        val$callback.callback(val$result);
    }
}
