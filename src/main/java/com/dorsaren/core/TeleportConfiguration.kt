package com.dorsaren.core

import android.net.Uri
import com.dorsaren.sdk.model.Quality
import com.dorsaren.sdk.model.SegmentType

/**
 * The engine's configuration, handed to the web-view facade and its parts. Written from its
 * callers: JsConfigProvider reads the page's config values from it, the "bufferSize.get" handler
 * its buffer size getter, the facades the script url, the acceptors that pick the requests the
 * page serves, the url cleaner and the resolvers of a segment's type, quality and source.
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
    val scriptUrl: String,
    val segmentAcceptor: (Uri) -> Boolean,
    val manifestAcceptor: (Uri) -> Boolean,
    val urlCleaner: (Uri) -> String,
    val segmentTypeResolver: (Uri) -> SegmentType,
    val segmentQualityResolver: (Uri) -> Quality,
    val segmentSourceResolver: (Uri, SegmentType, Quality) -> SegmentSource,
) : Configuration
