/*
 * Closed set of throwable ad-error cases, each pairing fixed or caller-given message text with a
 * numeric errorCode; the numbers up to 900 follow the VAST error-code scheme named in the
 * messages. All cases are internal, so code outside the module sees only the sealed base and its
 * errorCode. Callers throw or pass an instance and read errorCode to report it.
 */
package ru.valvoro.models

/**
 * Being sealed, a when over these cases can be exhaustive without an else branch.
 */
sealed class ErrorTracking : Throwable() {

    abstract val errorCode: Int

    internal class XmlParsingError : ErrorTracking() {
        override val message: String
            get() = "VAST XML parsing error"

        override val errorCode: Int
            get() = 100
    }

    internal class VastValidationError : ErrorTracking() {
        override val message: String
            get() = "VAST schema validation error"

        override val errorCode: Int
            get() = 101
    }

    internal class RequestErrorOrTimeout : ErrorTracking() {
        override val message: String
            get() = "VAST redirect timeout reached"

        override val errorCode: Int
            get() = 301
    }

    internal class WrapperNestingLimitError : ErrorTracking() {
        override val message: String
            get() = "Wrapper limit reached"

        override val errorCode: Int
            get() = 302
    }

    internal class EmptyVastError : ErrorTracking() {
        override val message: String
            get() = "Empty VAST response returned"

        override val errorCode: Int
            get() = 303
    }

    internal class MediaFileNotFoundError : ErrorTracking() {
        override val message: String
            get() = "MediaFile not found"

        override val errorCode: Int
            get() = 401
    }

    internal class UnsupportedMediaFileError : ErrorTracking() {
        override val message: String
            get() = "VAST response declared unsupported MIME types for all MediaFiles"

        override val errorCode: Int
            get() = 403
    }

    internal class MediaFilePlayingError : ErrorTracking() {
        override val message: String
            get() = "MediaFile display error"

        override val errorCode: Int
            get() = 405
    }

    internal class UndefinedVastError : ErrorTracking() {
        override val message: String
            get() = "Undefined VAST 3 error"

        override val errorCode: Int
            get() = 900
    }

    /**
     * Only case whose message may be null; Throwable.message is String?, so the override keeps
     * that type.
     */
    internal class GeneralVpaidError(override val message: String?) : ErrorTracking() {
        override val errorCode: Int
            get() = 901
    }

    internal class NotEnoughTimeInAdSlot : ErrorTracking() {
        /**
         * Stored once at construction instead of through a getter; the text is the same either
         * way.
         */
        override val message: String = "Not enough time in ad slot"

        override val errorCode: Int
            get() = 1010
    }

    /**
     * Caller-supplied text, non-null unlike GeneralVpaidError.
     */
    internal class VpaidCorsError(override val message: String) : ErrorTracking() {
        override val errorCode: Int
            get() = 1020
    }
}
