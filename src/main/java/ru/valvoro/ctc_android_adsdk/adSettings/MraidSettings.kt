/*
 * Adds what MRAID display needs to the common settings: URL and video handlers, supported native
 * features, a Context read through a function, the placement type, and an ad state that callers
 * can reassign.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

import android.content.Context
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.PlacementType
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.SupportedNativeFeature

public interface MraidSettings: AdSettings {
    /**
     * MRAID specific
     */

    public val showUrlHandler: (String)->Unit
    public val supportedFeatures: Array<SupportedNativeFeature>
    public val playVideoHandler: (String) -> Unit

    public val activityContext: () -> Context?
    public var adState: MraidState
    public val placementType: PlacementType
}
