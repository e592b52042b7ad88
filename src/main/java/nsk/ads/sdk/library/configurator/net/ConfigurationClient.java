/*
 * Builds one OkHttpClient whose connect, write and read timeouts come from NetworkTimeoutsSdk,
 * wraps it in a Client, and passes that same instance to every downloader that createDownloader
 * returns. All downloads therefore share one client's connection pool, dispatcher and timeouts.
 * The client is fixed at construction, so changing timeouts later needs a new ConfigurationClient.
 */
package nsk.ads.sdk.library.configurator.net;

import androidx.annotation.NonNull;

import nsk.ads.sdk.library.configurator.net.download.base.Client;
import nsk.ads.sdk.library.configurator.net.download.base.SSLFactory;
import nsk.ads.sdk.library.configurator.net.download.downloaders.AdsDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.DmpDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.DurationDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.EpgDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.MainConfigDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.PbdDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.StubDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.TrackerDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.net.enums.ConfigurationType;
import nsk.ads.sdk.library.libsettings.net.NetworkTimeoutsSdk;

public class ConfigurationClient {
	public final Client client;

	public ConfigurationClient(NetworkTimeoutsSdk networkTimeouts) {
		new SSLFactory();
		Client.Builder builder = new Client.Builder();
		// Each timeout carries its own TimeUnit, so mixed units work: connect 10 with SECONDS and
		// read 500 with MILLISECONDS give a 10 s connect limit and a 0.5 s read limit.
		builder.httpClientBuilder
			.connectTimeout(
				networkTimeouts.getConnectTimeout(),
				networkTimeouts.getTimeUnitConnect())
			.writeTimeout(
				networkTimeouts.getWriteTimeout(),
				networkTimeouts.getTimeUnitWrite())
			.readTimeout(
				networkTimeouts.getReadTimeout(),
				networkTimeouts.getTimeUnitRead());
		// The built client must be stored on the builder before the Client is constructed, because
		// Client copies builder.httpClient and would otherwise hold null.
		builder.httpClient = builder.httpClientBuilder.build();
		client = new Client(builder);
	}

	/**
	 * Picks the downloader subclass by type, each sharing the one client. Any type without a case
	 * falls through to MainConfigDownloader, and a null type throws NullPointerException from the
	 * switch itself.
	 */
	public final BaseDownloader createDownloader(@NonNull ConfigurationType type) {
		switch (type) {
			case ADS_CONFIGURATION:
				return new AdsDownloader(client.httpClient);
			case STUB_CONFIGURATION:
				return new StubDownloader(client.httpClient);
			case TRACKER_CONFIGURATION:
				return new TrackerDownloader(client.httpClient);
			case DMP_CONFIGURATION:
				return new DmpDownloader(client.httpClient);
			case EPG_CONFIGURATION:
				return new EpgDownloader(client.httpClient);
			case PBD_CONFIGURATION:
				return new PbdDownloader(client.httpClient);
			case DURATION_DOWNLOADER:
				return new DurationDownloader(client.httpClient);
		}
		return new MainConfigDownloader(client.httpClient);
	}
}
