package cn.mibetia.supersdk.open;

/**
 * What the game sells: the product, how many, and the total amount in cents.
 */
public class PayInfo {
    private String productName;
    private int count;
    private int amount;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
