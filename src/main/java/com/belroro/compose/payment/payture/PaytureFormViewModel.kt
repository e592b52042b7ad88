/*
 * Drives the Payture payment screen through its states. startPurchase or a screen action starts an
 * IO coroutine that reads the tariff and fills and checks out the basket. The flow ends in
 * showPayment, which publishes a Payment state with the form url. The web form's JSON messages
 * come back through accept into handlePayFormMessage, which resizes the form, opens 3DS, restarts
 * the flow or polls the order. Outcomes leave as PaytureOrderState values on orderProducer and as
 * CloseScreen events, while orderId, priceInclTax, trialAvailable and tryCount carry over between
 * calls.
 */
package com.belroro.compose.payment.payture

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.entity.basket.BasketRepository
import com.belroro.managers.billing.BillingManager
import com.belroro.managers.billing.OrderStatus
import com.belroro.managers.billing.PaytureOrderState
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.models.Basket
import com.belroro.repositories.models.BasketProduct
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.OptionCode
import com.belroro.repositories.models.PayFormEventType
import com.belroro.repositories.models.PayFormMessage
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.events.PaytureOrderProducer
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.github.terrakok.modo.ScreenKey
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Payture card payment: puts the sku's tariff into the basket, checks it out and shows the
 * returned payment form. The order counts as paid only when the basket's order status answers
 * SUCCESS; every other answer is passed on as it is.
 */
