package valvovia

/**
 * What a suspend Retrofit call declared as ApiResult<T, E> returns once
 * ApiResultCallAdapterFactory has wrapped it: the body with the HTTP status on success, or one of
 * three failures (an HTTP error with its body decoded as E, a transport failure, anything else).
 * Written from the call adapter and the data-source callers; it never throws.
 */
sealed class ApiResult<out T, out E> {

    data class Success<out T>(@JvmField val code: Int, @JvmField val value: T) : ApiResult<T, Nothing>() {
        val data: T get() = value
    }

    sealed class Error<out E> : ApiResult<Nothing, E>() {

        data class HttpError<out E>(@JvmField val code: Int, @JvmField val body: E?) : Error<E>() {
            val errorBody: E? get() = body
        }

        data class NetworkError(@JvmField val error: Throwable) : Error<Nothing>()

        data class UnknownError(@JvmField val error: Throwable) : Error<Nothing>()
    }
}

/** The short names the callers use for ApiResult and its cases. */
typealias t30<T, E> = ApiResult<T, E>
typealias ApiSuccess<T> = ApiResult.Success<T>
typealias ApiError<E> = ApiResult.Error<E>
typealias ApiHttpError<E> = ApiResult.Error.HttpError<E>
typealias ApiNetworkError = ApiResult.Error.NetworkError
typealias ApiUnknownError = ApiResult.Error.UnknownError
