/*
 * Builds an OkHttp GET request for one URL once, at construction.
 */
package nsk.ads.sdk.library.configurator.net.download.base;

import okhttp3.Request;

public class ClientRequest {
	public final Request request;

	public ClientRequest(String url) {
		this.request = new Request.Builder()
			.url(url)
			.build();
	}
}
