package valvovia

/**
 * One process of the app as the session SDK reports it in [AndroidApplicationInfo]: its name,
 * pid, importance and whether it is the app's default process.
 */
data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean,
)
