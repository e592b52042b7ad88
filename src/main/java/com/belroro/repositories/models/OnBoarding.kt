/*
 * Parcelable model of one onboarding step with its media URLs; every field has a default, which
 * lets EMPTY be the plain no-argument instance.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnBoarding(
    val id: Int = 0,
    val type: OnBoardingType = OnBoardingType.UNKNOWN,
    val description: String = "",
    val index: Int = 0,
    val assets: Assets = Assets.EMPTY
) : Parcelable {
    @Parcelize
    data class Assets(
        @Json(name = "onboardingvideoH") val hVideo: String = "",
        @Json(name = "onboardingvideoH1") val h1Video: String = "",
        @Json(name = "onboardingvideoH2") val h2Video: String = "",
        @Json(name = "onboardingvideoV") val vVideo: String = "",
        @Json(name = "onboardingimageV") val vImage: String = "",
        @Json(name = "onboardingimageH") val hImage: String = "",
    ) : Parcelable {
        /**
         * True if the H or V video has non-blank text; the H1 and H2 videos are not checked.
         */
        fun hasVideo(): Boolean = hVideo.isNotBlank() || vVideo.isNotBlank()
        /**
         * Uses data-class equality, so this is true only when all six fields are empty strings.
         */
        inline val isEmpty get() = this == EMPTY

        companion object {
            val EMPTY = Assets()
        }
    }

    companion object {
        val EMPTY = OnBoarding()
    }
}
