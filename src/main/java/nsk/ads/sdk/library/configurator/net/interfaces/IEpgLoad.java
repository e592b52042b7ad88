/*
 * Callback contract for EPG loading, with one success method and two error-message methods.
 */
package nsk.ads.sdk.library.configurator.net.interfaces;

import nsk.ads.sdk.library.configurator.data.EpgData;

public interface IEpgLoad {

    void onEpgLoaded(EpgData epg);

    void onEpgParseError(String errorMessage);

    void onEpgError(String errorMessage);
}
