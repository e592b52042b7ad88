/*
 * Mutable holder pairing a TrackingEvent page with a text label.
 */
package valvovia;

public final class PageHolder
{
    public ru.valvoro.tvis.models.TrackingEvent page;
    public String label;
}
