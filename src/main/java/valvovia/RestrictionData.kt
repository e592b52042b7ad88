/*
 * Plain data that pairs a list of restrictions with a timestamp value.
 */
package valvovia

internal data class RestrictionData(
    val restrictions: List<Restriction>,
    val currentTimestamp: Long
) {
    companion object
}
