/*
 * Bridges one Retrofit call to a suspended coroutine: a successful response resumes it with the
 * Response, while HTTP error codes and transport failures resume it with an exception.
 */
package valvovia;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.coroutines.Continuation;

import kotlin.Result;
import kotlin.ResultKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.welsavia.channelone.tv1player.util.HttpRequestException;

public final class RetrofitContinuationCallback implements Callback {
    public final Continuation continuation;

    public RetrofitContinuationCallback(Continuation<? super Response<Object>> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        Throwable timeOutException;
        // getClass on null throws NullPointerException, which makes both arguments required.
        call.getClass();
        error.getClass();
        // Timeouts and unknown hosts are reported as HTTP 504 and 404.
        if (error instanceof SocketTimeoutException) {
            timeOutException = new HttpRequestException(504);
        } else if (error instanceof UnknownHostException) {
            timeOutException = new HttpRequestException(404);
        } else {
            // Any other throwable, such as a plain IOException, is passed through unchanged.
            timeOutException = error;
        }
        Continuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(ResultKt.createFailure(timeOutException));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        call.getClass();
        response.getClass();
        Continuation continuation = this.continuation;
        // isSuccessful covers codes 200 to 299; a 500 response becomes HttpRequestException(500).
        boolean successful = response.isSuccessful();
        Result.Companion companion = Result.Companion;
        if (successful) {
            // The Response itself is the success value of the Result.
            continuation.resumeWith(response);
            return;
        }
        continuation.resumeWith(ResultKt.createFailure(new HttpRequestException(response.code())));
    }
}
