package cloud.galvenor.mobile_sdk.models

/**
 * Why a Galvenor request failed: a status the server reported in its body, or a failure on this
 * side ([Unknown]).
 */
sealed class GalvenorError {

    data class Protocol(
        val statusCode: Int?,
        val status: String?,
        val errorMessage: String?,
        val errorId: String?,
        val httpStatusCode: Int?,
    ) : GalvenorError()

    data class InternalServer(
        val statusCode: Int?,
        val status: String?,
        val errorMessage: String?,
        val errorId: String?,
        val httpStatusCode: Int?,
    ) : GalvenorError()

    data class Validation(
        val statusCode: Int?,
        val status: String?,
        val validationMessages: List<Any?>,
    ) : GalvenorError()

    /** The server answered with no body, no status, or a status the SDK does not know. */
    data class UnknownServer(
        val statusCode: Int? = null,
        val status: String? = null,
        val errorMessage: String? = null,
        val errorId: String? = null,
        val httpStatusCode: Int? = null,
    ) : GalvenorError()

    data class Unknown(val throwable: Throwable? = null) : GalvenorError()
}
