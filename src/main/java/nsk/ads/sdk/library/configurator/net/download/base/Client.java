/*
 * Wraps one OkHttpClient: callers configure httpClientBuilder, build it into Builder.httpClient,
 * then pass the builder to the constructor, which copies only that built client.
 */
package nsk.ads.sdk.library.configurator.net.download.base;

import okhttp3.OkHttpClient;

public class Client {
	public final OkHttpClient httpClient;

	public Client(Builder builder) {
		this.httpClient = builder.httpClient;
	}

	public static class Builder {
		public OkHttpClient httpClient;

		public final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

		public Builder() {}
	}
}
