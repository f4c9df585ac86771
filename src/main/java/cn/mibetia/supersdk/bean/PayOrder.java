package cn.mibetia.supersdk.bean;

/**
 * An order for the SDK's own pay page: the product, the amount in cents and the chosen pay type.
 */
public class PayOrder {
    private String productName;
    private int amount;
    private int payType;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
