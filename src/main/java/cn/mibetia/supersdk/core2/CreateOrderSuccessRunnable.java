/*
 * Hands the created OrderData to the callback stored in a CreateOrderCallback, as a Runnable run
 * on whichever thread it is posted to.
 */
package cn.mibetia.supersdk.core2;

import cn.mibetia.supersdk.bean.OrderData;

class CreateOrderSuccessRunnable implements Runnable{
    final CreateOrderCallback outer;
    final OrderData order;

    CreateOrderSuccessRunnable(CreateOrderCallback outer, OrderData order) {
        this.outer = outer;
        this.order = order;
    }

    @Override
    public void run() {
        outer.callback.onSuccess(order);
    }
}
