@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import com.belroro.entity.PurchaseEntity as PlaybackTarget
import com.belroro.repositories.Result as ResultWrapper
import com.belroro.repositories.handleError
import com.belroro.repositories.models.PeriodUnit as ProductKind
import com.belroro.repositories.models.ProductPurchaseData as PurchaseItem
import com.belroro.repositories.models.TariffPrice as PricingPhase
import com.belroro.utils.analytics.models.EventMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit = when (caseIndex) {
      0 -> with(host) {
        val byId: ResultWrapper<PurchaseItem> = repository.getProductByAccessId(loadRequestTime)
        byId.handleError { err -> mutableState.update { it.copy(isRefreshing = false, networkError = err) } }

        val product: PurchaseItem = byId.data as PurchaseItem

        // With no pricing phases, PricingPhase.EMPTY stands in.
        val primary: PricingPhase = product.tariff.price.firstOrNull() ?: PricingPhase.EMPTY

        val unit: Int =
          when (primary.periodDurationUnit) {
            ProductKind.DAYS -> R.plurals.plurals_days
            ProductKind.MONTHS -> R.plurals.plurals_months
            ProductKind.YEARS -> R.plurals.plurals_years
            else -> 0
          }

        // A unit outside days, months and years gives 0 and an empty label rather than a plural
        // lookup with no resource.
        val periodLabel: String =
          if (unit != 0) {
            val count = primary.periodDuration
            // The count both picks the plural form and fills it, so 3 months uses the "other" form
            // with 3.
            billingRepository.getQuantityString(unit, count, *arrayOf<Any>(count))
          } else {
            ""
          }

        val playback: PlaybackTarget =
          PlaybackTarget.fromPurchaseData(product, true, billingRepository).copy(
            duration = periodLabel,
          )

        mutableState.update {
          it.copy(data = playback, isRefreshing = false)
        }

        analytics.trackEvent(
          eventType = com.belroro.utils.analytics.models.AnalyticsAction.VIEW,
          windowName = SessionId.current(),
          extraAttr = { EventMeta.SettingsMeta.PurchaseSubsView(playback.tariff.id, SubscriptionViewModel.dateFormat.format(playback.dateTill), playback.renewal) },
        )

        Unit
      }

      else -> {
        // Any case other than 0 builds a fresh case-0 loader and runs it on the
        // IO dispatcher, so the lookup never runs on the caller's context.
        withContext(Dispatchers.IO, PeriodLabelLoader(host, null, 0))
        Unit
      }
    }
}
