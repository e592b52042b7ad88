package com.belroro.mvvm.payment.site

import com.belroro.managers.billing.OrderStatus
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.router.MainRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.events.PaymentSiteOrderProducer
import javax.inject.Inject

internal class PaymentSiteViewModel @Inject constructor(
    private val appLauncher: AppLauncher,
    val router: MainRouter,
    private val orderProducer: PaymentSiteOrderProducer,
) : BaseViewModel() {

    companion object {

        const val UTM_SUFFIX = "/?utm_source=fromapp_android&utm_medium=referral"
    }

    /**
     * This stays an empty SimpleSkuDetails() until the fragment calls site().
     */
    private var site: SimpleSkuDetails = SimpleSkuDetails()

    fun site(sku: SimpleSkuDetails) {
        this.site = sku
    }

    /**
     * Reached from the fragment's back handler. The order status is emitted before close,
     * while this screen is still the current one.
     */
    fun cancelPayment() {
        orderProducer.paymentSiteOrder.emit(OrderStatus.CANCELLED)
        router.close()
    }

}
