package com.npaw.analytics.video

import android.annotation.SuppressLint
import com.npaw.analytics.video.ads.AdAdapter
import com.npaw.analytics.video.player.PlayerAdapter

/**
 * Every callback has an empty default body, so subclasses override only the events they need. Pre
 * and Post variants are called around the same adapter step. The register callbacks receive the
 * previous and the new adapter, and either may be null.
 */
@SuppressLint("DDLintContextComplying")
// Extend methods when needed
// Don't forget to correctly extend and create usages for abstract classes/multiple inheritance
abstract class VideoAdapterLifecycleListener {

    /**
     * @param videoAdapter New video adapter.
     */
    open fun onVideoAdapterCreated(videoAdapter: VideoAdapter) {
    }

    /**
     * @param videoAdapter Old new video adapter.
     */
    open fun onVideoAdapterPreDestroyed(videoAdapter: VideoAdapter) {
    }

    /**
     * @param videoAdapter Old new video adapter.
     */
    open fun onVideoAdapterPostDestroyed(videoAdapter: VideoAdapter) {
    }

    /**
     * @param videoAdapter Video adapter.
     */
    open fun onVideoAdapterPreStarted(videoAdapter: VideoAdapter) {
    }

    /**
     * @param videoAdapter Video adapter.
     */
    open fun onVideoAdapterPostStarted(videoAdapter: VideoAdapter) {
    }

    /**
     * @param videoAdapter Video adapter.
     */
    open fun onVideoAdapterPreStop(videoAdapter: VideoAdapter) {
    }

    /**
     * @param videoAdapter Video adapter.
     */
    open fun onVideoAdapterPostStop(videoAdapter: VideoAdapter) {
    }

    /**
     * @param videoAdapter Video adapter.
     * @param prevPlayerAdapter Previous player adapter.
     * @param newPlayerAdapter New player adapter.
     */
    open fun onPlayerAdapterPreRegister(
        videoAdapter: VideoAdapter,
        prevPlayerAdapter: PlayerAdapter<*>?,
        newPlayerAdapter: PlayerAdapter<*>?
    ) {
    }

    /**
     * @param videoAdapter Video adapter.
     * @param prevPlayerAdapter Previous player adapter.
     * @param newPlayerAdapter New player adapter.
     */
    open fun onPlayerAdapterPostRegister(
        videoAdapter: VideoAdapter,
        prevPlayerAdapter: PlayerAdapter<*>?,
        newPlayerAdapter: PlayerAdapter<*>?
    ) {
    }

    /**
     * @param videoAdapter Video adapter.
     * @param prevAdAdapter Previous ad adapter.
     * @param newAdAdapter New ad adapter.
     */
    open fun onAdAdapterPreRegister(
        videoAdapter: VideoAdapter,
        prevAdAdapter: AdAdapter<*>?,
        newAdAdapter: AdAdapter<*>?
    ) {
    }

    /**
     * @param videoAdapter Video adapter.
     * @param prevAdAdapter Previous ad adapter.
     * @param newAdAdapter New ad adapter.
     */
    open fun onAdAdapterPostRegister(
        videoAdapter: VideoAdapter,
        prevAdAdapter: AdAdapter<*>?,
        newAdAdapter: AdAdapter<*>?
    ) {
    }
}
