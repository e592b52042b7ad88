/*
 * Callback contract that receives trackers as a HashMap from TrackerEnum to TrackerHash.Track, and
 * adds one method to IBaseLoad.
 */
package nsk.ads.sdk.library.configurator.net.interfaces;

import java.util.HashMap;

import nsk.ads.sdk.library.configurator.data.TrackerHash;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.net.interfaces.parent.IBaseLoad;

public interface ITrackerLoad extends IBaseLoad {

    void onTrackersLoaded(HashMap<TrackerEnum, TrackerHash.Track> trackers);

}
