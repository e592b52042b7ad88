/*
 * Callback contract that receives a Configuration object and adds one method to the member-less
 * IBaseLoad.
 */
package nsk.ads.sdk.library.configurator.net.interfaces;

import nsk.ads.sdk.library.configurator.data.Configuration;
import nsk.ads.sdk.library.configurator.net.interfaces.parent.IBaseLoad;

public interface IConfLoad extends IBaseLoad{

    void onConfigurationLoaded(Configuration configuration);

}
