/*
 * Chains follow-up Task work after an earlier Task, choosing one of two continuations by mode.
 * Both forward a failure as a failed Task carrying the original exception; on success, mode 0
 * turns a pair of strings into a registration API call using the Firebase app's settings, and any
 * other mode turns a token into a task from the owner's provider holder. Follow-up callbacks run
 * on the given executor.
 */
package valvovia;

import android.util.Pair;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutorService;

public final class TaskContinuation implements TaskSuccessMapper {
    // Selects which of the two continuations this instance runs.
    public final int mode;
    public final ExecutorService executor;
    public final BidiLineResolver owner;

    public TaskContinuation(BidiLineResolver bidiLineResolver, ExecutorService executorService, int mode) {
        this.mode = mode;
        this.owner = bidiLineResolver;
        this.executor = executorService;
    }

    @Override
    public final Object awaitResult(Task template) {
        Task task;
        int i = this.mode;
        ExecutorService executorService = this.executor;
        BidiLineResolver bidiLineResolver = this.owner;
        switch (i) {
            case 0:
                // Failure skips all work below and returns an already failed task.
                if (!template.isSuccessful()) {
                    task = FlowMapper2.forException(BidiLineResolver.getTaskException(template));
                } else {
                    // The result must be a Pair of two strings; first is also handed to the
                    // success callback.
                    String first = (String) ((Pair) template.getResult()).first;
                    String second = (String) ((Pair) template.getResult()).second;
                    FirebaseApp firebaseApp = (FirebaseApp) bidiLineResolver.app;
                    firebaseApp.ensureActive();
                    AppOptions appOptions = firebaseApp.options;
                    String apiKey = appOptions.apiKey;
                    firebaseApp.ensureActive();
                    String applicationId = appOptions.applicationId;
                    String appIdentifier = io.sentry.android.core.f2.c(firebaseApp);
                    // Bundles the app identifier, application id and API key with the two strings
                    // into the request payload.
                    Fragment2 fragment2 = new Fragment2(appIdentifier, applicationId, apiKey, first, second);
                    OptionalModuleApi optionalModuleApi = bidiLineResolver.provider;
                    // The provider is cast to CloudApiClient, so it must be one whenever mode is
                    // 0.
                    CloudApiClient cloudApiClient = (CloudApiClient) optionalModuleApi;
                    TaskApiBuilder b = TaskApiBuilder.builder();
                    b.features = new ApiDescriptor[]{Features.REGISTRATION_API};
                    b.runner = new JsWebViewHolder(10, optionalModuleApi, fragment2);
                    b.featureId = 39001;
                    task = cloudApiClient.execute(0, b.build()).onSuccessTask(executorService, new io.sentry.android.fragment.c(first, 1));
                }
                return task;
            // Any mode other than 0 lands here.
            default:
                if (!template.isSuccessful()) {
                    task = FlowMapper2.forException(BidiLineResolver.getTaskException(template));
                } else {
                    // The result must be a TokenResult; its token is passed with the owner into
                    // the continuation.
                    String token = ((TokenResult) template.getResult()).token;
                    task = ((ProviderClient) (ProviderHolder) bidiLineResolver.providerHolder).getTask().continueWithTask(executorService, new io.sentry.android.fragment.c(bidiLineResolver, token));
                }
                return task;
        }
    }
}
