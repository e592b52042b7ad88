/*
 * A serializable fact record. Every field has a default, so keys missing from the JSON decode to
 * 0, null, "" or false.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class FactApi(
    val id: Int = 0,
    val title: String? = null,
    val text: String? = null,
    val image: String = "",
    val isMain: Boolean = false
)
