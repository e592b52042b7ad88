/*
 * Carries one video ad's data as a data class, so equality, hashing, toString and copy are derived
 * from all thirteen constructor values.
 */
package ru.valvoro.models

data class VastVideoModel(
        val adId: String?,
        val contentType: String,
        val videoUrl: String,
        val vastUrl: String,
        val trackingEvents: List<TrackingEvent>,
        val extensions: ArrayList<Any>,
        val impression: ArrayList<Any>,
        val creativeDuration: Double,
        val skipOffset: Double?,
        val videoClicks: List<VideoClick>,
        val errors: ArrayList<Any>,
        val isAdPod: Boolean?,
        val bannerId: String?
)
