package ru.welsavia.channelone.tv1player.player.model

/**
 * Ad slot of the player. The names are the codes the remote config uses (matched upper-cased)
 * for positions such as adSkipButtonDisabledPositions.
 */
enum class AdType {
    PREROLL,
    MIDROLL,
    PAUSEROLL,
    CATCHUP_PREROLL,
    CATCHUP_MIDROLL,
    CATCHUP_PAUSEROLL
}
