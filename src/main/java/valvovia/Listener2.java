/*
 * Callback pair: onResult receives a WidgetNode with its MeasureData; onCancel takes no arguments.
 */
package valvovia;

public interface Listener2 {
    void onCancel();

    void onResult(WidgetNode widget, MeasureData measureData);
}
