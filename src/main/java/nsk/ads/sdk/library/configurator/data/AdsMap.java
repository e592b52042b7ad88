package nsk.ads.sdk.library.configurator.data;

import java.util.HashMap;

import nsk.ads.sdk.library.configurator.enums.AdType;

/**
 * The parsed ad configuration: the ads of each slot type, in the order the server sent them.
 */
public final class AdsMap extends HashMap<AdType, AdList> {
}
