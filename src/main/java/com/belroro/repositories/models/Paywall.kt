/*
 * Holds a paywall's texts, video assets, countdown and tariffs as a Parcelable model that Moshi
 * fills from JSON, mapping snake_case keys to properties through Json annotations; every property
 * has a default value.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Paywall(
    val id: Long = 0L,
    val slug: String = "",
    val title: String = "",
    val text: String = "",
    @Json(name = "sub_text") val subText: String = "",
    @Json(name = "context_title") val contextTitle: String = "",
    @Json(name = "context_text") val contextText: String = "",
    @Json(name = "context_description") val contextDescription: String = "",
    val style: String = "",
    val assets: VideoAssets = VideoAssets.EMPTY,
    @Json(name = "seconds_left") val secondsLeft: Int = 0,
    @Json(name = "ends_at") val endsAt: Date = Date(),
    val tariffs: List<ProductTariff> = emptyList(),
) : Parcelable {
    companion object {
        /**
         * Built entirely from defaults, so its endsAt is the time this instance was created.
         */
        val EMPTY = Paywall()
    }
}
