/*
 * Reports an order-creation failure to the callback stored in a CreateOrderCallback, as a Runnable
 * that can be posted and run later.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.code.ResultCode;
import cn.mibetia.supersdk.util.TextUtil;

class CreateOrderErrorRunnable implements Runnable{
    final CreateOrderCallback outer;
    final int code;
    final String message;

    CreateOrderErrorRunnable(CreateOrderCallback outer, int code, String message) {
        this.outer = outer;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // Unlike the account and init error runnables, the message lookup uses the wrapper's
        // stored context rather than AppContext, and emptiness is decided by TextUtil.isEmpty.
        outer.callback.onError(code, TextUtil.isEmpty(message) ? ResultCode.getErrorMessage(outer.context, code) : message);
    }
}
