/*
 * Serializable holder for two analytics hash strings and a max-age for each; keys missing from the
 * input decode to empty strings or zero.
 */
package valvovia
import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsHashApi(
    val hashLong: String = "",
    val hashSess: String = "",
    val hashLongMaxAge: Long = 0L,
    val hashSessMaxAge: Long = 0L,
) {
    /**
     * Builds the same text a data class would print, joined from two string pieces.
     */
    override fun toString(): String {
        val builder =
            "AnalyticsHashApi(hashLong=$hashLong, hashSess=$hashSess, hashLongMaxAge="
        return builder + hashLongMaxAge + ", hashSessMaxAge=" + hashSessMaxAge + ")"
    }


    companion object
}
