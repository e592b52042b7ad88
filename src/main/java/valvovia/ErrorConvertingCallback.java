package valvovia;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback that ErrorConvertingCall hands its delegate. Every outcome reaches the caller's
 * callback as a successful Response holding an ApiResult, so a suspend caller never sees an
 * exception: a success is unwrapped with its HTTP code, an error response is converted, and a
 * transport failure becomes NetworkError (the network exceptions below) or UnknownError.
 */
public final class ErrorConvertingCallback implements Callback {
    private static final Class[] NETWORK_ERRORS = {
            SocketTimeoutException.class,
            UnknownHostException.class,
            ConnectException.class,
            SocketException.class,
            NoRouteToHostException.class,
            TimeoutException.class
    };

    public final Callback callback;
    public final ErrorConvertingCall call;

    public ErrorConvertingCallback(Callback callback, ErrorConvertingCall call) {
        this.callback = callback;
        this.call = call;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Response result;
        // A conversion failure becomes UnknownError, so the caller still gets a result.
        try {
            if (response.isSuccessful()) {
                result = ErrorConvertingCall.unwrapResponse(response);
            } else {
                result = this.call.convertErrorResponse(response);
            }
        } catch (Exception e) {
            if (LoggerHolder.logger == null) {
                throw new IllegalStateException("logger must be initialized first");
            }
            LoggerHolder.log(LogLevel.ERROR, LogTag.NETWORK, e, null);
            result = Response.success(new ApiResult.Error.UnknownError(e));
        }
        this.callback.onResponse(this.call, result);
    }

    @Override
    public final void onFailure(Call call, Throwable exception) {
        for (Class networkError : NETWORK_ERRORS) {
            if (networkError.isInstance(exception)) {
                this.callback.onResponse(this.call, Response.success(new ApiResult.Error.NetworkError(exception)));
                return;
            }
        }
        this.callback.onResponse(this.call, Response.success(new ApiResult.Error.UnknownError(exception)));
    }
}
