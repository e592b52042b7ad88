/*
 * Turns a purchase result into a monetization analytics event and a PurchaseEvent on events.
 * currentRequest is lateinit and read on every call, so it must be set before report runs.
 * Successful results are logged through analytics.marketingTracker with the current user's contact
 * fields. Every result is then emitted, and channel is cancelled.
 */
package valvovia

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PurchaseReporter(
    val configStore: ConfigStore,
    val purchaseRepository: PurchaseRepository,
    val analytics: AnalyticsTracker2,
) {
    var channel: Job = Job()
    val scope = CoroutineScope(
        context = Dispatchers.IO.plus(channel),
    )
    lateinit var currentRequest: PurchaseRequest
    /**
     * With no replay, an event emitted while nobody collects is lost; the one extra slot lets emit
     * return without waiting for a slow collector.
     */
    val flow = MutableSharedFlow<PurchaseEvent>(extraBufferCapacity = 1)
    val events = flow.asSharedFlow()

    suspend fun report(result: PurchaseResult) {
        if (result.status == PurchaseStatus.Success || result.status == PurchaseStatus.SuccessFullPrice) {
            val productId = currentRequest.getTextOrEmpty()
            val product = currentRequest.toErrorModel()
            val purchase = PurchaseInfo(
                productId = productId,
                product = product,
                orderId = result.orderId,
                partner = "",
            )
            val afMonetizationNetwork = analytics.marketingTracker
            val content_id = purchase.productId
            val currency = purchase.product.currencyCode
            // Zero fractions are dropped before the tracker's own price pattern is removed
            val revenue = purchase.product.price.replace(",00", "").replace(".00", "").replace(
                AnalyticsTracker2.priceRegex, ""
            )
            val order_id = purchase.orderId
            val productInfo = purchase.product
            val isSub = productInfo.licenseType == PurchaseType.Subscription
            val isTariffBlank = productInfo.tariffUrl.isBlank()
            // Example: non-blank tariffUrl, a Subscription license and freeTrialPeriod "7" give
            // TRIAL_SUBSCRIPTION_PAYTURE; a blank tariffUrl with a non-subscription license other
            // than Unknown gives SINGLE_PURCHASE.
            val paymentType = if (!isTariffBlank && isSub && productInfo.freeTrialPeriod.isNotBlank()) {
                PaymentType.TRIAL_SUBSCRIPTION_PAYTURE
            } else if (!isTariffBlank && isSub) {
                PaymentType.SUBSCRIPTION_PAYTURE
            } else if (!isTariffBlank) {
                PaymentType.SINGLE_PURCHASE_PAYTURE
            } else if (isSub) {
                PaymentType.SUBSCRIPTION
            } else if (productInfo.licenseType != PurchaseType.Unknown) {
                PaymentType.SINGLE_PURCHASE
            } else {
                PaymentType.UNDEFINED
            }
            val profile = analytics.userRepository.user.value.toAnalyticsUser()
            val partner = purchase.partner
            // Quantity is always 1, and partner is the empty string set above.
            val event = mapOf(
                "email" to profile.email(),
                "phone" to profile.phone(),
                "yandexID" to profile.yaUrl,
                "GoogleID" to profile.gpUrl,
                "af_currency" to currency,
                "af_revenue" to revenue,
                "af_content_id" to content_id,
                "af_quantity" to 1,
                "order_id" to order_id,
                "partner" to partner,
                "timestamp" to MarketingTracker.dateFormat.format(Date()),
            )
            afMonetizationNetwork.client.logEvent(paymentType.toAnalyticsEvent().eventName, event)
        }
        // Runs for every status, so failures reach collectors too, with the same product id as
        // above.
        flow.emit(
            value = result.toPurchaseResult(productId = currentRequest.getTextOrEmpty())
        )
        // While channel is still the Job given to scope, coroutines launched in scope are
        // cancelled as well.
        channel.cancel(null)
    }
}
