/*
 * Maps each OkHttp outcome to exactly one downloader callback. A transport failure goes to
 * onFailure, a non-2xx response to onUnexpectedResponse, and a readable body to onSuccess. An
 * exception while reading the body, or one thrown by onSuccess itself, goes to onCallFailure. The
 * downloader is read from the Requester when the callback runs, not when the call starts.
 */
package nsk.ads.sdk.library.configurator.net.download.base;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Forwards the HTTP call result to the requester's current downloader.
 */
class RequesterCallback implements Callback {
	public final Requester requester;

	@Override
	public final void onFailure(@NonNull Call call, @NonNull IOException e) {
		if (this.requester.downloader != null) {
			this.requester.downloader.onFailure(e);
		}
	}

	@Override
	public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
		if (!response.isSuccessful()) {
			if (this.requester.downloader != null) {
				this.requester.downloader.onUnexpectedResponse(call, "Unexpected code " + response);
			}
			// The response is closed before the throw because nothing after the throw would
			// release it.
			response.close();
			throw new IOException("Unexpected code " + response);
		}
		try {
			String result = response.body().string();
			if (this.requester.downloader != null) {
				this.requester.downloader.onSuccess(result);
			}
			response.close();
		} catch (Exception e) {
			if (this.requester.downloader != null) {
				response.close();
				this.requester.downloader.onCallFailure(call, e);
			}
		}
	}

	public RequesterCallback(Requester requester) {
		this.requester = requester;
	}
}
