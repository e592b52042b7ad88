package com.dorsaren.core

/**
 * Implements Configuration with the values it is built with and no other state.
 */
class DebugConfiguration(
    override val apiKey: String,
    override val isNeedSegmentStats: Boolean,
    override val features: Array<String>,
    override val version: String,
    override val isNeedSegmentUploadStat: Boolean,
    override val isNeedPeerOpen: Boolean,
    override val isNeedPeerClose: Boolean,
) : Configuration
