package cn.mibetia.supersdk.open;

/**
 * A callback handed on to the channel by commonApi6.
 */
public interface Callback {
}
