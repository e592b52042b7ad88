/*
 * Holds an API endpoint, a token and string parameters in a map.
 */
package valvovia

data class SocdemParams(
    val apiUrl: String?,
    val token: String?,
    val socdemParamsMap: Map<String, String>,
) {
    override fun toString(): String =
        "Socdem(apiUrl=$apiUrl, token=$token, socdemParamsMap=$socdemParamsMap)"
}
