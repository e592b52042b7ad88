/*
 * Provides one concrete settings object that fulfils the MRAID, VAST and NskAd settings contracts
 * at once, so a single instance can be passed to any of those formats. Most values come straight
 * from constructor parameters with defaults. The boolean flags are stored privately and exposed
 * through getters. The session id, placement type and overlay provider are fixed inside the class,
 * and the ad state starts at loading. The view, the Context and the query parameters are supplied
 * as functions, so they are read each time they are invoked rather than captured at construction.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import java.util.UUID
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.PlacementType
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.SupportedNativeFeature
import ru.valvoro.interfaces.SlotLengthInterface
import ru.valvoro.models.FileType
import ru.valvoro.models.HttpClientSettings
import tv.valvoro.ads.entries.CreativeQuality
import tv.valvoro.ads.listeners.AdOverlayTrackingEventBus
import tv.valvoro.ads.listeners.AdProcessingEventBus
import tv.valvoro.ads.listeners.AdViewEventBus
import tv.valvoro.ads.listeners.AdsBlockEventBus

public class ComplexSettings(

    processingEventBus: AdProcessingEventBus? = null,
    adsBlockEventBus: AdsBlockEventBus? = null,
    viewEventBus: AdViewEventBus? = null,
    overlayTrackingEventBus: AdOverlayTrackingEventBus? = null,
    public val inlineView: ()-> ViewGroup,
    activityContext: ()->Context? = { null },
    public override val showUrlHandler: (String)->Unit = { x ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(x))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // The default activityContext returns null, so startActivity is skipped and no URL is
            // opened. If no activity can handle the intent, the ActivityNotFoundException is
            // caught and dropped.
            activityContext()?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    },

    public override val supportedFeatures: Array<SupportedNativeFeature> = arrayOf(),
    public override val playVideoHandler: (String)->Unit = {},
    public val customQueryParams: () -> Map<String, String> = { emptyMap() },

    httpClientSettings: HttpClientSettings? = HttpClientSettings(),

    muted: Boolean = false,
    fullscreenAllowed: Boolean = false,
    autoStart: Boolean = true,
    override var completionCallback: (((Boolean) -> Unit) -> Unit)? = null,
    override val customParams: Map<String, String>? = null,
    override val extraParams: Map<String, String>? = null,

    skippable: Boolean = false,
    public override val fileTypes: Array<FileType> = arrayOf(FileType.VPAID, FileType.VIDEO, FileType.MRAID),
    creativeQuality: CreativeQuality = CreativeQuality(null, null, null),
    skipOffset: Int? = null,
    override val slotLength: SlotLengthInterface? = null,

    public val loadTimeout: Int = 10_000,
    public val showTimeout: Int = 10_000,

    public val renderTimeout: Int = 10_000,
    public val userAgent: String? = null,

): MraidSettings, VastSettings, NskAdSettings {

    // Generated once per instance from a random UUID, so each settings object carries its own
    // session id.
    override val sessionId: String = UUID.randomUUID().toString()

    override val viewEventBus: AdViewEventBus? = viewEventBus
    override val processingEventBus: AdProcessingEventBus? = processingEventBus

    override val overlayTrackingEventBus: AdOverlayTrackingEventBus? = overlayTrackingEventBus

    override val httpClientSettings: HttpClientSettings? = httpClientSettings

    private val muted = muted
    // Read-only view of the constructor flag; it cannot change after construction.
    override val isMuted: Boolean get() = this.muted

    private val autoStart = autoStart
    override val isAutoStart: Boolean get() = this.autoStart
    private val fullscreenAllowed = fullscreenAllowed
    override val isFullscreenAllowed: Boolean get() = this.fullscreenAllowed

    private val skippable = skippable
    override val isSkippable: Boolean get() = this.skippable

    public override val creativeQuality: CreativeQuality = creativeQuality
    public override val adsBlockEventBus: AdsBlockEventBus? = adsBlockEventBus

    /**
     * Mraid specific
     */
    public override var adState =  MraidState.loading
    // Stored as given, so it yields null unless a provider is passed in.
    public override val activityContext: ()->Context? = activityContext
    // Always inline for this class; no constructor parameter can change it.
    public override val placementType: PlacementType = PlacementType.inline

    /**
     * Vast specific
     */
    override val overlayProvider: (()-> VastViewOverlay)? = null
    val paused: Boolean = false
    // Null unless a skipOffset is passed to the constructor.
    override val skipOffset: Int? = skipOffset
}
