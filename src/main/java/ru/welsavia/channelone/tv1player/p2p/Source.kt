package ru.welsavia.channelone.tv1player.p2p

/**
 * Where a segment came from as the player's listeners see it: the peer network, the CDN, or not
 * reported.
 */
enum class Source {
    PDN,
    CDN,
    UNKNOWN
}
