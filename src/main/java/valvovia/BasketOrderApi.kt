@file:OptIn(ExperimentalTime::class)
package valvovia

import ru.obverix.core.network.api.models.basket.BasketOrderStatusApi
import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.time.ExperimentalTime

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so payloads missing a field still decode. Absent fields become zero,
 * empty, Unknown status or Clock.System.now().
 */
@Serializable
data class BasketOrderApi(
    val pk: Long = 0L,
    val number: Long = 0L,
    val basketUrl: String = "",
    val orderUrl: String = "",
    val linesUrl: String = "",
    val ownerUrl: String = "",
    val billingAddress: String = "",
    val currency: String = "",
    val totalIncludeTax: Double = 0.0,
    val totalExcludeTax: Double = 0.0,
    val shippingIncludeTax: Double = 0.0,
    val shippingExcludeTax: Double = 0.0,
    val shippingAddress: String = "",
    val shippingMethod: String = "",
    val shippingCode: String = "",
    val orderStatus: BasketOrderStatusApi = BasketOrderStatusApi.Unknown,
    val guestEmail: String = "",
    @Serializable(with = InstantSerializer::class) val datePlaced: Instant = Clock.System.now(),
    val paymentUrl: String = "",
    val offerDiscounts: List<String> = emptyList(),
    val voucherDiscounts: List<String> = emptyList(),
)
