/*
 * Sends a request whose reply body is only logged; nothing is parsed or stored. HTTP errors and
 * call failures go to configuration.handleApiError, while onFailure only writes a log line.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class PbdDownloader extends BaseDownloader {

    public PbdDownloader(OkHttpClient client) {
        super(client);
    }

    @Override
    public void onUnexpectedResponse(Call call, String errorMsg) {
        configuration.handleApiError(errorMsg);
        Logger2.debug("Pbd call error: " + errorMsg);
    }

    @Override
    public void onFailure(Exception e) {
        // Unlike the other two error paths, this one passes nothing to configuration.
        Logger2.debug("Pbd error: " + e.getMessage());
    }

    @Override
    public void onCallFailure(Call call, Exception e) {
        configuration.handleApiError(e.getMessage());

        Logger2.debug("Pbd call error: " + e.getMessage());
    }

    @Override
    public void onSuccess(String taskResponseBody) {
        Logger2.debug("Pbd response: " + taskResponseBody);
    }
}
