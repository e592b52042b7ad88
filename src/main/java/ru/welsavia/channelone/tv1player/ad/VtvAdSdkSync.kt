/*
 * Turns the ad SDK's load and show into suspending calls. prepareAd and playAd start the SDK
 * action and then wait on a rendezvous channel. The wait ends when onPrepared or onPlayed sends a
 * value from a coroutine launched on the main dispatcher under a supervisor job. Each wait
 * consumes one matching callback.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import tv.valvoro.ads.VtvAdSdk

class VtvAdSdkSync : CoroutineScope {
    internal val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var adSdk: VtvAdSdk? = null

    private val preparedChannel = Channel<Boolean>()
    private val playedChannel = Channel<Unit>()

    suspend fun prepareAd(): Boolean {
        // Without an SDK instance false is returned here, so the receive below does not wait forever
        adSdk?.load() ?: return false
        return preparedChannel.receive()
    }

    private suspend fun sendPrepared(ad: Boolean) {
        preparedChannel.send(ad)
    }

    suspend fun playAd(adStart: Long?) {
        // With no SDK set this returns at once instead of waiting for onPlayed.
        adSdk?.show(adStart) ?: return
        playedChannel.receive()
    }

    private suspend fun sendPlayed() {
        playedChannel.send(Unit)
    }

    fun onPrepared(isPrepared: Boolean) {
        // The send suspends until a prepareAd call receives, so a callback with no waiter stays
        // pending here.
        launch {
            preparedChannel.send(isPrepared)
        }
    }

    fun onPlayed() {
        launch {
            playedChannel.send(Unit)
        }
    }
}
