/*
 * Serializable settings that toggle a button and carry deep link info, with defaults used when
 * fields are absent.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class HboMaxApi(
    val showButton: Boolean = false,
    val deepLinks: HboMaxDeeplinkInfo = HboMaxDeeplinkInfo.DEFAULT,
) {
    companion object {
        val DEFAULT = HboMaxApi()
    }
}
