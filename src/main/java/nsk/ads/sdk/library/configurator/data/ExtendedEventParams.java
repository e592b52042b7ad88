package nsk.ads.sdk.library.configurator.data;

import android.util.ArrayMap;

import java.util.Map;

/**
 * Extra parameters of a tracker event: query parameters appended to the event URL, and
 * placeholder patterns with the values that replace them. Both accumulate through their setters.
 */
public class ExtendedEventParams {

    private final ArrayMap<String, String> paramsForAppend = new ArrayMap<>();
    private final ArrayMap<String, String> paramsForPlaceholder = new ArrayMap<>();

    /**
     * Returns the live map, so changes made by the caller change this object.
     */
    public ArrayMap<String, String> getParamsForAppend() {
        return paramsForAppend;
    }

    /**
     * Returns the live map, so changes made by the caller change this object.
     */
    public ArrayMap<String, String> getParamsForPlaceholder() {
        return paramsForPlaceholder;
    }

    /**
     * Merges rather than replaces: a key already present takes the new value.
     */
    public void setParamsForAppend(Map<String, String> params) {
        paramsForAppend.putAll(params);
    }

    /**
     * Merges rather than replaces: a key already present takes the new value.
     */
    public void setParamsForPlaceholder(Map<String, String> params) {
        paramsForPlaceholder.putAll(params);
    }

    @Override
    public String toString() {
        return "ExtendedEventParams{" +
                "paramsForAppend=" + paramsForAppend +
                ", paramsForPlaceholder=" + paramsForPlaceholder +
                '}';
    }
}
