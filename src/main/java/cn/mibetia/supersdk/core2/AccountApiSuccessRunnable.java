/*
 * Carries a result to a ResultCallback's onSuccess inside a Runnable. The result is held as a
 * plain Object, so a type mismatch shows up only in the receiving callback's own casts.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;

final class AccountApiSuccessRunnable implements  Runnable{
    final ResultCallback callback;
    final Object result;

    AccountApiSuccessRunnable(ResultCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
