/*
 * Serializable error pair of parameter and message, both nullable, defaulting blank.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class BindTvErrorApi(
    val param: String? = "",
    val msg: String? = ""
) {
    companion object
}
