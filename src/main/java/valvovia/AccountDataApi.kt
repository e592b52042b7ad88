package valvovia

/**
 * Each field defaults to an empty string when not supplied.
 */
@Serializable2
data class AccountDataApi(
    val email: String = "",
    val phone: String = "",
    val fbUrl: String = "",
    val vkUrl: String = "",
    val okUrl: String = "",
    val yaUrl: String = "",
    val gpUrl: String = ""
)
