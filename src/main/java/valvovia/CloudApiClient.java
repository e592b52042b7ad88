/*
 * API client that sends a feature request as a remote task. The static block registers two named
 * API descriptors, each pairing an ApiClientBuilder variant (0 or 1) with its own ApiClientKey.
 * requestFeatures builds a task that requires CoroutineLauncher2.requiredFeature, turns off
 * autoResolve and wraps params in a RemoteRequestCall, then passes it to execute.
 */
package valvovia;

import android.content.Context;

public final class CloudApiClient extends ApiClientBase implements ClientApi {
    public static final TaggedHolder CLIENT_TELEMETRY_API;
    public static final TaggedHolder CLOUD_MESSAGING_API;

    static {
        ApiClientKey clientKey = new ApiClientKey(21);
        ApiClientBuilder clientBuilder = new ApiClientBuilder(0);
        CLIENT_TELEMETRY_API = new TaggedHolder("ClientTelemetry.API", clientBuilder, clientKey);
        ApiClientKey clientKey2 = new ApiClientKey(21);
        ApiClientBuilder clientBuilder2 = new ApiClientBuilder(1);
        CLOUD_MESSAGING_API = new TaggedHolder("CloudMessaging.API", clientBuilder2, clientKey2);
    }

    public PendingTask requestFeatures(RequestParams params) {
        TaskBuilder builder = TaskBuilder.builder();
        builder.features = new ApiDescriptor[]{CoroutineLauncher2.requiredFeature};
        builder.autoResolve = false;
        builder.call = new RemoteRequestCall(0, params);
        return execute(2, builder.build());
    }

    public CloudApiClient(Context context, TaggedHolder api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }
}
