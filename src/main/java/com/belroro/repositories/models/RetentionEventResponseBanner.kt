/*
 * Holds a banner-style retention response, with its text and timing properties and its visual
 * styles nested inside, all Parcelable so it can travel in Android bundles. Each constructor
 * parameter has a default, and each class offers a shared EMPTY instance built from those
 * defaults.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class RetentionEventResponseBanner(
	override val type: RetentionEventResponseType = RetentionEventResponseType.SHOW_OFFER_FOR_NEW_USER,
	val properties: RetentionEventResponseBannerProperties = RetentionEventResponseBannerProperties.EMPTY,
	val styles: RetentionEventResponseBannerStyle = RetentionEventResponseBannerStyle.EMPTY
) : Parcelable, RetentionEventResponse
{
	// The expiresAt default is taken when the object is created, so EMPTY keeps the time its
	// companion was first initialized.
	@Parcelize
	data class RetentionEventResponseBannerProperties(
		val bannerTitle: String = "",
		val bannerText: String = "",
		val buttonText: String = "",
		val secondsLeft: Long = 0L,
		val expiresAt: Date = Date(),
		val paywallSlug: String = "",
		val paywallParams: Map<String, String> = emptyMap()
	) : Parcelable {
		companion object {
			val EMPTY = RetentionEventResponseBannerProperties()
		}
	}

	// The JSON keys bannerBackgroundColor, bannerBackgroundType and bannerAsset map onto the
	// shorter property names.
	@Parcelize
	data class RetentionEventResponseBannerStyle(
		@Json(name = "bannerBackgroundColor") val backgroundColor: String = "",
		@Json(name = "bannerBackgroundType") val backgroundType: String = "",
		@Json(name = "bannerAsset") val asset: Asset = Asset.EMPTY
	) : Parcelable {
		@Parcelize
		data class Asset(
			val vertical: String = "",
			val horizontal: String = ""
		) : Parcelable {
			companion object {
				val EMPTY = Asset()
			}
		}
		companion object {
			val EMPTY = RetentionEventResponseBannerStyle()
		}
	}
	companion object {
		/**
		 * An EMPTY banner still carries the type SHOW_OFFER_FOR_NEW_USER, not a blank type.
		 */
		val EMPTY = RetentionEventResponseBanner()
	}
}
