/*
 * Serializable update notice: enabled flag, minimum version and message; DEFAULT matches the
 * constructor defaults.
 */
package valvovia
import kotlinx.serialization.Serializable

@Serializable
data class AppUpdateInfo(
    val enabled: Boolean = false,
    val minVersion: String = "",
    val message: String = "",
) {
    companion object {
        @JvmField
        val DEFAULT = AppUpdateInfo(false, "", "")
    }
}
