package valvovia;

/**
 * The measure data that comes with a widget result (Listener2.onResult).
 */
public interface MeasureData {
}
