/*
 * Marker interface that adds no members to ItemSourceBase.
 */
package valvovia;

public interface ItemSource2 extends ItemSourceBase {
}
