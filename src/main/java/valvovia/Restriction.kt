/*
 * Holds a begin and end time window, allowed and forbidden country and geo lists, and a
 * broadcasting flag. The times default to 0 and the flag to false.
 */
package valvovia

data class Restriction(
    val beginTs: Long = 0L,
    val endTs: Long = 0L,
    val allowedCountries: List<String>,
    val allowedGeo: List<String>,
    val forbiddenCountries: List<String>,
    val forbiddenGeo: List<String>,
    val broadcastingAllowed: Boolean = false,
) {
    companion object
}
