/*
 * Holds one advertising source that Gson parses from JSON: which ad engine serves it, its server
 * address, partner settings, an SCTE-35 UPID and nested NskAd data. Every field is nullable, so a
 * missing key stays null.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class AdEntry(

    @SerializedName("ads_engine")
    val adsEngine: String?,

    @SerializedName("ads_server_url")
    val adsServerUrl: String?,

    @SerializedName("yandex_ads_partner_id")
    val yandexPartnerId: String?,

    @SerializedName("yandex_ads_network_params")
    val yandexAdsNetworkParams: HashMap<String, String>?,

    @SerializedName("yandex_ads_network_category")
    val yandexAdsNetworkCategory: String?,

    @SerializedName("scte35_upid")
    val upid: Int?,

    @SerializedName("nsk_ad")
    val nskAd: NskAd?,
) {
    /**
     * Known values of adsEngine.
     */
    companion object {

        const val YANDEX_ADS_SDK_ENGINE = "yandex_sdk_creative"

        const val VAST_CREATIVE_ENGINE = "vast_creative"

        const val NSK_ADS_ENGINE = "nsk_sdk_creative"
    }
}
