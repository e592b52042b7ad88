/*
 * Adapts a Retrofit Callback to a cancellable continuation. Each callback resumes the continuation
 * once, with either the Response or a failure.
 */
package valvovia;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.Result;
import kotlin.ResultKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.welsavia.channelone.tv1player.util.HttpRequestException;

public final class RetrofitContinuationCallback2 implements Callback {
    /**
     * This is the continuation that whichever callback Retrofit invokes resumes.
     */
    public final CancellableContinuation continuation;

    public RetrofitContinuationCallback2(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        // Timeouts become HttpRequestException(504) and unknown hosts HttpRequestException(404);
        // every other throwable is resumed as a failure unchanged.
        if (t instanceof SocketTimeoutException) {
            Result.Companion companion = Result.Companion;
            Object failure = ResultKt.createFailure(new HttpRequestException(504));
            this.continuation.resumeWith(failure);
        } else if (t instanceof UnknownHostException) {
            Result.Companion companion = Result.Companion;
            Object failure = ResultKt.createFailure(new HttpRequestException(404));
            this.continuation.resumeWith(failure);
        } else {
            Result.Companion companion = Result.Companion;
            Object failure = ResultKt.createFailure(t);
            this.continuation.resumeWith(failure);
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // isSuccessful covers status codes 200 to 299, and in that case the success value is the
        // Response itself. Any other code, such as 500, resumes with an HttpRequestException
        // carrying that code.
        if (response.isSuccessful()) {
            Result.Companion companion = Result.Companion;
            this.continuation.resumeWith(response);
        } else {
            Result.Companion companion = Result.Companion;
            Object failure = ResultKt.createFailure(new HttpRequestException(response.code()));
            this.continuation.resumeWith(failure);
        }
    }
}
