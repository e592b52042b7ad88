/*
 * Models a purchasable product decoded from JSON with kotlinx.serialization. Every property has a
 * default, so a missing key becomes an empty string, zero id, empty list or VideoTypeApi.Unknown
 * instead of failing. Nested access and asset types decode as part of the product, and access
 * timestamps go through TimestampSerializer into kotlin.time.Instant. The file-wide opt-in covers
 * the experimental Clock and Instant APIs.
 */
@file:OptIn(ExperimentalTime::class)

package ru.obverix.core.network.api.models.common.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvovia.TimestampSerializer
import ru.obverix.core.network.api.models.common.VideoTypeApi
import kotlin.time.ExperimentalTime
import kotlin.time.Clock
import kotlin.time.Instant

/**
 * Keys that differ from property names are mapped with SerialName, so the JSON key "purchased"
 * fills isPurchased and "context_description" fills contextDesc.
 */
@Serializable
data class ProductApi(
    val id: Long = 0L,
    @SerialName("advantage_1") val advantage1: String = "",
    @SerialName("advantage_2") val advantage2: String = "",
    @SerialName("advantage_3") val advantage3: String = "",
    @SerialName("advantage_4") val advantage4: String = "",
    val url: String = "",
    val title: String = "",
    @SerialName("context_description") val contextDesc: String = "",
    val description: String = "",
    val assets: AssetsApi = AssetsApi.EMPTY,
    val tariffs: List<ProductTariffApi> = listOf(),
    @SerialName("content_type") val contentType: VideoTypeApi = VideoTypeApi.Unknown,
    @SerialName("banner_title") val bannerTitle: String = "",
    @SerialName("banner_description") val bannerDescription: String = "",
    @SerialName("purchased") val isPurchased: Boolean = false,
    val accesses: List<AccessesApi> = listOf(),
    @SerialName("paywall_slug") val paywallSlug: String = "",
) {
    companion object {
        /**
         * Built from all defaults, so as a data class it equals any ProductApi() made without
         * arguments.
         */
        val EMPTY = ProductApi()
    }

    /**
     * The timestamp defaults call Clock.System.now() on each construction. A missing granted_till
     * therefore becomes the moment of decoding, and two default instances can differ.
     */
    @Serializable
    data class AccessesApi(
        val id: Long = 0L,
        val user: Long = 0L,
        @SerialName("granted_till") val grantedTill: @Serializable(TimestampSerializer::class) Instant = Clock.System.now(),
        val creared: @Serializable(TimestampSerializer::class) Instant = Clock.System.now(),
        val modified: @Serializable(TimestampSerializer::class) Instant = Clock.System.now(),
        val status: String = "",
        @SerialName("tariff_id") val tariffId: Long = 0L,
        @SerialName("is_renew") val isRenew: Boolean = false,
        val tariff: ProductTariffApi = ProductTariffApi.EMPTY
    ) {

        companion object {
            /**
             * Created once when the companion initializes, so its timestamps stay fixed at that
             * moment.
             */
            private val EMPTY = AccessesApi()
        }
    }

    /**
     * widePosterSubscription has no SerialName, so its JSON key must match the property name
     * exactly.
     */
    @Serializable
    data class AssetsApi(
        @SerialName("advantage_1") val advantage1: String = "",
        @SerialName("advantage_2") val advantage2: String = "",
        @SerialName("advantage_3") val advantage3: String = "",
        @SerialName("advantage_4") val advantage4: String = "",
        @SerialName("VgoodsPoster") val vGoodsPoster: String = "",
        @SerialName("HgoodsPoster") val hGoodsPoster: String = "",
        @SerialName("HgoodsBackground") val hGoodsBackground: String = "",
        @SerialName("VgoodsBackground") val vGoodsBackground: String = "",
        val widePosterSubscription: String = "",
    ) {

        companion object {
            val EMPTY = AssetsApi()
        }
    }
}
