/*
 * Handles the main configuration download. The body is logged, parsed by ConfigurationParser, and
 * the result handed to the configuration field's onConfigurationDownloaded. Transport failures go
 * to reportConfigurationError. Non-success responses, and exceptions while reading or handling the
 * body, go to handleApiError. Each path passes the exception message or the response text.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.data.Configuration;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.parcer.ConfigurationParser;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class ConfigurationDownloader extends BaseDownloader {
	public ConfigurationDownloader(OkHttpClient client) {
		super(client);
	}

	@Override
	public final void onSuccess(String response) {
		NLog.debug("Main conf response: " + response);

		Configuration configuration = ConfigurationParser.parseConfiguration(response);

		NLog.debug("Main conf response parsed: " + configuration);

		this.configuration.onConfigurationDownloaded(configuration);
	}

	@Override
	public final void onFailure(Exception e) {
		this.configuration.reportConfigurationError(e.getMessage());
		NLog.debug("Main conf error: " + e.getMessage());
	}

	@Override
	public final void onCallFailure(Call call, Exception e) {
		// getMessage can be null, and that null is passed on unchanged.
		configuration.handleApiError(e.getMessage());
		NLog.debug("Main conf call error: " + e.getMessage());
	}

	@Override
	public final void onUnexpectedResponse(Call call, String unexpectedResponse) {
		configuration.handleApiError(unexpectedResponse);
		NLog.debug("Main conf call error: " + unexpectedResponse);
	}
}
