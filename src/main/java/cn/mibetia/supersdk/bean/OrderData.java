/*
 * OrderApiCallback casts its results to this type, which holds an order id, a pay URL and a paid
 * flag. Paid is false and both strings are null until set.
 */
package cn.mibetia.supersdk.bean;

public class OrderData {
    private String orderId;
    private String payUrl;
    private boolean paid;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
