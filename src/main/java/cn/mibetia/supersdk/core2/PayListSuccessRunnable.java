/*
 * Passes the fetched PayListData to the callback stored in a PayListCallback, as a Runnable run on
 * whichever thread it is posted to.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.bean.PayListData;

 class PayListSuccessRunnable implements Runnable {
    final PayListCallback outer;
    final PayListData data;

    PayListSuccessRunnable(PayListCallback outer, PayListData data) {
        this.outer = outer;
        this.data = data;
    }

    @Override
    public void run() {
        outer.callback.onSuccess(data);
    }
}
