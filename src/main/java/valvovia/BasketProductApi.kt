/*
 * Serializable basket product payload in which every field defaults to an empty string, zero or an
 * empty list.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
private data class BasketProductApi(
    val tariffUrl: String = "",
    val quantity: Long = 0,
    val paywall: String = "",
    val options: List<String> = listOf(),
    val optionsCode: List<String> = listOf(),
)
