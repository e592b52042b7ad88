/*
 * Holds one span from beginTs to endTs with country and geo allow and forbid lists and a
 * broadcasting flag.
 */
package ru.welsavia.channelone.tv1player.player.model

data class Restriction(
    val beginTs: Long,
    val endTs: Long,
    val allowedCountries: ArrayList<String>,
    val allowedGeo: ArrayList<String>,
    val forbiddenCountries: ArrayList<String>,
    val forbiddenGeo: ArrayList<String>,
    val broadcastingAllowed: Boolean
) {
    /**
     * An empty companion lets extension functions hang off Restriction.
     */
    internal companion object
}