@HiltViewModel
class PaytureFormViewModel @Inject constructor(
    val router: MainRouter,
    val settingsRouter: SettingsRouter,
    private val basketRepository: BasketRepository,
    val orderProducer: PaytureOrderProducer,
    private val resourceReader: ResourceReader,
    private val billingRepository: BillingRepository,
    val moshi: Moshi,
    private val commonRepository: CommonRepository,
    private val billingManager: BillingManager,
) : BaseViewModel() {

    /**
     * Most flows replace the whole state. RESIZE and OPEN_3DS only copy a Payment state and leave
     * any other state as it is.
     */
    internal val mutableStates = MutableStateFlow<PaytureScreenStates>(PaytureScreenStates.Loading)
    internal val state: StateFlow<PaytureScreenStates> = mutableStates.asStateFlow()

    /**
     * receiveAsFlow hands each event to a single collector, so a CloseScreen is consumed once.
     */
    private val eventChannel = Channel<PaytureScreenEvents>(Channel.BUFFERED)
    val events: Flow<PaytureScreenEvents> = eventChannel.receiveAsFlow()

    /**
     * The sku used by reload, retry and the full-price restart. It is set from outside, because
     * startPurchase does not store its sku argument.
     */
    var skuDetails = SimpleSkuDetails()

    /** The payment form url of the current checkout; blank until one is obtained. */
    var paymentUrl = ""

    /**
     * Comes from checkout or upgrade; 0 means none yet, and a PAY_SUCCESS seen while it is 0 goes
     * straight to the error path.
     */
    private var orderId = 0L
    /**
     * Counts PAY_ERROR messages over the view model's whole life; starting a new purchase flow
     * does not reset it.
     */
    private var tryCount = 0

    /** The price of the first forever-repeating price of the tariff, shown in the retry text. */
    private var priceInclTax = 0
    /**
     * Becomes false after an upgrade or full-price restart, or when the tariff has one price or
     * options were passed. While it is false, a SUCCESS is reported as SUCCESS_FULL_PRICE.
     */
    private var trialAvailable = true
    /**
     * Background assets for TriesReached; the empty pair stays if the default assets request
     * fails.
     */
    private var contentAssets = ContentAssets("", "")

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val result = commonRepository.getDefaultAssets()
            if (!result.hasError()) {
                contentAssets = result.data.productBackground.contentAssets
            }
        }
    }

    fun setScreenContext(context: AnalyticsScreenContext) = updateScreenContext(context)

    fun setScreenKey(key: ScreenKey) = activateScreen(key.value)

    /**
     * Default goes through the basket. UpgradeTrial asks billing to upgrade the existing trial.
     * UpgradeTrialWithNewCard restarts the basket with the full-cost option.
     */
    internal fun startPurchase(sku: SimpleSkuDetails, reason: StartPurchaseReason) {
        when (reason) {
            StartPurchaseReason.Default -> startPurchaseFlow(sku)
            StartPurchaseReason.UpgradeTrial -> viewModelScope.launch(Dispatchers.IO) {
                // Upgrades the trial of sku's product to its full cost with the card already on
                // file; the payment page of the returned order is shown when there is one.
                val result = billingRepository.upgradeToFullCost(sku.productIdForUpgrade, true)
                // A blank payment url counts as failure too, and it gives TrialUpgradeError
                // instead of the generic retry state.
                if (result.hasError() || result.data.paymentUrl.isBlank()) {
                    mutableStates.update { PaytureScreenStates.TrialUpgradeError }
                } else {
                    orderId = result.data.id
                    trialAvailable = false
                    showPayment(sku, result.data.paymentUrl)
                }
            }
            StartPurchaseReason.UpgradeTrialWithNewCard -> viewModelScope.launch(Dispatchers.IO) {
                startPurchaseWithFullPrice()
            }
        }
    }

    /** Restarts the purchase with the FORCE_FULL_COST basket option, so no trial is given. */
    suspend fun startPurchaseWithFullPrice() {
        mutableStates.update { PaytureScreenStates.Loading }
        val options = billingRepository.getOptions()
        if (options.hasError()) {
            onPaymentError()
            return
        }
        val fullCostUrl = options.data.options.firstOrNull { it.code == OptionCode.FORCE_FULL_COST }?.url ?: ""
        trialAvailable = false
        // Uses the stored skuDetails with one option of quantity 1; because options is not empty,
        // the flow keeps trialAvailable false.
        startPurchaseFlow(skuDetails, listOf(BasketProduct.BasketOption(fullCostUrl, 1)))
    }

    private fun startPurchaseFlow(sku: SimpleSkuDetails, options: List<BasketProduct.BasketOption> = emptyList()) {
        // Loading is set before the IO work starts, so progress shows at once.
        mutableStates.update { PaytureScreenStates.Loading }
        viewModelScope.launch(Dispatchers.IO) {
            val tariff = billingRepository.getTariffPrice(sku.tariffUrl)
            if (tariff.hasError()) {
                onPaymentError()
                return@launch
            }
            // For example, two tariff prices with no options give true, while one price, or any
            // option at all, gives false.
            trialAvailable = tariff.data.price.size > 1 && options.isEmpty()
            // Takes the first price whose periodRepeatCount is "infinity"; if there is none the
            // value is 0, and that 0 then appears in the retry message.
            priceInclTax = tariff.data.price.firstOrNull { it.periodRepeatCount == "infinity" }?.inclTax?.toInt() ?: 0

            val line = basketRepository.putProductToBasket(BasketProduct(sku.tariffUrl, 1, sku.paywallSlug, options))
            if (line == null || line.hasError()) {
                onPaymentError()
                return@launch
            }
            val checkout = basketRepository.basketCheckout(Basket(line.data.url))
            // A missing result, an error or a blank payment url all end the same way, in
            // onPaymentError.
            if (checkout == null || checkout.hasError() || checkout.data.paymentUrl.isBlank()) {
                onPaymentError()
                return@launch
            }
            orderId = checkout.data.pk
            showPayment(sku, checkout.data.paymentUrl)
        }
    }

    /**
     * Stores the url and starts a fresh Payment with height 0 and showThreeDS false until the form
     * sends RESIZE or OPEN_3DS.
     */
    private fun showPayment(sku: SimpleSkuDetails, url: String) {
        paymentUrl = url
        mutableStates.update {
            PaytureScreenStates.Payment(
                title = sku.title,
                subTitle = sku.price,
                conditions = resourceReader.getString(billingManager.billingStrategy.getDescriptionRes(), sku.subscriptionPeriod),
                url = url,
                height = 0,
                showThreeDS = false,
            )
        }
    }

    /** The order state becomes FAIL and the screen shows the retry state. */
    fun onPaymentError() {
        // FAIL is emitted before the state changes. The retry text uses priceInclTax, which is 0
        // if the tariff was never read successfully.
        orderProducer.paytureOrder.emit(PaytureOrderState.fail)
        mutableStates.update { PaytureScreenStates.TryAgain(resourceReader.getString(R.string.payment_error_try_again_message, priceInclTax)) }
    }

    fun handlePayFormMessage(message: PayFormMessage) {
        when (message.type) {
            // A height of zero or less is ignored.
            PayFormEventType.RESIZE -> if (message.height > 0) {
                mutableStates.update { (it as? PaytureScreenStates.Payment)?.copy(height = message.height) ?: it }
            }

            PayFormEventType.OPEN_3DS -> mutableStates.update {
                (it as? PaytureScreenStates.Payment)?.copy(showThreeDS = true) ?: it
            }

            // Restarts without options, so trialAvailable is computed again from the tariff.
            PayFormEventType.RELOAD -> startPurchaseFlow(skuDetails)

            PayFormEventType.PAY_SUCCESS -> viewModelScope.launch(Dispatchers.IO) {
                // The form only reports the card authorisation; whether the order is paid is
                // asked from the basket until it leaves PENDING.
                if (orderId == 0L) {
                    onPaymentError()
                    return@launch
                }
                // Polls once a second while the order is PENDING; a null or failed request ends
                // the loop as FAIL.
                var status = OrderStatus.PENDING
                while (status == OrderStatus.PENDING) {
                    val result = basketRepository.orderStatus(orderId)
                    status = if (result == null || result.hasError()) OrderStatus.FAIL else result.data.status
                    if (status == OrderStatus.PENDING) delay(1000)
                }
                // SUCCESS with trialAvailable false becomes SUCCESS_FULL_PRICE; SUCCESS with a
                // trial, and every other status, passes through unchanged.
                val orderStatus = if (status == OrderStatus.SUCCESS && !trialAvailable) OrderStatus.SUCCESS_FULL_PRICE else status
                orderProducer.paytureOrder.emit(PaytureOrderState(orderId.toString(), orderStatus))
                eventChannel.send(PaytureScreenEvents.CloseScreen)
            }

            PayFormEventType.PAY_ERROR -> {
                tryCount += 1
                // With MAX_TRIES 5, the sixth PAY_ERROR and every later one show TriesReached.
                // Before that, only a trial error switches to TryAgain, and a non-trial error
                // leaves the state as it is.
                if (tryCount > MAX_TRIES) {
                    mutableStates.update {
                        PaytureScreenStates.TriesReached(contentAssets, resourceReader.getString(R.string.payment_error_try_again_message, priceInclTax))
                    }
                } else if (message.isTrial) {
                    mutableStates.update { PaytureScreenStates.TryAgain(resourceReader.getString(R.string.payment_error_try_again_message, priceInclTax)) }
                }
            }

            else -> Unit
        }
    }

    /**
     * The retry, new-card and reload actions restart the basket with skuDetails, the upgrade
     * retries go through startPurchase, and support and cancel both leave through goBack.
     */
    fun accept(action: PaytureScreenActions) {
        when (action) {
            PaytureScreenActions.OnSupportClick -> {
                // goBack emits cancel and queues CloseScreen before the support screen opens.
                goBack()
                settingsRouter.showSupportWithDefaults(OpenSupportSubject.PAYMENT)
            }

            PaytureScreenActions.OnReceivedError -> onPaymentError()

            is PaytureScreenActions.OnReceivedMessage -> {
                // A JSON null parses to null and falls back to PayFormMessage.EMPTY.
                val message = moshi.adapter(PayFormMessage::class.java).fromJson(action.message) ?: PayFormMessage.EMPTY
                handlePayFormMessage(message)
            }

            is PaytureScreenActions.OnReceivedUrl -> if (action.url.isNotEmpty()) paymentUrl = action.url

            PaytureScreenActions.OnTryAgain -> startPurchaseFlow(skuDetails)

            PaytureScreenActions.OnInputNewCard -> startPurchaseFlow(skuDetails)

            PaytureScreenActions.OnTryUpgradeWithNewCard -> startPurchase(skuDetails, StartPurchaseReason.UpgradeTrialWithNewCard)

            PaytureScreenActions.OnTryUpgradeAgain -> startPurchase(skuDetails, StartPurchaseReason.UpgradeTrial)

            PaytureScreenActions.CancelPayment -> goBack()
        }
    }

    /** Leaving the form cancels the order, which stays unpaid. */
    fun goBack() {
        // cancel is emitted at once, and CloseScreen is sent from a coroutine in viewModelScope.
        orderProducer.paytureOrder.emit(PaytureOrderState.cancel)
        viewModelScope.launch { eventChannel.send(PaytureScreenEvents.CloseScreen) }
    }

    private companion object {
        const val MAX_TRIES = 5
    }
}
