/*
 * Models a VAST video ad in which only adId and creativeDuration can hold data. Every Nothing?
 * property accepts null alone, and creativeDuration defaults to 0.0.
 */
package ru.valvoro.tvis.models

data class VastVideoModel(
    val adId: String? = null,
    val videoUrl: Nothing? = null,
    val trackingEvents: Nothing? = null,
    val extensions: Nothing? = null,
    val impression: Nothing? = null,
    val creativeDuration: Double = 0.0,
    val skipOffset: Nothing? = null,
    val videoClicks: Nothing? = null,
    val errors: Nothing? = null,
) {
    override fun hashCode(): Int = throw NullPointerException()
}
