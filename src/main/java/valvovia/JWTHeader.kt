/*
 * Serializable JWT header; missing fields decode to empty strings, as in EMPTY.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class JWTHeader(
    val alg: String = "",
    val typ: String = "",
) {
    companion object {
        val EMPTY = JWTHeader()
    }
}
