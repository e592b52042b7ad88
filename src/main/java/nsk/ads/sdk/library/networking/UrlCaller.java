/*
 * Performs one blocking HTTP GET for a fixed URL inside a Kotlin coroutine and resolves to a
 * Boolean saying whether the server answered with a success status. create binds a fresh instance
 * to a new continuation, and invoke runs it with Unit as input. invokeSuspend then sends the
 * request, logs status, message and body, and turns I/O, URL and other exceptions into false.
 */
package nsk.ads.sdk.library.networking;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import nsk.ads.sdk.library.configurator.utils.Logger2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UrlCaller extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final OkHttpClient client;

    public UrlCaller(String url, OkHttpClient client, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.url = url;
        this.client = client;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UrlCaller(this.url, this.client, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope2, Object continuation) {
        return ((UrlCaller) create((CoroutineScope) coroutineScope2, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String url = this.url;
        // If the resumed result is a failure, this rethrows it before any request is made.
        ResultKt.throwOnFailure(result);
        boolean success = false;
        try {
            Request request = new Request.Builder().url(url).build();
            // execute blocks the calling thread until the response arrives.
            Response response = this.client.newCall(request).execute();
            boolean successful;
            try {
                ResponseBody body = response.body();
                // The whole body is read into a String before the status check so it can be logged
                // for both outcomes; a null body is logged as null.
                String string = body != null ? body.string() : null;
                if (response.isSuccessful()) {
                    Logger2.log("UrlCaller response for " + url + ": SUCCESS, Code: " + response.code() + ", Message: " + response.message() + ", Body: " + string);
                    successful = true;
                } else {
                    Logger2.log(">>> UrlCaller response for " + url + ": FAILED, Code: " + response.code() + ", Message: " + response.message() + ", Body: " + string);
                    successful = false;
                }
            } catch (Throwable th) {
                // Close the response, keeping the original failure, then rethrow
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            response.close();
            // This is set only after the response is closed, so a failure while reading leaves the
            // result false.
            success = successful;
        } catch (IOException e) {
            Logger2.log("UrlCaller: IOException for " + url + " - " + e.getMessage());
        } catch (IllegalArgumentException e) {
            // Request.Builder.url rejects a malformed URL with this exception, which ends in false
            // instead of failing the coroutine.
            Logger2.log("UrlCaller: IllegalArgumentException for " + url + " - " + e.getMessage() + ". Invalid URL?");
        } catch (Exception e) {
            Logger2.log("UrlCaller: Generic Exception for " + url + " - " + e.getMessage());
        }
        // The value is autoboxed to Boolean as the coroutine's result.
        return success;
    }



}
