/*
 * Reports a pay-list failure to the callback stored in a PayListCallback, as a Runnable to be
 * posted and run later.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.code.ResultCode;
import cn.mibetia.supersdk.util.TextUtil;

class PayListErrorRunnable implements Runnable{
    final PayListCallback outer;
    final int code;
    final String message;

    PayListErrorRunnable(PayListCallback outer, int code, String message) {
        this.outer = outer;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // An empty message, as judged by TextUtil.isEmpty, is replaced by
        // ResultCode.getErrorMessage using the wrapper's stored context rather than AppContext.
        outer.callback.onError(code, TextUtil.isEmpty(message) ? ResultCode.getErrorMessage(outer.context, code) : message);
    }
}
