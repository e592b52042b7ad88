/*
 * Serializable account contact record with an email, a phone and five URL fields, each defaulting
 * to an empty string.
 */
package valvovia
import kotlinx.serialization.Serializable

@Serializable
data class AccountDataApi(
    val email: String = "",
    val phone: String = "",
    val fbUrl: String = "",
    val vkUrl: String = "",
    val okUrl: String = "",
    val yaUrl: String = "",
    val gpUrl: String = ""
)
