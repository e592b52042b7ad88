@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import com.belroro.R
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * Derives a period label for the subscription from product metadata.
 * Case 0 does the work; any other case runs case 0 on a background dispatcher.
 */

class PeriodLabelLoader(
    val host: SubscriptionViewModel,
    continuation: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, continuation) {

    suspend operator fun invoke(): Unit = when (caseIndex) {
      0 -> with(host) {
        val byId: ResultWrapper<PurchaseItem> = repository.fetchProductByAccessId(loadRequestTime)
        ResultChecks.handleFailure(byId, CaseLambda(22, host))

        val product: PurchaseItem = byId.data as PurchaseItem

        // With no pricing phases, PricingPhase.DEFAULT stands in.
        val primary: PricingPhase = product.details.pricingPhases.firstOrNull() ?: PricingPhase.DEFAULT

        val unit: Int =
          when (primary.periodUnit) {
            ProductKind.DAYS -> R.plurals.plurals_days
            ProductKind.MONTHS -> R.plurals.plurals_months
            ProductKind.YEARS -> R.plurals.plurals_years
            else -> 0
          }

        // A unit outside days, months and years gives 0 and an empty label rather than a plural
        // lookup with no resource.
        val periodLabel: String =
          if (unit != 0) {
            val count = primary.periodCount
            // The count both picks the plural form and fills it, so 3 months uses the "other" form
            // with 3.
            formatter.getQuantityString(unit, count, arrayOf<Any>(count))
          } else {
            ""
          }

        val playback: PlaybackTarget =
          product.toPlaybackBundle(isDisplayable = true, formatter).copy(
            durationLabel = periodLabel,
          )

        mutableState.update {
          it.copy(product = playback, isSubscribed = false)
        }

        analytics.trackEventDefaults(
          eventType = com.belroro.utils.analytics.models.AnalyticsAction.VIEW,
          skuProvider = skuProvider.current(),
          product = { playback },
        )

        Unit
      }

      else -> {
        // Any case other than 0 builds a fresh case-0 loader and runs it on the
        // DispatcherKey.instance dispatcher, so the lookup never runs on the caller's context.
        CoroutineBuilders.switchContext(DispatcherKey.instance, PeriodLabelLoader(host, null, 0))
        Unit
      }
    }
}
