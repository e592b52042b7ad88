/*
 * Carries an ad type and a position, both fixed at construction, plus a map of placeholder values
 * that starts empty and can be filled later.
 */
package nsk.ads.sdk.library.configurator.data;

import android.util.ArrayMap;

import java.util.Map;

import nsk.ads.sdk.library.configurator.enums.AdType;

public class VastUrlData {

    private final AdType adType;
    private final int position;
    private final ArrayMap<String, String> paramsForPlaceholder;

    public VastUrlData (AdType adType, int position) {
        this.adType = adType;
        this.position = position;
        paramsForPlaceholder = new ArrayMap<>();
    }

    public AdType getAdType() {
        return adType;
    }

    public ArrayMap<String, String> getParamsForPlaceholder() {
        return paramsForPlaceholder;
    }

    public int getPosition() {
        return position;
    }

    public void setParamsForPlaceholder(Map<String, String> params) {
        // putAll merges rather than replaces: setting {a=1} and then {a=2, b=3} leaves {a=2, b=3}.
        // The getter returns this same live map, so callers can also change it.
        paramsForPlaceholder.putAll(params);
    }

    @Override
    public String toString() {
        return "VastUrlData{" +
                "adType=" + adType +
                ", position=" + position +
                '}';
    }
}
