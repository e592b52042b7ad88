package ru.obverix.core.network.api.models.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property productLogo - логотип продукта
 * @property productPoster - афиша продукта
 * @property productBackgroundMobile - фон, используемый на тайле для MobileList
 * @property vProductBackground - фон, используемый на детальной, эпизодах
 * @property hProductBackground - фон, используемый на тайле плеера
 * @property freezeFrame - кадр, используемый на тайле
 * @property productItemCover - кадр, используемый на тайле
 * @property genreCover - картинка, используемая на плитке для подборки
 * @property stub - кадр, используемый на тайле
 * @property videoPromoTitleV - афиша
 * @property videoPromoTitleH - логотип
 * @property kidsBannerBackground - фоновая картинка загрузочного баннера детского профиля
 * @property verticalPoster vertical poster
 * @property videoBannerTitleH Horizontal logo published not for all video
 * @property videoBannerTitleV Vertical poster published not for all video
 * @property videoBannerBackgroundH Horizontal background published not for all video
 * @property videoBannerBackgroundV Vertical background published not for all video
 */
@Serializable
data class VideoAssetsApi(
    val productLogo: String = "",
    val productPoster: String = "",
    val productBackgroundMobile: String = "",
    @SerialName("VproductBackground")
    val vProductBackground: String = "",
    @SerialName("HproductBackground")
    val hProductBackground: String = "",
    @SerialName("stopKadr")
    val freezeFrame: String = "",
    val productItemCover: String = "",
    val genreCover: String = "",
    @SerialName("Stub_preview")
    val stub: String = "",
    @SerialName("VideoPromoTitleV")
    val videoPromoTitleV: String = "",
    @SerialName("VideoPromoTitleH")
    val videoPromoTitleH: String = "",
    @SerialName("KidsBannerBackground")
    val kidsBannerBackground: String = "",
    @SerialName("v_poster")
    val verticalPoster: String = "",
    @SerialName("VideoBannerTitleH")
    val videoBannerTitleH: String = "",
    @SerialName("VideoBannerTitleV")
    val videoBannerTitleV: String = "",
    @SerialName("VideoBannerBackgroundH")
    val videoBannerBackgroundH: String = "",
    @SerialName("VideoBannerBackgroundV")
    val videoBannerBackgroundV: String = "",
) {
    /**
     * Every field defaults to "", so decoding a payload that omits a key gives "" for it instead
     * of failing. Because equality comes from the data class, a decoded object with none of these
     * keys compares equal to EMPTY.
     */
    companion object {
        @JvmField
        val EMPTY = VideoAssetsApi()
    }
}
