package valvovia

/** Cause of a request that failed for any other reason; [throwable] is what was thrown. */
data class UnknownError(@JvmField val throwable: Throwable?) : Tag
