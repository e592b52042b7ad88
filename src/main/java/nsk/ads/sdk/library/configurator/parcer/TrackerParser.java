/*
 * Maps tracker names given as strings to TrackerEnum constants. Each key is spelled exactly like
 * the constant it maps to, so looking up a name takes one get call on the returned map.
 */
package nsk.ads.sdk.library.configurator.parcer;

import java.util.HashMap;

import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

public final class TrackerParser {

    public static final class ResponseFields {
    }

    /**
     * Builds a new mutable map of 28 entries on every call, so one caller's changes do not reach
     * another caller's map. Unlike TrackerEnum.valueOf, which throws IllegalArgumentException for
     * an unknown name, get returns null for a name that is not listed, such as
     * "CLIENT_CREATIVE_4Q".
     */
    public static HashMap<String, TrackerEnum> buildTrackerMap() {
        HashMap<String, TrackerEnum> result = new HashMap<>();
        // Keys are case-sensitive and nothing here changes case, so "init_end" finds no entry
        // while "INIT_END" returns TrackerEnum.INIT_END.
        result.put("INIT_END", TrackerEnum.INIT_END);
        result.put("FIRST_PLAY_OR_AD", TrackerEnum.FIRST_PLAY_OR_AD);
        result.put("AD_REQUEST_NO_WRAPPER", TrackerEnum.AD_REQUEST_NO_WRAPPER);
        result.put("CLIENT_CREATIVE_START", TrackerEnum.CLIENT_CREATIVE_START);
        result.put("CLIENT_CREATIVE_1Q", TrackerEnum.CLIENT_CREATIVE_1Q);
        result.put("CLIENT_CREATIVE_2Q", TrackerEnum.CLIENT_CREATIVE_2Q);
        result.put("CLIENT_CREATIVE_3Q", TrackerEnum.CLIENT_CREATIVE_3Q);
        result.put("CLIENT_CREATIVE_END", TrackerEnum.CLIENT_CREATIVE_END);
        result.put("CLIENT_STUB_START", TrackerEnum.CLIENT_STUB_START);
        result.put("CLIENT_STUB_END", TrackerEnum.CLIENT_STUB_END);
        result.put("CLIENT_AD_BLOCK_SKIP", TrackerEnum.CLIENT_AD_BLOCK_SKIP);
        result.put("ADVERT_CLICK", TrackerEnum.ADVERT_CLICK);
        result.put("CLIENT_AD_BLOCK_START", TrackerEnum.CLIENT_AD_BLOCK_START);
        result.put("CLIENT_AD_BLOCK_END", TrackerEnum.CLIENT_AD_BLOCK_END);
        result.put("CLIENT_AD_MUTE", TrackerEnum.CLIENT_AD_MUTE);
        result.put("CLIENT_AD_UNMUTE", TrackerEnum.CLIENT_AD_UNMUTE);
        result.put("CLIENT_AD_PAUSE", TrackerEnum.CLIENT_AD_PAUSE);
        result.put("CLIENT_AD_RESUME", TrackerEnum.CLIENT_AD_RESUME);
        result.put("CONTENT_BEGIN", TrackerEnum.CONTENT_BEGIN);
        result.put("CONTENT_END", TrackerEnum.CONTENT_END);
        result.put("PAUSE_END", TrackerEnum.PAUSE_END);
        result.put("HEARTBEAT", TrackerEnum.HEARTBEAT);
        result.put("ERROR", TrackerEnum.ERROR);
        result.put("ADSERROR", TrackerEnum.ADSERROR);
        result.put("STREAM_FAIL", TrackerEnum.STREAM_FAIL);
        result.put("APIERROR", TrackerEnum.APIERROR);
        result.put("FORCED_RELEASE", TrackerEnum.FORCED_RELEASE);
        result.put("VAST_LOADED", TrackerEnum.VAST_LOADED);
        return result;
    }
}
