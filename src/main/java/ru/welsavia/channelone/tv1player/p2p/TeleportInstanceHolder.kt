package ru.welsavia.channelone.tv1player.p2p

import com.dorsaren.core.TeleportApi
import com.dorsaren.sdk.TeleportDataSourceFactory

/**
 * Process-wide mutable slots; both stay null until some caller assigns them.
 */
object TeleportInstanceHolder {
    var teleportApi: TeleportApi? = null
    var dataSourceFactory: TeleportDataSourceFactory? = null
}
