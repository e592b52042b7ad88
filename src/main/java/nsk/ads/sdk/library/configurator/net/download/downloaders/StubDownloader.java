/*
 * Parses the reply with StubParser, stores the resulting StubMap on configuration, marks
 * stubConfigDone and asks configuration to complete. HTTP errors and call failures go to
 * handleApiError. onFailure and JSON parse errors go to reportConfigurationError, and onFailure
 * also fires an APIERROR tracker event.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.parcer.StubParser;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONException;

/**
 * Loads the stub map, one of the parts completeConfiguration waits for.
 */
public final class StubDownloader extends BaseDownloader {

    public StubDownloader(final OkHttpClient client) {
        super(client);
    }

    @Override
    public void onUnexpectedResponse(Call call, String errorMsg) {
        configuration.handleApiError(errorMsg);
        Logger2.debug("Stub call error: " + errorMsg);
    }

    @Override
    public void onFailure(Exception e) {
        configuration.reportConfigurationError(e.getMessage());
        // The tracker event is sent with both extra arguments null.
        NskConfigurator.trackEvent(TrackerEnum.APIERROR, null, null);

        Logger2.debug("Stub error: " + e.getMessage());
    }

    @Override
    public void onCallFailure(Call call, Exception e) {
        configuration.handleApiError(e.getMessage());

        Logger2.debug("Stub call error: " + e.getMessage());
    }

    @Override
    public void onSuccess(String taskResponseBody) {
        Logger2.debug("Stub response: " + taskResponseBody);

        try {
            NskConfigurator configurator = configuration;
            StubMap stubMap = StubParser.parseStubs(taskResponseBody);
            Logger2.info("Stub configuration complete");
            // The map and the flag are set before completeConfiguration, so that call sees this
            // part as finished.
            configurator.stubMap = stubMap;
            configurator.stubConfigDone = true;
            configurator.completeConfiguration();
            Logger2.info("Stub parser success.");
        } catch (JSONException e) {
            e.printStackTrace();
            Logger2.info("Stub parser error: " + e.getMessage());
            configuration.reportConfigurationError(e.getMessage());
        }
    }

}
