package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;

final class PayManagerSuccessRunnable implements Runnable {
    final ResultCallback callback;
    final Object result;

    PayManagerSuccessRunnable(ResultCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // Delivers the stored result unchanged. A null callback makes run throw
        // NullPointerException.
        callback.onSuccess(result);
    }
}
