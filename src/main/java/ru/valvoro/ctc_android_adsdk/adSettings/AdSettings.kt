/*
 * Defines the settings contract that every ad format shares: a session id, optional parameter maps
 * and event buses, creative quality, HTTP client settings, slot length and three playback flags.
 * MraidSettings, VastSettings and NskAdSettings all extend it.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

import ru.valvoro.interfaces.SlotLengthInterface
import ru.valvoro.models.HttpClientSettings
import tv.valvoro.ads.entries.CreativeQuality
import tv.valvoro.ads.listeners.AdOverlayTrackingEventBus
import tv.valvoro.ads.listeners.AdProcessingEventBus
import tv.valvoro.ads.listeners.AdViewEventBus
import tv.valvoro.ads.listeners.AdsBlockEventBus

public interface AdSettings {

    val sessionId: String
    val customParams: Map<String, String>?
    val extraParams: Map<String, String>?
    val viewEventBus: AdViewEventBus?
    val processingEventBus: AdProcessingEventBus?
    val overlayTrackingEventBus: AdOverlayTrackingEventBus?

    val creativeQuality: CreativeQuality?
    val httpClientSettings: HttpClientSettings?

    val adsBlockEventBus: AdsBlockEventBus?

    val slotLength: SlotLengthInterface?
    val isMuted: Boolean
    val isFullscreenAllowed: Boolean
    val isAutoStart: Boolean

    /**
     * Nullable; when set, it is called with a function that itself takes a Boolean.
     */
    val completionCallback: (((Boolean)-> Unit)->Unit)?
}
