/*
 * Serializable paywall model in which every field has a default used when the input omits it: zero
 * numbers, empty strings and tariff list, the empty asset set, and for endsAt the current time,
 * read again each time that default applies.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package valvovia

import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi

@Serializable
data class PaywallApi(
    val id: Long = 0,
    val slug: String = "",
    val title: String = "",
    val text: String = "",
    val subText: String = "",
    val contextTitle: String = "",
    val contextText: String = "",
    val contextDescription: String = "",
    val style: String = "",
    val assets: ru.obverix.core.network.api.models.assets.VideoAssetsApi = ru.obverix.core.network.api.models.assets.VideoAssetsApi.EMPTY,
    val secondsLeft: Int = 0,
    val endsAt: Instant = Clock.System.now(),
    val tariffs: List<ProductTariffApi> = listOf(),
)
