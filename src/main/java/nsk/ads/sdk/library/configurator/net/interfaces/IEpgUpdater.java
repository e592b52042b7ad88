/*
 * Callback contract for EPG updates, with two error-message methods and one method that receives
 * EpgData.
 */
package nsk.ads.sdk.library.configurator.net.interfaces;

import nsk.ads.sdk.library.configurator.data.EpgData;

public interface IEpgUpdater {

    void onEpgUpdateFailure(String errorMessage);

    void onEpgUpdateError(String errorMessage);

    void onEpgUpdated(EpgData epg);

}
