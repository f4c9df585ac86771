package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;

final class LoginManagerSuccessRunnable implements Runnable {
    final ResultCallback callback;
    final Object result;

    LoginManagerSuccessRunnable(ResultCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // Delivers the stored result unchanged. A null callback throws NullPointerException.
        callback.onSuccess(result);
    }
}
