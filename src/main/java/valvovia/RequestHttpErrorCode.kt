/*
 * Carries a failed request's HTTP status code, its URL and the exception that caused the failure.
 */
package valvovia

data class RequestHttpErrorCode(
    val code: Int,
    val url: String,
    val ex: Exception
): RequestFailure
