/*
 * Runnable that completes a payload-free callback with null on whichever thread runs it.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.open.SimpleCallback;

class SdkManagerBusyRunnable implements  Runnable{
    final SdkManager outer;
    /**
     * Must be non-null; run throws NullPointerException otherwise.
     */
    final SimpleCallback callback;

    SdkManagerBusyRunnable(SdkManager outer, SimpleCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Always passes null, matching the Void type parameter.
        callback.callback(null);
    }
}
