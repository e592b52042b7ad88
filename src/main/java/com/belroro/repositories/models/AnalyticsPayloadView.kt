/*
 * Holds the data sent with an analytics view event as a Parcelable model, so it can be passed
 * between Android components. The client, device and platform fields come from AnalyticsPayload;
 * UTM and URL parts are added in nested types. Every field has an empty default, which is what the
 * EMPTY instances are built from.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalyticsPayloadView(
    override val client: ClientPayload = ClientPayload.EMPTY,
    override val device: DevicePayload = DevicePayload.EMPTY,
    override val platform: String = "",
    val utm: UtmPayload = UtmPayload.EMPTY,
    val url: UrlPayload = UrlPayload.EMPTY,
) : AnalyticsPayload, Parcelable {

    companion object {
        /**
         * Unlike the constructor, this factory requires client, device, platform and url, and only
         * utm falls back to empty.
         */
        fun valueOf(
            client: ClientPayload,
            device: DevicePayload,
            platform: String,
            utm: UtmPayload = UtmPayload.EMPTY,
            url: UrlPayload,
        ) = AnalyticsPayloadView(client, device, platform, utm, url)

        /**
         * Built only from defaults, so every nested payload is its own EMPTY and platform is
         * blank.
         */
        val EMPTY = AnalyticsPayloadView()
    }

    @Parcelize
    data class UrlPayload(
        val base: String = "",
        val path: String = "",
        val params: String = "",
    ) : Parcelable {
        companion object {
            /**
             * Only params may be left out; base and path must be supplied.
             */
            fun valueOf(base: String, path: String, params: String = "") =
                UrlPayload(base, path, params)

            val EMPTY = UrlPayload()
        }
    }

    @Parcelize
    data class UtmPayload(
        @Json(name = "utm_source") val utmSource: String = "",
        @Json(name = "utm_medium") val utmMedium: String = "",
        @Json(name = "utm_campaign") val utmCampaign: String = "",
        @Json(name = "utm_term") val utmTerm: String = "",
        @Json(name = "utm_content") val utmContent: String = ""
    ) : Parcelable {
        companion object {
            val EMPTY = UtmPayload()
        }
    }
}
