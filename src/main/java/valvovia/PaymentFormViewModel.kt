/*
 * Drives a payment form screen: it exposes a StateFlow of the form UI state and a SharedFlow of
 * one-off effects, and turns screen actions into launched jobs. startProcessing resets the state
 * to processing, records the chosen payment form and launches the start task, so later retries
 * reuse that form. Cancel and failure actions publish a Result on the purchase repository before
 * their follow-up work. Web messages arrive as JSON strings and are handled on the main
 * dispatcher. updateTitles fills title, subtitle and termsText from resources by purchase type.
 */
package valvovia

import com.belroro.compose.settings.help.support.OpenSupportSubject

import com.belroro.repositories.models.PurchaseType
import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import com.belroro.R
import java.time.Period
import kotlin.collections.firstOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import com.belroro.base.BaseViewModel

class PaymentFormViewModel(
    context: Context,
    private val tabNavigator: TabNavigator,
    private val gateway: PaymentGateway,
    private val resultChannel: PurchaseRepository,
    private val billingRepository: BillingRepository2,
    private val billingContext: BillingRepository,
    private val tracker: DialogResolver,
    private val contentRepository: ContentRepository,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {
    var startedAt: Long = 0
    var pollCount: Int = 0
    var retryCount: Int = 0

    val enabled: Boolean = true

    /**
     * Starts in PaymentFormProcessing; the UI reads uiState and sharedEffects, while writes go
     * through state and effects.
     */
    val state = MutableStateFlow<PaymentFormUiState>(PaymentFormProcessing)
    val uiState = state.asStateFlow()
    val effects = MutableSharedFlow<Any>()
    val sharedEffects = effects.asSharedFlow()

    /**
     * A separate IO scope whose SupervisorJob keeps one failing child from cancelling the others;
     * onCleared cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    var html: String = ""
    var title: String = ""
        private set
    var subtitle: String = ""
        private set
    var termsText: String = ""
        private set
    private var selectedItem: com.belroro.repositories.models.ContentAssets = EMPTY_ITEM
    private var formData: PaymentFormArgs = PaymentFormArgs(0L, 511)
    private var isTrial: Boolean = true
    var periodStyle: PeriodStyle = PeriodStyle.DEFAULT
    var paymentForm: PaymentForm = DefaultPaymentForm

    // Tagged with the class's simple name when it is available.
    val logger: Logger = PaymentFormViewModel::class.simpleName.let { name ->
        Logger(20, if (name != null) SimpleLogTag(name) else EmptyLogTag)
    }

    private val webView = WebView(context)

    private val json: Json = Json(builderAction = JsonConfig(9))

    init {
        // Runs as soon as the view model is built; PaymentFormJob is also launched with final
        // argument 1 by finishCancelled and 2 by OnReload.
        viewModelScope.launch(Dispatchers.IO, block = PaymentFormJob(this, null, 0))
    }

    fun updateTitles(
        listPaymentForm: PaymentFormArgs,
        list: List<Product2>,
        isRenting: PurchaseType
    ) {
        // Uses subscriptionPeriod when isTrial is set and freeTrialPeriod otherwise; the chosen
        // string feeds both the trial day count and the terms text.
        val period = if (isTrial) {
            listPaymentForm.subscriptionPeriod
        } else {
            listPaymentForm.freeTrialPeriod
        }
        // Removes every 'P', so 'P7D' becomes '7D' before PeriodStyle formats it compactly.
        val plainTextPeriod: String = period.replace("P", "")

        when (isRenting) {
            PurchaseType.SUBSCRIPTION -> {
                // billingRepository must also implement ResourceStrings, or this cast throws
                // ClassCastException.
                val strings = billingRepository as ResourceStrings
                title = strings.getString(
                    R.string.payture_form_title_subscription,
                    *arrayOf<Any?>(listPaymentForm.title)
                )

                // Prefers the product whose term is 'infinity'; with none, Product2.EMPTY supplies
                // the month count and price.
                val firstItem = list.find { it.term == "infinity" } ?: Product2.EMPTY
                subtitle = if (!isTrial) {
                    val months = firstItem.monthCount()
                    strings.getQuantityString(
                        R.plurals.payture_form_sub_title_subscription_months,
                        months, months, firstItem.formattedPrice()
                    )
                } else {
                    // Only the days component counts: 'P7D' gives 7, 'P1M' gives 0, and an
                    // unparsable string falls back to Period.ZERO, also 0.
                    val days = try {
                        Period.parse(period)
                    } catch (e: Throwable) {
                        Period.ZERO
                    }.days
                    strings.getQuantityString(
                        R.plurals.payture_form_sub_title_subscription_trial,
                        days,
                        days,
                        firstItem.formattedPrice()
                    )
                }

                termsText = strings.getString(
                    R.string.payture_form_subscription_conditions,
                    PeriodStyle.format(plainTextPeriod, PeriodStyle.COMPACT)
                )
            }

            PurchaseType.RENT -> {
                title = listPaymentForm.title
                // Rent length comes from the first product only; an empty list gives 0, which
                // still selects a plural form.
                val i = list.firstOrNull()?.rentPeriod ?: 0
                val strings = billingRepository as ResourceStrings
                subtitle = strings.getQuantityString(
                    R.plurals.payture_form_sub_title_rent, i, i, listPaymentForm.price
                )
                termsText = strings.getString(R.string.suitable_product_rent_and_forever_desc)
            }

            PurchaseType.FOREVER -> {
                title = listPaymentForm.title
                val strings = billingRepository as ResourceStrings
                subtitle = strings.getString(R.string.payture_form_sub_title_forever, listPaymentForm.price)
                termsText = strings.getString(R.string.suitable_product_rent_and_forever_desc)
            }

            else -> Unit
        }
    }

    fun finishCancelled() {
        viewModelScope.launch(block = PaymentFormJob(this, null, 1))
    }

    /**
     * Registers PaymentErrorHandler on the result, then returns the status of its data read as
     * PaymentStatusInfo, so that data must be present and of that type.
     */
    suspend fun fetchStatus(id: Long): Enum<*> {
        val result = gateway.requestStatus(id)
        result.onError(PaymentErrorHandler(this, 0))
        return (result.data as PaymentStatusInfo).status
    }

    fun cancelPayment() {
        // Publishes a Cancelled result with an empty string, then opens the support tab with the
        // PAYMENT subject.
        val result = Result("", ResultStatus.Cancelled)
        resultChannel.results.publish(result)
        tabNavigator.showTab(OpenSupportSubject.PAYMENT)
    }

    fun reportFailure() {
        viewModelScope.launch(block = PaymentFormResultJob(this, null, 1))
    }

    fun onAction(action: PendingPaymentScreen) {
        when (action) {
            OnCancelled -> {
                // Cancel and failure each publish their Result before launching the follow-up job.
                val result = Result("", ResultStatus.Cancelled)
                resultChannel.results.publish(result)
                finishCancelled()
            }
            OnFailed -> {
                val result = Result("", ResultStatus.Fail)
                resultChannel.results.publish(result)
                reportFailure()
            }
            is OnReceivedMessage -> {
                val message = action.message
                logger.log("message recieved = $message")
                // A malformed or non-matching message makes decodeFromString throw here, before
                // any task is launched.
                val parsed = json.decodeFromString(PaymentMessage.serializer(), message)
                viewModelScope.launch(Dispatchers.Main, block = MessageTask(parsed, this, null, 7))
            }
            is OnHtmlLoaded -> {
                // An empty payload keeps the previously loaded HTML.
                if (action.html.isNotEmpty()) {
                    html = action.html
                }
            }
            OnRetry -> {
                state.update { PaymentFormProcessing }
                // Retries with the stored form args and the last form recorded by startProcessing,
                // but with no products.
                startProcessing(formData, paymentForm, emptyList())
            }
            OnClose -> cancelPayment()
            OnReload -> {
                state.update { PaymentFormProcessing }
                viewModelScope.launch(Dispatchers.IO, block = PaymentFormJob(this, null, 2))
            }
            // Switching form goes through startProcessing, which records the new form so a later
            // OnRetry reuses it.
            OnAlternatePaymentSelected -> startProcessing(formData, AlternatePaymentForm, emptyList())
            OnExtraPaymentSelected -> startProcessing(formData, ExtraPaymentForm, emptyList())
            OnDialogDismissed -> {
                val value = state.value
                // Dismissal only matters while content is shown; in any other state the action is
                // ignored.
                if (value is PaymentFormContent) {
                    state.update { value.copy(showDialog = false) }
                }
            }
        }
    }

    fun startProcessing(
        formData: PaymentFormArgs,
        product: PaymentForm,
        list: List<Product2>
    ) {
        state.update { PaymentFormProcessing }
        this.paymentForm = product
        viewModelScope.launch(
            Dispatchers.IO,
            block = PaymentStartTask(product, this, formData, list, null, 2)
        )
    }

    override fun isReady(): Boolean {
        // Always true, since enabled is a constant val.
        return enabled
    }

    companion object {
        val EMPTY_ITEM: com.belroro.repositories.models.ContentAssets = com.belroro.repositories.models.ContentAssets("", "")
        val FAILURE_CODES: List<String> = listOf("THREE_DS_USER_AUTH_FAIL", "CARD_EXPIRED")
    }

    override fun onScreenTop() {
        analytics.trackEvent(EventType4.SKELETON, DeviceIdHolder.get())
    }

    override fun onCleared() {
        // viewModelScope is cancelled by the ViewModel itself, but this separate scope has to be
        // cancelled here before the base cleanup.
        scope.cancel(null)
        super.onCleared()
    }
}
