/*
 * Receives a loaded configuration string, parsed EpgData, or a string reported when a URL fails.
 */
package nsk.ads.sdk.library.configurator.net.interfaces;

import nsk.ads.sdk.library.configurator.data.EpgData;

public interface ConfigCallback {
    public void onConfigLoaded(String config);

    void onEpgLoaded(EpgData epgData);

    void onUrlFailed(String config);
}
