/*
 * Sealed set of two ad priority sources, MAIN and EPG.
 */
package ru.welsavia.channelone.tv1player.ad

internal sealed class AdsPriority {
    companion object {}

    object MAIN : AdsPriority()

    object EPG : AdsPriority()
}
