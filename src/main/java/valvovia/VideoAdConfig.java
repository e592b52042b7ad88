/*
 * Ad configuration that bundles spec, size, tracking, view, options, URL and timeout with an event
 * callback.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public final class VideoAdConfig {
    public final AdSpec adSpec;
    public final SizeSpec sizeSpec;
    public final CreativeType[] supportedTypes;
    public final Function1 onEvent;
    public final TrackingSpec trackingSpec;
    public final ViewSpec viewSpec;
    public Function1 callback;
    public final AdOptions options;
    public final String url;
    public final Integer timeoutMs;

    public VideoAdConfig(AdSpec adSpec, SizeSpec sizeSpec, Function1 onEvent, TrackingSpec trackingSpec, ViewSpec viewSpec, AdOptions options, String url, Integer timeoutMs) {
        // Every instance lists JS, VIDEO and HTML as supported creative types, in that order, in a
        // new array each time.
        CreativeType[] types = {CreativeType.JS, CreativeType.VIDEO, CreativeType.HTML};
        this.adSpec = adSpec;
        this.sizeSpec = sizeSpec;
        this.supportedTypes = types;
        this.onEvent = onEvent;
        this.trackingSpec = trackingSpec;
        this.viewSpec = viewSpec;
        // callback is the only field that can be reassigned, and it stays null until assigned
        // after construction.
        this.callback = null;
        this.options = options;
        this.url = url;
        this.timeoutMs = timeoutMs;
    }
}
