package com.dorsaren.core

/**
 * The engine's configuration, handed to the web-view facade and its parts. Written from its
 * callers: JsConfigProvider reads the page's config values from it, the "bufferSize.get" handler
 * its buffer size getter.
 */
class TeleportConfiguration(
    override val apiKey: String,
    override val isNeedSegmentStats: Boolean,
    override val features: Array<String>,
    override val version: String,
    override val isNeedSegmentUploadStat: Boolean,
    override val isNeedPeerOpen: Boolean,
    override val isNeedPeerClose: Boolean,
    val getStorageBufferSizeProvider: () -> Long,
) : Configuration
