/*
 * Callback contract that receives DmpData and adds one method to IBaseLoad.
 */
package nsk.ads.sdk.library.configurator.net.interfaces;

import nsk.ads.sdk.library.configurator.data.DmpData;
import nsk.ads.sdk.library.configurator.net.interfaces.parent.IBaseLoad;

public interface IDmpLoad extends IBaseLoad {

    void onDmpLoaded(DmpData data);
}
