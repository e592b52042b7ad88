/*
 * An API client that wraps a query string in a QueryCall, builds it and executes it under id 0,
 * returning the pending task.
 */
package valvovia;

import android.content.Context;
import android.util.Pair;

public final class SearchRequestLoader extends ApiClient {
    public static final int defaultId = 0;

    static {
        Pair.create(new ApiFeature(3), FlowMapper2.wrap(null));
    }

    public SearchRequestLoader(Context context, TaggedHolder taggedHolder, ApiOptions options, ApiSettings settings) {
        super(context, taggedHolder, options, settings);
    }

    public final PendingTask fetchByQuery(String str) {
        CallBuilder builder = CallBuilder.builder();
        // The call must be set before build, because build packages whatever call the builder
        // holds.
        builder.call = new QueryCall(str);
        return execute(defaultId, builder.build());
    }
}
