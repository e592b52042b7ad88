/*
 * Implements the SDK's StatsCallback with an empty class body and no state.
 */
package ru.welsavia.channelone.tv1player.p2p.teleport

import com.dorsaren.sdk.interfaces.StatsCallback

class StatsCallbacksImpl : StatsCallback {
}
