/*
 * Carries a duration, three nullable Traffic figures and a nullable error message.
 */
package ru.welsavia.channelone.tv1player.p2p

data class PeerToPeerStats(
    val duration: Long,
    val cdn: Traffic?,
    val pdn: Traffic?,
    val upload: Traffic?,
    val errorMessage: String?,
) {
    /**
     * An empty companion lets extension functions be declared on PeerToPeerStats itself.
     */
    companion object
}
