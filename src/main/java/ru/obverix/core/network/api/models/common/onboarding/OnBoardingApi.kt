/*
 * Models one onboarding entry for kotlinx.serialization; since every property has a default, a
 * payload lacking keys still decodes, e.g. with index -1 and type Unknown.
 */
package ru.obverix.core.network.api.models.common.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnBoardingApi(
    val id: Long = 0,
    val type: OnBoardingTypeApi = OnBoardingTypeApi.Unknown,
    val index: Int = -1,
    val title: String = "",
    val description: String = "",
    val assets: AssetsApi = AssetsApi.EMPTY
) {

    @Serializable
    data class AssetsApi(
        @SerialName("onboardingvideoH") val hVideo: String = "",
        @SerialName("onboardingvideoV") val vVideo: String = "",
    ) {

        companion object {
            val EMPTY = AssetsApi()
        }
    }


    companion object {
        private val EMPTY = OnBoardingApi()
    }
}
