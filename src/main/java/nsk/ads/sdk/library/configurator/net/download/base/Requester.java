package nsk.ads.sdk.library.configurator.net.download.base;

import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends a downloader's requests and holds the downloader that RequesterCallback reports to.
 * While it is null, results are dropped.
 */
public class Requester {
	public BaseDownloader downloader;

	/**
	 * Enqueues the request on the client's dispatcher; the result reaches downloader through
	 * RequesterCallback on an OkHttp thread.
	 */
	public final void sendRequest(OkHttpClient client, Request request) {
		client.newCall(request).enqueue(new RequesterCallback(this));
	}
}
