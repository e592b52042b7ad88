/*
 * Declares one callback that takes a TrackerEnum status and a link string.
 */
package nsk.ads.sdk.library.configurator.interfaces;

import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

public interface IEventInterface {
	void sendEvent(TrackerEnum statusEvent, String link);
}
