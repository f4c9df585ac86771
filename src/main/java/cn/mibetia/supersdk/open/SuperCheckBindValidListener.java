/*
 * Listener for a bind-validity check: valid, invalid with a message, or cancelled.
 */
package cn.mibetia.supersdk.open;

public interface SuperCheckBindValidListener {
    void valid();

    void invalid(String message);

    void cancle();
}
