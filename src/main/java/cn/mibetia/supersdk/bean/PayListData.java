/*
 * Holds the pay types for PayListApiCallback, with the list stored and returned as given.
 */
package cn.mibetia.supersdk.bean;

import java.util.List;

public class PayListData {
    private List<PayType> payTypes;

    public List<PayType> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(List<PayType> payTypes) {
        this.payTypes = payTypes;
    }
}
