/*
 * Holds a paywall as decoded with kotlinx.serialization, mapping snake_case JSON keys to Kotlin
 * properties, and opts the file into the experimental kotlin.time Clock and Instant.
 */
@file:OptIn(ExperimentalTime::class)

package ru.obverix.core.network.api.models.billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import valvovia.TimestampSerializer
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi

/**
 * Every property has a default, so absent fields decode without error; a missing ends_at becomes
 * the current time at decoding, so two such decodes give different endsAt values.
 */
@Serializable
data class PaywallApi(
    val id: Long = 0,
    val slug: String = "",
    val title: String = "",
    val text: String = "",
    @SerialName("sub_text")
    val subText: String = "",
    @SerialName("context_title")
    val contextTitle: String = "",
    @SerialName("context_text")
    val contextText: String = "",
    @SerialName("context_description")
    val contextDescription: String = "",
    val style: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    @SerialName("seconds_left")
    val secondsLeft: Int = 0,
    @SerialName("ends_at")
    @Serializable(with = TimestampSerializer::class)
    val endsAt: Instant = Clock.System.now(),
    val tariffs: List<ProductTariffApi> = emptyList()
)
