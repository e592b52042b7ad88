/*
 * Holds the Tracker back-reference that callbacks read to report request outcomes.
 */
package nsk.ads.sdk.library.configurator.trackerevents;

public class EventSender {

    public Tracker tracker;

}
