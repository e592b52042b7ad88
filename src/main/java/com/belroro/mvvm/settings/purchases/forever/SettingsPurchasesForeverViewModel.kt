/*
 * Loads one forever purchase for a settings screen and publishes it through live data. refresh()
 * fetches the purchase by productAccessId on the IO dispatcher and posts a message. It then looks
 * up content for the purchased product and, if any exists, records its id and type. Setting
 * reloadTriggerLiveData to true starts another refresh.
 */
package com.belroro.mvvm.settings.purchases.forever

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.entity.NetErrorEntity
import com.belroro.entity.PurchaseEntity
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.models.ProductContent
import com.belroro.repositories.models.ProductPurchaseData
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.onError
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.ResourceReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsPurchasesForeverViewModel @Inject constructor(
    val router: SettingsRouter,
    val billingRepository: BillingRepository,
    val mainRouter: MainRouter,
    val resReader: ResourceReader,
    val commonRepository: CommonRepository
) : BaseViewModel() {

    /**
     * Zero means unset: refresh returns at once while this is 0, so the call from init does
     * nothing until a caller assigns it and refreshes again.
     */
    var productAccessId: Long = 0
    var contentId: Long? = null
    /**
     * Selects the movie or serial message text; refresh overwrites it from the first content item
     * found.
     */
    var isMovieOrTv: Boolean = false

    /**
     * Starts from a purchase built from ProductPurchaseData.EMPTY, so observers get a value before
     * any load finishes.
     */
    val purchaseLiveData = MutableSafeLiveData(
        PurchaseEntity.fromPurchaseData(ProductPurchaseData.EMPTY, true, resReader)
    )

    val messageLiveData = MutableSafeLiveData("")
    val hasContentLiveData = MutableSafeLiveData(false)
    val loadingLiveData = MutableLiveData(true)

    val reloadTriggerLiveData = MutableSafeLiveData(false)

    val onForceRefresh = OnForceRefreshListener {
        refresh()
    }

    val errorLiveData = MutableSafeLiveData(NetErrorEntity.DEFAULT)

    init {
        // Only a true value triggers a reload; posting false does nothing.
        reloadTriggerLiveData.observeForever {
            if (it) onForceRefresh.onForceRefresh()
        }

        refresh()
    }

    fun refresh() {
        if (productAccessId == 0L) return
        // Set directly rather than posted, so loading shows before the coroutine starts.
        loadingLiveData.value = true
        errorLiveData.postValue(NetErrorEntity.DEFAULT)
        hasContentLiveData.postValue(false)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = billingRepository.getProductByAccessId(productAccessId)
                result.onError {
                    errorLiveData.postValue(NetErrorEntity.from(it))
                }

                val purchase = PurchaseEntity.fromPurchaseData(result.data, true, resReader)

                messageLiveData.postValue(
                    if (isMovieOrTv)
                        resReader.getString(R.string.settings_purchases_forever_msg_movie)
                    else resReader.getString(R.string.settings_purchases_forever_msg_serial)
                )

                val result2 = commonRepository.getProductContent(
                    result.data.tariff.product.id.toString()
                )
                // Content is keyed by the product id as a string. A missing key or an empty list
                // leaves hasContentLiveData false and contentId unchanged.
                val map = (result2.data as Map<String, List<ProductContent>>)
                val key = result.data.tariff.product.id.toString()
                val productContent = map[key]?.firstOrNull()
                if (productContent != null) {
                    hasContentLiveData.postValue(true)
                    // A type of TV_MOVIE or MOVIE gives true; any other type gives false.
                    isMovieOrTv = productContent.type == VideoType.TV_MOVIE || productContent.type == VideoType.MOVIE
                    contentId = productContent.id
                }


                purchaseLiveData.postValue(purchase)
                loadingLiveData.postValue(false)
            }
        }
    }

}
