/*
 * Abstract base for event listeners, with nothing but an empty no-argument constructor.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent.vastinterfaces.base;

public abstract class EventListener {

  public EventListener() {

  }
}
