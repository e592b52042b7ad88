/*
 * Callback contract for a download result: success with the body text, a plain failure exception,
 * or a call failure or unexpected response paired with its OkHttp Call.
 */
package nsk.ads.sdk.library.configurator.interfaces;

import okhttp3.Call;

public interface IDownloadInterface {
	void onSuccess(String response);

	void onFailure(Exception e);

	void onCallFailure(Call call, Exception e);

	void onUnexpectedResponse(Call call, String response);

}
