package cn.mibetia.supersdk.callback;

/**
 * The same callback as {@link cn.mibetia.supersdk.net.ResultCallback}, under the name core2 uses.
 */
public interface ResultCallback<T> extends cn.mibetia.supersdk.net.ResultCallback<T> {
}
