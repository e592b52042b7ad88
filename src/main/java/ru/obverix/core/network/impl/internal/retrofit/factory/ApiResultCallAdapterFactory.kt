/*
 * Plugs into Retrofit so that asynchronous calls declared to return ApiResult always complete
 * through onResponse, carrying Success, HttpError, NetworkError or UnknownError. The get method
 * accepts only Call<ApiResult<T, E>> return types and builds a converter for E, and
 * ResultCallAdapter wraps each call in a ResultCall. Its enqueue hands the delegate a
 * ResultCallbackWrapper, which maps successful responses, error statuses and transport failures.
 * Error paths log through AppLogger, which must be set before any call fails.
 */
package ru.obverix.core.network.impl.internal.retrofit.factory

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import valvovia.ApiResult
import valvovia.AppLogger
import valvovia.LogLevel
import valvovia.LogScope
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * A Retrofit adapter that converts the Call into a Result sealed class.
 */
class ApiResultCallAdapterFactory : CallAdapter.Factory() {

    companion object {
        /**
         * Matched with isInstance, so subclasses of these exceptions also count as network errors.
         */
        private val networkErrors =
            listOf(
                SocketTimeoutException::class,
                UnknownHostException::class,
                ConnectException::class,
                SocketException::class,
                NoRouteToHostException::class,
                TimeoutException::class
            )
    }

    /**
     * Returning null lets other factories handle the type; suspend functions reach Retrofit as
     * Call<ApiResult<...>>.
     */
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        // Index 0 is the Call's argument, for example ApiResult<ShowcaseApi, DefaultApiError>.
        val containerType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (containerType !is ParameterizedType) return null
        if (containerType.rawType != ApiResult::class.java) return null

        // Argument 1 is the error type E, such as DefaultApiError, so error bodies are parsed with
        // whichever converter Retrofit has for it.
        val errorBodyConverter =
            retrofit.responseBodyConverter<Any>(containerType.actualTypeArguments[1], annotations)

        return ResultCallAdapter(containerType, errorBodyConverter)
    }

    private class ResultCallAdapter(
        private val resultType: ParameterizedType,
        private val errorBodyConverter: Converter<ResponseBody, Any>
    ) : CallAdapter<Any, Any> {

        /**
         * Retrofit parses a successful body as this full ApiResult type, not as T alone.
         */
        override fun responseType(): Type {
            return resultType
        }

        override fun adapt(call: Call<Any>): Any {
            // The cast holds because get only builds adapters for ApiResult return types.
            @Suppress("UNCHECKED_CAST")
            return ResultCall(call as Call<ApiResult<*, *>>, errorBodyConverter)
        }
    }

    private class ResultCall(
        private val delegate: Call<ApiResult<*, *>>,
        private val errorBodyConverter: Converter<ResponseBody, Any>
    ) : Call<ApiResult<*, *>> {

        override fun clone(): Call<ApiResult<*, *>> {
            // The clone keeps the error converter, so a repeated call maps results the same way.
            return ResultCall(delegate.clone(), errorBodyConverter)
        }

        override fun execute(): Response<ApiResult<*, *>> {
            // Synchronous execution returns the delegate's response unchanged; only enqueue
            // applies the mapping.
            return delegate.execute()
        }

        override fun enqueue(callback: Callback<ApiResult<*, *>>) {
            try {
                delegate.enqueue(ResultCallbackWrapper(callback, this))
            } catch (e: Exception) {
                callback.onResponse(this, Response.success(ApiResult.Error.UnknownError(e)))
            }
        }

        override fun isExecuted(): Boolean {
            return delegate.isExecuted
        }

        override fun cancel() {
            delegate.cancel()
        }

        override fun isCanceled(): Boolean {
            return delegate.isCanceled
        }

        override fun request(): Request {
            return delegate.request()
        }

        override fun timeout(): Timeout {
            return delegate.timeout()
        }

        /**
         * Wraps the status code and the error body parsed as E into an HttpError, returned as a
         * successful Response.
         */
        private fun convertErrorResponse(response: Response<ApiResult<*, *>>): Response<ApiResult<*, *>> {
            return try {
                Response.success<ApiResult<*, *>>(
                    ApiResult.Error.HttpError(
                        response.code(),
                        errorBodyConverter.convert(
                            response.errorBody()!!.let {
                                // Conversion reads a peeked copy of the source, so the original
                                // error body stays unread for the fallback below.
                                it.source().peek().asResponseBody(it.contentType(), it.contentLength())
                            }
                        ) ?: error("Invalid format for error response")
                    )
                )
            } catch (e: Exception) {
                // If conversion fails or yields null, the error is logged and the raw body text is
                // used instead; a null error body throws, which onResponse turns into
                // UnknownError.
                val logger = AppLogger.logger ?: error("logger must be initialized first")
                logger.log(LogLevel.ERROR, LogScope.Network, e, null)
                Response.success<ApiResult<*, *>>(
                    ApiResult.Error.HttpError(
                        response.code(),
                        response.errorBody()?.string() ?: error("Empty error response")
                    )
                )
            }
        }

        companion object {
            /**
             * Rebuilds Success with the HTTP code, so 200 with a parsed value gives Success(200,
             * value); a null body, as Retrofit gives for 204, becomes Success(204, Unit).
             */
            fun unwrapSuccessResponse(response: Response<ApiResult<*, *>>): Response<ApiResult<*, *>> {
                val body = response.body()
                return when {
                    body is ApiResult.Success -> Response.success(
                        ApiResult.Success(response.code(), body.value)
                    )
                    body == null -> Response.success(
                        ApiResult.Success(response.code(), Unit)
                    )
                    else -> Response.success(body)
                }
            }
        }

        /**
         * Reports results against the wrapping ResultCall rather than the delegate.
         */
        class ResultCallbackWrapper(
            private val callback: Callback<ApiResult<*, *>>,
            private val resultCall: ResultCall
        ) : Callback<ApiResult<*, *>> {

            @Suppress("TooGenericExceptionCaught", "SwallowedException")
            override fun onResponse(
                call: Call<ApiResult<*, *>>,
                response: Response<ApiResult<*, *>>
            ) {
                val result = try {
                    // isSuccessful covers 2xx codes; anything else becomes an HttpError.
                    if (response.isSuccessful) {
                        unwrapSuccessResponse(response)
                    } else {
                        resultCall.convertErrorResponse(response)
                    }
                } catch (e: Exception) {
                    // Any exception during mapping is logged and delivered as UnknownError, so the
                    // caller's onFailure is never reached.
                    val logger = AppLogger.logger ?: error("logger must be initialized first")
                    logger.log(LogLevel.ERROR, LogScope.Network, e, null)
                    Response.success<ApiResult<*, *>>(ApiResult.Error.UnknownError(e))
                }
                callback.onResponse(resultCall, result)
            }

            override fun onFailure(call: Call<ApiResult<*, *>>, exception: Throwable) {
                // For example, an UnknownHostException becomes NetworkError, while a body parsing
                // exception becomes UnknownError.
                if (networkErrors.any { it.isInstance(exception) }) {
                    callback.onResponse(
                        resultCall,
                        Response.success(ApiResult.Error.NetworkError(exception))
                    )
                } else {
                    callback.onResponse(
                        resultCall,
                        Response.success(ApiResult.Error.UnknownError(exception))
                    )
                }
            }
        }
    }
}
