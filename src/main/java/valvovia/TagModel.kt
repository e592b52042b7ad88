/*
 * Serializable tag made of an id and a name, both optional when decoding.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class TagApi(
    val id: Int = 0,
    val name: String = ""
)
