package ru.welsavia.channelone.tv1player.p2p

import android.content.Context
import com.dorsaren.core.TeleportApi
import com.dorsaren.sdk.TeleportDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration

/**
 * Process-wide mutable slots; both stay null until some caller assigns them.
 */
object TeleportInstanceHolder {
    var teleportApi: TeleportApi? = null
    var dataSourceFactory: TeleportDataSourceFactory? = null

    /**
     * The Teleport source for a stream played with [configuration]. It needs a running engine
     * (teleportApi); the factory made for it is kept and shared. Until an engine is set the
     * segments load directly, so playback does not depend on the P2P engine. The configuration
     * and the buffered-duration reader are what starting an engine takes; this holder starts none.
     */
    fun getDataSourceFactory(
        configuration: ValvoroTeleportConfiguration,
        bufferedDurationMs: () -> Long,
        context: Context,
    ): DataSource.Factory {
        dataSourceFactory?.let { return it }
        val api = teleportApi ?: return DefaultDataSource.Factory(context)
        return TeleportDataSourceFactory(api).also { dataSourceFactory = it }
    }
}
