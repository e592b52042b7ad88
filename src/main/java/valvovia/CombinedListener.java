/*
 * Marker type that joins PrimaryListener and SecondaryListener into one interface and adds no
 * members.
 */
package valvovia;

public interface CombinedListener extends PrimaryListener, SecondaryListener {
}
