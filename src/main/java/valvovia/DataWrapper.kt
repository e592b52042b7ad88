package valvovia

import nsk.ads.sdk.NskAds

/**
 * Holds the ads instance, its settings and manifest tags. initializedNskAds may be null.
 */
data class DataWrapper(
    val initializedNskAds: NskAds?,
    val nskSettings: AdSource,
    val tagsListManifest: List<String?>,
    val currentPosition: Any? = null
)
