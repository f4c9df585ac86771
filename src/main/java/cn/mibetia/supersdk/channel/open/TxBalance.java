/*
 * Holds a balance as a long, the type QueryTxBalanceApiCallback casts its results to.
 */
package cn.mibetia.supersdk.channel.open;

public class TxBalance {
    private long balance;

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }
}
