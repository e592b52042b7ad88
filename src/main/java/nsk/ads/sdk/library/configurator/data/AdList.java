package nsk.ads.sdk.library.configurator.data;

import java.util.ArrayList;

/**
 * The ads of one slot type, in queue order.
 */
public final class AdList extends ArrayList<DataAds.Ad> {
}
