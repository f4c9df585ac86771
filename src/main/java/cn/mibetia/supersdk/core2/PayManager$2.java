package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.callback.ResultCallback;

final class PayManager$2 implements Runnable {
    final ResultCallback val$callback;
    final Object val$result;

    PayManager$2(ResultCallback resultcallback, Object obj) {
        val$callback = resultcallback;
        val$result = obj;
    }

    @Override
    public void run() {
        // Delivers the stored result unchanged. A null val$callback makes run throw
        // NullPointerException.
        val$callback.onSuccess(val$result);
    }
}
