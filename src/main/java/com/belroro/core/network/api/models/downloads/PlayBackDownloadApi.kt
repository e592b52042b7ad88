/*
 * Serializable model of client capabilities plus stream, subtitle, URL path and tag composition
 * types; @Keep stops shrinking from removing or renaming it.
 */
package com.belroro.core.network.api.models.downloads

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The five list fields must be present but may hold null elements, while drm and trusted accept
 * null.
 */
@Keep
@Serializable
data class PlayBackDownloadApi(
    @SerialName("clientCapabilities")val clientCapabilities: ClientCapabilitiesApi,
    @SerialName("drm")val drm: Boolean?,
    @SerialName("ondemand")val ondemand: List<OnDemandDrmTypeApi?>,
    @SerialName("streamFeatures")val streamFeatures: Unit?,
    @SerialName("supportedStreams")val supportedStreams: List<VideoStreamsApi?>,
    @SerialName("supportedSubtitles")val supportedSubtitles: List<SubtitleTypeApi?>,
    @SerialName("supportedUrlPathTypes")val supportedUrlPathTypes: List<UrlPathRequestTypeApi?>,
    @SerialName("tagComposition")val tagComposition: List<TagCompositionApi?>,
    @SerialName("trusted")val trusted: Boolean?
)
