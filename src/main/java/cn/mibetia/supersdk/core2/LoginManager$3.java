package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;

final class LoginManager$3 implements Runnable {
    final ResultCallback val$callback;
    final Object val$result;

    LoginManager$3(ResultCallback resultcallback, Object obj) {
        val$callback = resultcallback;
        val$result = obj;
    }

    @Override
    public void run() {
        // Delivers the stored result unchanged. A null val$callback throws NullPointerException.
        val$callback.onSuccess(val$result);
    }
}
