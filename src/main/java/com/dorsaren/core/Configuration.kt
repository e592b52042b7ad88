package com.dorsaren.core

/**
 * What the page's config (JsConfigProvider.get) is built from: the api key, the features and
 * version it announces and its stat/peer flags.
 */
interface Configuration {
    val apiKey: String
    val isNeedSegmentStats: Boolean
    val features: Array<String>
    val version: String
    val isNeedSegmentUploadStat: Boolean
    val isNeedPeerOpen: Boolean
    val isNeedPeerClose: Boolean
}
