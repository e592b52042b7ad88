package ru.welsavia.channelone.tv1player.p2p

/**
 * P2P mode as the player reports it; UNKNOWN stands for a mode the engine did not report.
 */
enum class PeeringMode {
    OFF,
    DOWNLOAD,
    UPLOAD,
    FULL,
    UNKNOWN,
}
