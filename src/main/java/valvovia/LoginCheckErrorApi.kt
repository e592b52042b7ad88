/*
 * A serializable error entry with param, value and msg strings, each empty when absent.
 */
package valvovia
import kotlinx.serialization.Serializable

@Serializable
data class LoginCheckErrorApi(
    val param: String = "",
    val value: String = "",
    val msg: String = ""
) {
    companion object
}
