package ru.valvoro.models

/**
 * VPaid model.
 *
 * @property adId id of the ad.
 * @property content VPaid content.
 * @property contentType VPaid content type.
 * @property vastUrl URL of the VAST.
 * @property parameters [VPaidParameters] for this [VPaidModel].
 * @property extensions List of [Extension].
 * @property videoClicks List of [VideoClick].
 * @property impressions List of VAST impressions URL.
 * @property trackingEvents List of [TrackingEvent].
 * @property errors List of error urls
 * @property isAdPod Whether the ad is part of an ad pod.
 * @property bannerId Id of the banner.
 */
data class VPaidModel(
    val adId: String?,
    val content: String,
    val contentType: String,
    val vastUrl: String,
    val parameters: VPaidParameters,
    val extensions: ArrayList<Extension>,
    val videoClicks: List<VideoClick>,
    val impressions: ArrayList<String>,
    val trackingEvents: List<TrackingEvent>,
    val errors: ArrayList<String>,
    val isAdPod: Boolean,
    val bannerId: String?
)
