/*
 * Loads the billing product behind a PurchaseEntity and publishes the results as LiveData fields
 * for a data-binding screen. refresh() first resets the loading, error and content flags. It then
 * fetches the product on the IO dispatcher, builds the deferred and tariff term texts, derives a
 * display entity, title and description, and looks up the linked content to pick movie or serial
 * wording. Callers must set purchaseEntity before calling refresh(). Any true value posted to
 * connectionProblem triggers a new refresh.
 */
package com.belroro.mvvm.settings.purchases.rent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.entity.NetErrorEntity
import com.belroro.entity.PurchaseEntity
import com.belroro.extensions.formatDuration
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.onError
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.models.PeriodUnit
import com.belroro.repositories.models.ProductPurchaseData
import com.belroro.repositories.models.PurchaseAccessType
import com.belroro.repositories.models.TariffPrice
import com.belroro.repositories.models.VideoType
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.ResourceReader
import java.time.Duration
import javax.inject.Inject
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsPurchasesRentViewModel @Inject constructor(
    private val router: SettingsRouter,
    private val billingRepository: BillingRepository,
    internal val mainRouter: MainRouter,
    private val resReader: ResourceReader,
    private val commonRepository: CommonRepository
) : BaseViewModel() {

    val entityLiveData = MutableSafeLiveData(PurchaseEntity.fromPurchaseData(ProductPurchaseData.EMPTY, true, resReader))
    val tariffPriceLiveData = MutableSafeLiveData(TariffPrice.EMPTY)
    val tariffTitleLiveData = MutableSafeLiveData("")
    /**
     * Id of the first content item linked to the product; stays null until a lookup finds one.
     */
    internal var contentId: Long? = null
    val contentLoaded = MutableSafeLiveData(false)
    val connectionProblem = MutableSafeLiveData(false)
    val descriptionLiveData = MutableSafeLiveData("")
    val titleLiveData = MutableSafeLiveData(resReader.getString(R.string.settings_purchases_sub_title))
    var purchaseEntity = PurchaseEntity.EMPTY
    /**
     * Starts true, is set true on each refresh and becomes false only once a load has published
     * its results.
     */
    val loadingLiveData = MutableLiveData(true)
    /**
     * Keeps its last value when no content item is found, so the tariff title falls back to the
     * movie wording on a first load.
     */
    internal var isMovie = true
    /** The settings router, for the data-binding screen's back button. */
    internal val settingsRouter: SettingsRouter get() = router

    /**
     * Wraps refresh() for the listener interface; the connectionProblem observer also calls it.
     */
    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            refresh()
        }
    }

    val errorLiveData = MutableSafeLiveData(NetErrorEntity.DEFAULT)

    init {
        // Each true value reloads; false values are ignored.
        connectionProblem.observeForever {
            if (it) onForceRefresh.onForceRefresh()
        }
        refresh()
    }

    fun refresh() {
        if (0L == purchaseEntity.id) return
        // Assigned directly, so refresh() has to be called on the main thread.
        loadingLiveData.value = true
        errorLiveData.postValue(NetErrorEntity.DEFAULT)
        contentLoaded.postValue(false)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val billingProduct = if (purchaseEntity.accessType != PurchaseAccessType.PURCHASE) {
                    billingRepository.getProductByAccessId(purchaseEntity.id)
                } else {
                    billingRepository.getProductByPurchaseId(purchaseEntity.id)
                }
                // Posts the mapped error, but the steps below still run on billingProduct.data.
                billingProduct.onError {
                    errorLiveData.postValue(NetErrorEntity.from(it))
                }
                // The deferred access duration as year, month and day text; it appears in both the
                // description and the combined tariff term.
                val termFTitle = purchaseEntity.tariff.deferredAccessDuration.fromISO
                    .formatDuration(resReader, R.plurals.DurationYear, R.plurals.DurationMonth, R.plurals.DurationDay)
                val data = billingProduct.data
                val durationFromTariff = data.tariff.price.firstOrNull()
                // Period length in hours: hours per one unit of the tariff period
                val termF = (durationFromTariff?.periodDuration?.toLong() ?: 0L) *
                        when (durationFromTariff?.periodDurationUnit ?: PeriodUnit.UNDEFINED) {
                            PeriodUnit.YEARS -> 365 * 24
                            PeriodUnit.MONTHS -> 30 * 24
                            PeriodUnit.DAYS -> 24
                            else -> 0
                    }
                val termSTitle = Duration.ofHours(termF)
                    .formatDuration(resReader, 2131820553, 2131820557, 2131820558)
                // ACCESS purchases show only the tariff period; other access types combine the
                // tariff period with the deferred term.
                val tariffTerm = when (purchaseEntity.accessType) {
                    PurchaseAccessType.ACCESS -> {
                        termSTitle
                    }
                    else -> {
                        resReader.getString(R.string.settings_purchases_main_period_tariff, termSTitle, termFTitle)
                    }
                }
                descriptionLiveData.postValue(resReader.getString(R.string.settings_purchases_abort_description, termFTitle, termSTitle))
                val entity = PurchaseEntity.fromPurchaseData(data, true, resReader).copy(
                    dateTill = if (purchaseEntity.accessType == PurchaseAccessType.ACCESS) data.grantedTill else data.tariff.deferredAccessExpiredAt,
                    duration = tariffTerm
                )
                // Uses the canceled title when renewal is off but the end date is still in the
                // future.
                titleLiveData.postValue(if (!entity.renewal && entity.dateTill.after(Date())) resReader.getString(R.string.settings_purchases_sub_title_canceled) else resReader.getString(R.string.settings_purchases_sub_title))
                val productId = data.tariff.product.id.toString()
                // Content comes back keyed by the product id as a string; only the first item is
                // used, and contentLoaded stays false if there is none.
                commonRepository.getProductContent(productId).data[productId]?.firstOrNull()?.let {
                    contentLoaded.postValue(true)
                    // Both TV_MOVIE and MOVIE count as movies; any other type selects the serial
                    // wording below.
                    isMovie = VideoType.TV_MOVIE == it.type || VideoType.MOVIE == it.type
                    contentId = it.id
                }
                // The same first price that set the period length, or TariffPrice.EMPTY when the
                // tariff has no prices.
                val priceFromTariff = data.tariff.price.firstOrNull() ?: TariffPrice.EMPTY
                tariffPriceLiveData.postValue(priceFromTariff)
                tariffTitleLiveData.postValue(if (isMovie) resReader.getString(R.string.purchases_my_pay_tariff_rent_movie) else resReader.getString(R.string.purchases_my_pay_tariff_rent_serial))
                entityLiveData.postValue(entity)
                loadingLiveData.postValue(false)
            }
        }
    }
}
