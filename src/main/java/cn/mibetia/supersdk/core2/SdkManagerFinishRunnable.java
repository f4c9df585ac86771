/*
 * Fires the shared static SdkManager.sFinishCallback with null when run, and throws
 * NullPointerException if that field is still null.
 */
package cn.mibetia.supersdk.core2;

class SdkManagerFinishRunnable implements Runnable{
    final SdkManager outer;

    SdkManagerFinishRunnable(SdkManager outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.sFinishCallback.callback(null);
    }
}
