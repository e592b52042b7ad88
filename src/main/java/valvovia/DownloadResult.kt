package valvovia

/**
 * Outcome of a call of the older repositories: the data, or the error state that stands in for
 * it. Written from its callers (ParentControlRepository, ConsumeDownloadJob, ResultStateLambda),
 * which build DownloadSuccess(data) or DownloadFailure(error) and branch on the two.
 */
sealed interface DownloadResult<out T>

/** The call succeeded with [data]. */
data class DownloadSuccess<out T>(@JvmField val data: T) : DownloadResult<T>

/** The call failed; [error] is the error state callers inspect (a TransportFailure, MissingAccountIdError, ...). */
data class DownloadFailure(@JvmField val error: Any) : DownloadResult<Nothing>
