package com.belroro.repositories

fun <T: Any?> Result<T>.handleError(block: (NetErrorType) -> Unit) {
    val isServerError = isServerError()    // Check server error
    val isNetworkError = isNetworkError()  // Check network error

    // If both checks match, network wins; block is never called with NO_ERROR.
    val errorType = when {
        isNetworkError -> NetErrorType.NETWORK
        isServerError -> NetErrorType.SERVER
        else -> NetErrorType.NO_ERROR
    }

    if (isNetworkError || isServerError) {
        block(errorType)
    }
}

/** handleError that hands the result on, for chaining. */
fun <T: Any?> Result<T>.onError(block: (NetErrorType) -> Unit): Result<T> {
    handleError(block)
    return this
}
