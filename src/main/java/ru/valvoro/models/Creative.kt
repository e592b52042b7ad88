package ru.valvoro.models

/**
 * Creative.
 */
sealed class Creative {

    /**
     * Declared empty so that extension functions can be attached to it and called on the type
     * itself, as Creative.name(...), without an instance of any subclass.
     */
    companion object {}

    /**
     * Linear creative.
     *
     * @property creativeId Id of creative.
     * @property vastUrl Vast url of creative.
     * @property trackingEvents List of [TrackingEvent].
     * @property mediaFiles List of [MediaFile].
     * @property videoClicks List of [VideoClick].
     * @property duration Duration of the creative in seconds.
     * @property adParameters Parameters for the creative.
     * @property skipOffset Skip offset.
     */
    class Linear(
        val creativeId: String,
        val vastUrl: String,
        val trackingEvents: ArrayList<TrackingEvent>,
        val mediaFiles: ArrayList<MediaFile>,
        val videoClicks: ArrayList<VideoClick>,
        val duration: Double,
        val adParameters: String,
        val skipOffset: Double?,
    ) : Creative()
}
