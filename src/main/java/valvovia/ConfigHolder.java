/*
 * Mutable pair of a name string and a TrackingEvent.EventType, both null until set.
 */
package valvovia;

import ru.valvoro.models.TrackingEvent;

public final class ConfigHolder {

    public String name;

    public TrackingEvent.EventType config;
}
