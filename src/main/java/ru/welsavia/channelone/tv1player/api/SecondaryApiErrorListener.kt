package ru.welsavia.channelone.tv1player.api

/**
 * onErrorWithCode has defaults, so callers may pass only the code.
 */
interface SecondaryApiErrorListener {

    /**
     * @param message  Description of the error (e.g. this may be the exception message).
     * @param throwable   The exception.
     */
    fun onError(message: String?, throwable: Throwable?)

    /**
     * @param code Error code.
     * @param message  Description of the error (e.g. this may be the exception message).
     * @param throwable   The exception.
     */
    fun onErrorWithCode(code: Int, message: String? = null, throwable: Throwable? = null)

    /**
     * Both methods do nothing, for callers that must pass a listener but ignore errors.
     */
    object Empty : SecondaryApiErrorListener {
        override fun onError(message: String?, throwable: Throwable?) {}

        override fun onErrorWithCode(code: Int, message: String?, throwable: Throwable?) {}
    }
}
