/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package cn.mibetia.supersdk.open;

public interface SuperNearbyUserListener {
}
