package valvovia;

/**
 * A measured widget, handed to Listener2.onResult with its measure data.
 */
public interface WidgetNode {
}
