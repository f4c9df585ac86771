/*
 * Passes an initialisation result to a ResultCallback's onSuccess inside a Runnable; the result is
 * held as Object and is not checked here.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;

final  class InitApiSuccessRunnable implements  Runnable{
    final ResultCallback callback;
    final Object result;

    InitApiSuccessRunnable(ResultCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
