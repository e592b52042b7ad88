/*
 * Builds a lookup from tracker event name strings to TrackerEnum constants, where each key is
 * spelled exactly like its constant. Callers can turn an event name read as text into the enum
 * value. Lookups are case-sensitive, and any name not put here, such as "init_end" or an unknown
 * event, gives null from get.
 */
package nsk.ads.sdk.library.configurator.parcer;

import java.util.HashMap;

import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

public abstract class TrackerEventMapFactory {
    
    /**
     * Each call builds a new map, so a caller's changes do not affect maps returned to other
     * callers or by later calls.
     */
    public static HashMap createTrackerEventMap() {
        // The raw type means the compiler checks neither key nor value types, so callers must cast
        // what get returns.
        HashMap hashMap = new HashMap();

        // "INIT_END" maps to TrackerEnum.INIT_END; every entry below follows the same
        // name-to-constant rule.
        hashMap.put("INIT_END", TrackerEnum.INIT_END);

        hashMap.put("FIRST_PLAY_OR_AD", TrackerEnum.FIRST_PLAY_OR_AD);

        hashMap.put("AD_REQUEST_NO_WRAPPER", TrackerEnum.AD_REQUEST_NO_WRAPPER);

        hashMap.put("CLIENT_CREATIVE_START", TrackerEnum.CLIENT_CREATIVE_START);

        hashMap.put("CLIENT_CREATIVE_1Q", TrackerEnum.CLIENT_CREATIVE_1Q);
        hashMap.put("CLIENT_CREATIVE_2Q", TrackerEnum.CLIENT_CREATIVE_2Q);

        hashMap.put("CLIENT_CREATIVE_3Q", TrackerEnum.CLIENT_CREATIVE_3Q);
        hashMap.put("CLIENT_CREATIVE_END", TrackerEnum.CLIENT_CREATIVE_END);
        hashMap.put("CLIENT_STUB_START", TrackerEnum.CLIENT_STUB_START);
        hashMap.put("CLIENT_STUB_END", TrackerEnum.CLIENT_STUB_END);
        hashMap.put("CLIENT_AD_BLOCK_SKIP", TrackerEnum.CLIENT_AD_BLOCK_SKIP);

        hashMap.put("ADVERT_CLICK", TrackerEnum.ADVERT_CLICK);

        hashMap.put("CLIENT_AD_BLOCK_START", TrackerEnum.CLIENT_AD_BLOCK_START);

        hashMap.put("CLIENT_AD_BLOCK_END", TrackerEnum.CLIENT_AD_BLOCK_END);

        hashMap.put("CLIENT_AD_MUTE", TrackerEnum.CLIENT_AD_MUTE);
        hashMap.put("CLIENT_AD_UNMUTE", TrackerEnum.CLIENT_AD_UNMUTE);
        hashMap.put("CLIENT_AD_PAUSE", TrackerEnum.CLIENT_AD_PAUSE);
        hashMap.put("CLIENT_AD_RESUME", TrackerEnum.CLIENT_AD_RESUME);

        hashMap.put("CONTENT_BEGIN", TrackerEnum.CONTENT_BEGIN);

        hashMap.put("CONTENT_END", TrackerEnum.CONTENT_END);
        
        hashMap.put("PAUSE_END", TrackerEnum.PAUSE_END);

        hashMap.put("HEARTBEAT", TrackerEnum.HEARTBEAT);
        hashMap.put("ERROR", TrackerEnum.ERROR);
        hashMap.put("ADSERROR", TrackerEnum.ADSERROR);
        hashMap.put("STREAM_FAIL", TrackerEnum.STREAM_FAIL);
        hashMap.put("APIERROR", TrackerEnum.APIERROR);
        hashMap.put("FORCED_RELEASE", TrackerEnum.FORCED_RELEASE);

        // A TrackerEnum constant without a put here cannot be found through this map.
        hashMap.put("VAST_LOADED", TrackerEnum.VAST_LOADED);

        return hashMap;
    }
}
