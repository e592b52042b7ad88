/*
 * Callback contract that receives an AdsMap and adds one method to IBaseLoad.
 */
package nsk.ads.sdk.library.configurator.net.interfaces;

import nsk.ads.sdk.library.configurator.data.AdsMap;
import nsk.ads.sdk.library.configurator.net.interfaces.parent.IBaseLoad;

public interface IAdsLoad extends IBaseLoad {

    void onAdsLoaded(AdsMap ads);
}
