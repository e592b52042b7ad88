/*
 * Drives a card payment form shown from a payment URL. startPurchaseFlow loads the tariff prices,
 * adds the product to a basket and checks it out, then posts the title, subtitle, footer and URL
 * for the form. handlePayFormMessage reacts to the form's events: resize, 3-D Secure opening,
 * reload, success and error. On success it polls the order status once a second until it leaves
 * PENDING, emits the outcome through paytureOrderProducer and closes the screen. orderId,
 * trialAvailable, priceInclTax and tariff are written by startPurchaseFlow and read later by the
 * message handlers, so a PAY_SUCCESS that arrives before a checkout has set orderId only emits
 * fail.
 */
package com.belroro.mvvm.payment.payture

import android.content.DialogInterface
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.TupleDialogResult
import com.belroro.entity.basket.BasketRepository
import com.belroro.managers.billing.BillingManager
import com.belroro.managers.billing.OrderStatus
import com.belroro.managers.billing.PaytureOrderState
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.onError
import com.belroro.repositories.models.Basket
import com.belroro.repositories.models.BasketProduct
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.OptionCode
import com.belroro.repositories.models.PayFormEventType
import com.belroro.repositories.models.PayFormMessage
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.repositories.models.TariffPrice
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.utils.events.PaytureOrderProducer
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.squareup.moshi.Moshi
import java.time.Period
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaytureFormViewModel @Inject constructor(
    private val router: MainRouter,
    private val settingsRouter: SettingsRouter,
    private val basketRepository: BasketRepository,
    private val paytureOrderProducer: PaytureOrderProducer,
    private val resReader: ResourceReader,
    private val billingRepository: BillingRepository,
    private val dialogResolver: DialogResolver,
    val moshi: Moshi,
    private val commonRepository: CommonRepository,
    private val billingManager: BillingManager,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    /**
     * A separate IO scope under a SupervisorJob, so one failed child does not cancel the others.
     * Unlike viewModelScope it is not cancelled automatically, which is why onCleared cancels it.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Stays empty until a checkout returns a non-blank payment URL.
     */
    val paymentUrl  = MutableSafeLiveData("")

    val titleText = MutableSafeLiveData("")
    val subtitleText = MutableSafeLiveData("")
    val footerText = MutableSafeLiveData("")
    val errorMessage = MutableSafeLiveData("")
    val hintText = MutableSafeLiveData("")

    /**
     * Keeps emptyAssets unless the default assets load without error and have both backgrounds.
     */
    private var contentAssets: ContentAssets = emptyAssets
    val contentAssetsLive = MutableSafeLiveData(contentAssets)


    val formState = MutableSafeLiveData(PaytureFormState.LOADING)

    /**
     * Public and mutable: RELOAD, the dialog buttons and paytureErrorPositiveClick all restart the
     * flow with whatever was last stored here.
     */
    var skuDetails = SimpleSkuDetails()
    /**
     * Recomputed by every startPurchaseFlow and read by finishPayment to decide whether a SUCCESS
     * is reported with the success constant's status and partner.
     */
    private var trialAvailable = true
    private var tariff = ProductTariff.EMPTY
    /**
     * Mirrors formState through the observer below; onPaymentDialogDismissed resets it to UNKNOWN.
     */
    private var currentState = PaytureFormState.UNKNOWN

    /**
     * Counts PAY_ERROR messages. Errors one to five raise it from 0 to 5, and from the sixth error
     * on the form is set to TRIES_REACHED. Nothing shown resets it.
     */
    private var tryCount = 0

    //Текущая высота формы
    val formHeight = MutableSafeLiveData(0)

    /**
     * Set when the form opens 3-D Secure; cleared on PAY_ERROR and on any unhandled event type.
     */
    val processing  = MutableSafeLiveData(false)

    //Ожидание результата
    val waitingForResult  = MutableSafeLiveData(false)

    private val paytureFormStateObserver = Observer<PaytureFormState> {
        currentState = it
    }

    /**
     * observeForever is not tied to a lifecycle and must run on the main thread, so the observer
     * is detached again in onCleared.
     */
    init {
        formState.observeForever(paytureFormStateObserver)
        viewModelScope.launch(Dispatchers.IO) {
            val result = commonRepository.getDefaultAssets()
            val assets = result.data
            // result.data is read before the error check, and the assets are kept only when both
            // background lists are non-empty and the call reported no error.
            if (assets.productBackground.hProductBackground.isNotEmpty() &&
                assets.productBackground.vProductBackground.isNotEmpty()) {
                if (!result.hasError()) {
                    contentAssets = assets.productBackground.contentAssets
                    contentAssetsLive.postValue(contentAssets)
                }
            }
        }
    }

    /**
     * Removing the forever observer stops formState from holding this instance after it is
     * cleared. Cancelling the scope stops any status polling still running in it.
     */
    override fun onCleared() {
        formState.removeObserver(paytureFormStateObserver)
        scope.cancel()
    }

    //Сумма к оплате с налогом для бессрочно повторяющейся цены
    private var priceInclTax = 0

    /**
     * Zero means no checkout has completed yet; PAY_SUCCESS checks for this value.
     */
    private var orderId = 0L

    override fun onResumed() {
        analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.SKELETON, screenName)
    }

    fun closeScreen() {
        router.close()
    }

    fun onPaymentCompleted() {
        paytureOrderProducer.paytureOrder.emit(PaytureOrderState.success)
        closeScreen()
    }

    /**
     * A null result or a missing status maps to FAIL, and an error also sets the form to ERROR.
     * Since FAIL is not PENDING, either case ends the polling loop.
     */
    private suspend fun getOrderState(orderId : Long): OrderStatus {
        val result = basketRepository.orderStatus(orderId)
        result?.onError { formState.postValue(PaytureFormState.ERROR) }
        return result?.data?.status ?: OrderStatus.FAIL
    }

    /**
     * Loops as long as the status is PENDING and waits a second after every query, including the
     * last one. For example, PENDING, PENDING, SUCCESS makes three requests and returns after
     * about three seconds.
     */
    private suspend fun waitPaymentsResult(orderId : Long): OrderStatus {
        var status = OrderStatus.PENDING
        while (status == OrderStatus.PENDING) {
            status = getOrderState(orderId)
            delay(1000)
        }
        return status
    }

    /**
     * Calls router.close twice before opening support with the PAYMENT subject.
     */
    fun openSupport() {
        closeScreen()
        closeScreen()
        settingsRouter.showSupportWithDefaults(OpenSupportSubject.PAYMENT)
    }

    /**
     * An error emits fail and shows ERROR. Without an error, an empty URL leaves the state
     * unchanged and a non-empty one marks the form READY.
     */
    fun handlePaymentUrl(url : String, error: Boolean) {
        if (error) {
            paytureOrderProducer.paytureOrder.emit(PaytureOrderState.fail)
            formState.postValue(PaytureFormState.ERROR)
        } else {
            if (url.isNotEmpty()) {
                formState.postValue(PaytureFormState.READY)
            }
        }
    }

    internal fun startPurchaseFlow(sku: SimpleSkuDetails, options : List<BasketProduct.BasketOption> = emptyList()) {
        // Resets to LOADING and clears the tax price so that values from an earlier attempt do not
        // linger if this one fails.
        formState.postValue(PaytureFormState.LOADING)
        priceInclTax = 0
        viewModelScope.launch(Dispatchers.IO) {
            //Запрос цен тариффов
            val result = billingRepository.getTariffPrice(sku.tariffUrl)
            // Posting ERROR does not stop the coroutine; the code below still reads result.data.
            result.onError { formState.postValue(PaytureFormState.ERROR) }

            tariff = result.data

            analyticsHelper.trackEvent(AnalyticsAction.VIEW, screenName) {
                val traiff = result.data
                EventMeta.PurchasePaywallMeta.Payture(
                    traiff.id,
                    traiff.filterNonZeroPrice().firstOrNull()?.monthDuration ?: 0,
                    traiff.noTrialPriceInt.toString()
                )
            }
            val prices = result.data.price
            // The price whose repeat count is "infinity" supplies the amount shown in the trial
            // error message; it is 0 if there is no such price.
            priceInclTax = prices.firstOrNull { it.periodRepeatCount == "infinity" }?.inclTax?.toInt() ?: 0

            // A tariff with two or more prices and no basket options counts as a trial. The
            // full-cost retry passes one option, so it is never a trial.
            trialAvailable = prices.size > 1 && options.isEmpty()

            // Checkout uses the URL of the basket item just added; if adding failed, that URL is
            // empty and the checkout call runs with it anyway.
            val getPaymentUrl = scope.async {
                val checkoutBasketBi = BasketProduct(sku.tariffUrl, 1, sku.paywallSlug, options)
                val basketAddProduct = basketRepository.putProductToBasket(checkoutBasketBi)
                basketAddProduct?.onError { formState.postValue(PaytureFormState.ERROR) }

                val checkoutBasketB = Basket(basketAddProduct?.data?.url.orEmpty())
                val checkoutResult = basketRepository.basketCheckout(checkoutBasketB)
                checkoutResult?.onError { formState.postValue(PaytureFormState.ERROR) }

                checkoutResult
            }

            val checkout = getPaymentUrl.await()

            // The texts and the URL are posted only for a usable checkout; otherwise the form
            // shows ERROR and fail is emitted.
            if (checkout != null && !checkout.hasError() && checkout.data.paymentUrl.isNotBlank()) {
                val checkoutResult = checkout.data
                orderId = checkoutResult.pk

                withContext(Dispatchers.Main) {

                    val type = result.data.licenseType
                    val isTrial = trialAvailable
                    val trialTimeFull = if (isTrial) sku.freeTrialPeriod else sku.subscriptionPeriod
                    // Removes every "P" from the ISO-8601 period, so "P7D" becomes "7D" for
                    // rawPeriodToDateString.
                    val trialTime = trialTimeFull.replace("P", "") //TODO Возможно есть более красивый способ

                    when (type) {
                        LicenseType.SUBSCRIPTION -> {
                            titleText.postValue(resReader.getString(R.string.payment_subscription_title, sku.title))
                            val price: TariffPrice = prices.firstOrNull { it.periodRepeatCount == "infinity" } ?: TariffPrice.EMPTY
                            // Without a trial, the subtitle is pluralised by the repeating price's
                            // month count. With a trial, it shows the trial length in days.
                            val subtitle = (if (!isTrial) {
                                val monthDuration = price.monthDuration
                                resReader.getQuantityString(R.plurals.duration_monthes, monthDuration, monthDuration, price.priceWithCurrency)
                            } else {
                                // Period.days returns only the day field, so "P7D" gives "7" but
                                // "P1M" gives "0". A string that does not parse also gives "0".
                                val freeTrialPeriod = try { Period.parse(trialTimeFull) } catch (e: Throwable) { Period.ZERO }
                                resReader.getString(R.string.payment_subscription_subtitle, freeTrialPeriod.days.toString(), price.priceWithCurrency)
                            })
                            subtitleText.postValue(subtitle)

                            footerText.postValue(
                                resReader.getString(
                                    R.string.payment_subscription_footer,
                                    ProductTariff.rawPeriodToDateString(
                                        trialTime
                                    )
                                )
                            )
                        }
                        LicenseType.RENT, LicenseType.FOREVER -> {
                            titleText.postValue(sku.title)
                            //Расчитываем цену
                            val singlePricePeriod = (prices.firstOrNull()?.periodDuration) ?: 0

                            subtitleText.postValue(resReader.getQuantityString(R.plurals.payment_duration, singlePricePeriod, singlePricePeriod, sku.price))

                            footerText.postValue(resReader.getString(billingManager.billingStrategy.getDescriptionRes(), sku.subscriptionPeriod))
                        }
                        LicenseType.UNKNOWN -> {
                            titleText.postValue(sku.title)
                            subtitleText.postValue(resReader.getString(R.string.payment_subscription_title_all_periods, sku.price))
                            footerText.postValue(resReader.getString(billingManager.billingStrategy.getDescriptionRes(), sku.subscriptionPeriod))
                        }
                    }

                    // Posted after the texts, so the URL arrives once the labels have been set.
                    paymentUrl.postValue( checkoutResult.paymentUrl)
                }
            } else {
                formState.postValue(PaytureFormState.ERROR)
                paytureOrderProducer.paytureOrder.emit(PaytureOrderState.fail)
            }
        }
    }

    private fun finishPayment(status : OrderStatus) {

        // Only a successful order with no trial is reported with the status and partner of
        // PaytureOrderState.success. Any other status, including a successful trial, is passed
        // through as received. Both carry orderId.
        val result = if (status == OrderStatus.SUCCESS && !trialAvailable) {
            PaytureOrderState.success.let {
                PaytureOrderState(orderId.toString(), it.status, it.partner)
            }
        } else {
            PaytureOrderState(orderId.toString(), status)
        }
        paytureOrderProducer.paytureOrder.emit(result)

        // The screen closes whatever status was reported.
        closeScreen()
    }

    fun handlePayFormMessage(payFormMessage: PayFormMessage) {
        // Runs on viewModelScope's main dispatcher; only the status polling is moved to the IO
        // scope.
        viewModelScope.launch {
            when (payFormMessage.type) {
                PayFormEventType.RESIZE -> {
                    val height = payFormMessage.height
                    // Heights of zero or less are ignored, and an unchanged height is not posted
                    // again.
                    if (height > 0) {
                        if (formHeight.getValue() != height) {
                            formHeight.postValue(payFormMessage.height)
                        }
                    }

                }
                PayFormEventType.OPEN_3DS -> {
                    processing.postValue(true)
                    analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                        EventMeta.PurchasePaywallMeta.PurchaseBtn(
                            tariff.id,
                            tariff.filterNonZeroPrice().firstOrNull()?.monthDuration ?: 0,
                            tariff.noTrialPriceInt.toString(),
                            resReader.getString(R.string.purchase_paywall_purchase_btn)
                        )
                    }
                }
                PayFormEventType.RELOAD -> {
                    // Restarts without options, so trialAvailable is worked out again from the
                    // tariff.
                    startPurchaseFlow(skuDetails)
                }
                PayFormEventType.PAY_SUCCESS -> {
                    //Оплата прошла и получена квитанция об авторизации
                    waitingForResult.setValue(true)
                    //Проверяем статус заказа
                    if (orderId != 0L) {
                        // Polling runs in the IO scope while this main-thread coroutine suspends
                        // on await until a final status arrives.
                        val status = scope.async {
                            waitPaymentsResult(orderId)
                        }.await()

                        //Если платеж завершен успешно, то проверяем был это пробный заказ или полный
                        finishPayment(status)
                    } else {
                        // Here waitingForResult stays true and the screen remains open.
                        paytureOrderProducer.paytureOrder.emit(PaytureOrderState.fail)
                    }
                }
                PayFormEventType.PAY_ERROR -> {
                    if (processing.getValue()) {
                        processing.postValue(false)
                    }
                    if (tryCount >= 5) {
                        formState.postValue(PaytureFormState.TRIES_REACHED)
                    } else {
                        tryCount += 1
                    }
                    // Ignored codes still count toward tryCount, but they leave formState and
                    // errorMessage unchanged.
                    if (ignoredErrorCodes.any { it == payFormMessage.errorCode}) {
                        return@launch
                    }

                    // A trial failure offers a retry and shows the repeating price in the message.
                    // Any other failure shows TRY_OTHER.
                    if (payFormMessage.isTrial) {
                        formState.postValue(PaytureFormState.TRY_AGAIN)
                        errorMessage.postValue(resReader.getString(R.string.payment_error_try_again_message, priceInclTax))
                    } else {
                        formState.postValue(PaytureFormState.TRY_OTHER)
                    }
                }
                else -> {
                    if (processing.getValue()) {
                        processing.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Emits fail, closes the screen, dismisses the dialog and resets currentState.
     */
    private fun onPaymentDialogDismissed(dialogResult: TupleDialogResult) {
        paytureOrderProducer.paytureOrder.emit(PaytureOrderState.fail)
        closeScreen()
        dialogResolver.dismiss()
        //TODO Отправить в аналитику что пользователь отменил покупку
        currentState = PaytureFormState.UNKNOWN
    }

    /**
     * The neutral button closes the screen and opens support; every other button restarts the
     * purchase with skuDetails and no options.
     */
    private fun onPaymentDialogResult(dialogResult: TupleDialogResult) {
        when (dialogResult.buttonId) {
            DialogInterface.BUTTON_NEUTRAL -> {
                openSupport()
            }
            DialogInterface.BUTTON_POSITIVE -> {
                //Повторить попытку
                startPurchaseFlow(skuDetails)
            }
            else -> {
                //Попытаться оплатить все равно
                startPurchaseFlow(skuDetails)
            }
        }
    }

    /**
     * Fetches the billing options and retries with the FORCE_FULL_COST option, using an empty URL
     * if that option is absent. If fetching fails, only ERROR is shown and no retry starts.
     */
    fun paytureErrorPositiveClick() {
        //Попытка получить полную стоимость
        formState.postValue(PaytureFormState.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            val options = billingRepository.getOptions()
            options.onError { formState.postValue(PaytureFormState.ERROR) }

            withContext(Dispatchers.Main) {
                if (!options.hasError()) {
                    val fullCostUrl = options.data.options.firstOrNull {
                        it.code == OptionCode.FORCE_FULL_COST
                    }?.url ?: ""
                    // startPurchaseFlow recomputes this flag anyway, and the option passed below
                    // makes it false there too.
                    trialAvailable = false
                    startPurchaseFlow(skuDetails, listOf(BasketProduct.BasketOption(fullCostUrl, 1)))
                }
            }
        }
    }

    private companion object {

        /**
         * PAY_ERROR codes that are counted as tries but do not change the form's state.
         */
        val ignoredErrorCodes = listOf(
            "THREE_DS_USER_AUTH_FAIL", //Ошибка аутентификации 3-D Secure
            "CARD_EXPIRED" //Истёк срок действия карты
        )
        val emptyAssets = ContentAssets("", "")
    }
}
