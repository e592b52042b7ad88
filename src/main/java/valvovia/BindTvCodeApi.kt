/*
 * Serializable payload carrying one TV code string, which has no default value.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class BindTvCodeApi(val tvCode: String)
