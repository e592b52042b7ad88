/*
 * Callback contract that receives a StubMap and adds one method to IBaseLoad.
 */
package nsk.ads.sdk.library.configurator.net.interfaces;

import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.net.interfaces.parent.IBaseLoad;

public interface IStubLoad extends IBaseLoad {

    void onStubsLoaded(StubMap stubs);

}
