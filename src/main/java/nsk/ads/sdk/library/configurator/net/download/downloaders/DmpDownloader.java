/*
 * Parses the DMP response and copies nscId, gender and age into static fields of NskConfigurator,
 * then requests the main configuration for the current stream id. Errors go to handleApiError or
 * reportConfigurationError, and on those paths the main configuration request is not made from
 * here.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.DmpData;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.parcer.DmpParser;
import nsk.ads.sdk.library.configurator.utils.SdkUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class DmpDownloader extends BaseDownloader {

    public DmpDownloader(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    @Override
    public final void onUnexpectedResponse(Call call, String result) {
        configuration.handleApiError(result);
        SdkUtils.logDebug("Dmp call error 1: ".concat(result));
    }

    @Override
    public final void onFailure(Exception exc) {
        configuration.reportConfigurationError(exc.getMessage());
        NskConfigurator.trackEvent(TrackerEnum.APIERROR, null, null);
        SdkUtils.logDebug("Dmp error: " + exc.getMessage());
    }

    @Override
    public final void onCallFailure(Call call, Exception exc) {
        configuration.handleApiError(exc.getMessage());
        String string = "Dmp call error 2: " + exc.getMessage();
        SdkUtils.logDebug(string);
    }

    @Override
    public final void onSuccess(String result) {
        SdkUtils.logDebug("Dmp response: " + result);
        DmpData data = DmpParser.parseDmp(result);
        SdkUtils.logDebug("Dmp response parsed: " + data);
        NskConfigurator configurator = configuration;
        SdkUtils.log("onDmpConfigurationComplete");
        // nscId is stored before requestMainConfig is called. The main configuration step later
        // reads it for the nsc_id parameter.
        NskConfigurator.nscId = data.nscId();
        NskConfigurator.gender = data.gender();
        NskConfigurator.age = data.age();
        // streamId is read from NskConfigurator at this point, after the DMP values are stored.
        configurator.requestMainConfig(NskConfigurator.streamId);
    }
}
