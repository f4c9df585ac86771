/*
 * One-method callback that hands a single result of type T back.
 */
package cn.mibetia.supersdk.open;

public interface SimpleCallback<T> {
    void callback(T result);
}
