/*
 * Converts the SDK's PeeringMode to the app's constant of the same name. The when has no else, so
 * a new SDK constant stops compilation here.
 */
package ru.welsavia.channelone.tv1player.p2p.teleport

import com.dorsaren.sdk.model.PeeringMode

fun PeeringMode.toPeeringMode() = when (this) {
    PeeringMode.OFF -> ru.welsavia.channelone.tv1player.p2p.PeeringMode.OFF
    PeeringMode.DOWNLOAD -> ru.welsavia.channelone.tv1player.p2p.PeeringMode.DOWNLOAD
    PeeringMode.UPLOAD -> ru.welsavia.channelone.tv1player.p2p.PeeringMode.UPLOAD
    PeeringMode.FULL -> ru.welsavia.channelone.tv1player.p2p.PeeringMode.FULL
}
