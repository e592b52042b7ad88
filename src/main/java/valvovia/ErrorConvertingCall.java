package valvovia;

import java.io.IOException;

import kotlin.Unit;

import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Retrofit Call wrapper. Only enqueue changes behavior; clone wraps the delegate's clone, and
 * every other method forwards to the delegate.
 */
public final class ErrorConvertingCall implements Call {
    public final Call delegate;
    public final Converter converter;

    public ErrorConvertingCall(Call call, Converter converter) {
        this.delegate = call;
        this.converter = converter;
    }

    /**
     * Normalizes a successful body. An ApiSuccess is rebuilt with the HTTP code, a null body
     * becomes ApiSuccess with Unit, and other ApiResult values pass through. Example: a 204 with
     * no body gives ApiSuccess(204, Unit).
     */
    public static Response unwrapResponse(Response response) {
        Object obj;
        ApiResult apiResult = (ApiResult) response.body();
        if (apiResult instanceof ApiResult.Success) {
            obj = new ApiResult.Success(response.code(), ((ApiResult.Success) apiResult).value);
        } else if (apiResult == null) {
            obj = new ApiResult.Success(response.code(), Unit.INSTANCE);
        } else {
            return Response.success(apiResult);
        }
        return Response.success(obj);
    }

    @Override // retrofit2.Call
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final Call clone() {
        // Wraps the delegate's clone, so calls on the clone get the same conversions.
        return new ErrorConvertingCall(this.delegate.clone(), this.converter);
    }

    @Override // retrofit2.Call
    public final void enqueue(Callback callback) {
        try {
            // If enqueue throws synchronously, callback.onResponse receives a successful Response
            // wrapping UnknownError; onFailure is not called.
            this.delegate.enqueue(new ErrorConvertingCallback(callback, this));
        } catch (Exception e) {
            callback.onResponse(this, Response.success(new ApiResult.Error.UnknownError(e)));
        }
    }

    @Override // retrofit2.Call
    public final Response execute() throws IOException {
        // Forwarded without the conversions that enqueue applies.
        return this.delegate.execute();
    }

    @Override // retrofit2.Call
    public final boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override // retrofit2.Call
    public final boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override // retrofit2.Call
    public final Request request() {
        return this.delegate.request();
    }

    @Override // retrofit2.Call
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    /**
     * Wraps an error response in a successful Response holding an HttpError with the HTTP code.
     */
    public final Response convertErrorResponse(Response response) throws IOException {
        ApiResult.Error.HttpError failureResult;
        ResponseBody responseBody = response.errorBody();
        // A missing or empty error body gives a null payload, and the converter is not called.
        if (responseBody == null || responseBody.source().exhausted()) {
            failureResult = new ApiResult.Error.HttpError(response.code(), null);
        } else {
            try {
                Converter converter = this.converter;
                ResponseBody errorBody = response.errorBody();
                Object convert = converter.convert(errorBody);
                // A null conversion is treated like any other conversion failure.
                if (convert == null) {
                    throw new IllegalStateException("Invalid format for error response");
                }
                failureResult = new ApiResult.Error.HttpError(response.code(), convert);
            } catch (Exception e) {
                LogTag logTag = LogTag.NETWORK;
                // On conversion failure the logger must already be set. If it is not, this throws
                // "logger must be initialized first" (as the live ResultCall does).
                if (LoggerHolder.logger != null) {
                    LoggerHolder.log(LogLevel.ERROR, logTag, e, null);
                    failureResult = new ApiResult.Error.HttpError(response.code(), null);
                } else {
                    throw new IllegalStateException("logger must be initialized first");
                }
            }
        }
        return Response.success(failureResult);
    }
}
