/*
 * Runs a paywall screen through three states: a tariff offer, a retention poll and a timed special
 * offer. A state machine holds the current state, and its live state feeds the logo, back and
 * close flags and the mapped ScreenState. Closing the offer sends a retention event whose poll
 * reply fills the poll fields and moves to Poll. Submitting answers can return a special offer,
 * loaded by slug into its own tariff list with a countdown that leads back to Offer. The positive
 * action in either offer state registers this object as purchase listener before billing is
 * launched, and onPurchaseResult unregisters it and routes onward.
 */
package com.belroro.mvvm.purchase.paywall

import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.compose.purchase.PurchaseProductFragment
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.managers.billing.PurchaseListener
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.events.EventManagerRepository
import com.belroro.repositories.models.AnalyticsPayloadEvent
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.EventAction
import com.belroro.repositories.models.EventContext
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.PurchaseParams
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.Question
import com.belroro.repositories.models.RetentionEventResponsePoll
import com.belroro.repositories.models.RetentionEventResponseSpecial
import com.belroro.repositories.models.UserAnsweredPoll
import com.belroro.repositories.models.UserClosedPaywall
import com.belroro.repositories.models.UserOpenApp
import com.belroro.router.MainRouter
import com.belroro.utils.AnalyticsEventProducer
import com.belroro.utils.AnalyticsEventTuple
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.statemachine.StateMachine
import com.belroro.widget.OnGroupCheckedListener
import com.belroro.widget.headers.flow.AuthFlowItem
import com.belroro.widget.headers.flow.OnHeaderClickListener
import com.squareup.moshi.Moshi
import timber.log.Timber
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Purchase results arrive through the PurchaseListener callback, which is only registered for the
 * duration of a purchase started in onPositiveClick.
 */
class PurchasePaywallViewModel @Inject internal constructor(
    private val resReader: ResourceReader,
    private val billingManager: BillingManager,
    private val billingRepository: BillingRepository,
    private val moshi: Moshi,
    val dialogResolver: DialogResolver,
    private val eventManager: EventManagerRepository,
    private val router: MainRouter,
    private val accountManager: AccountManager,
    private val analyticsHelper: AnalyticsHelper,
    private val analyticsEventProducer: AnalyticsEventProducer
) : BaseViewModel(), PurchaseListener {

    /**
     * Allowed moves are Offer to Poll or SpecialOffer, Poll to SpecialOffer, and SpecialOffer back
     * to Offer; Poll has no route back to Offer, and any other event in a state produces a
     * transition that the log line reports as not Valid.
     */
    private val screenState = StateMachine.create<State, Event, Any> {
        val initState = State.Offer
        initialState(initState)
        state<State.Offer> {
            on<Event.OpenPoll> {
                transitionTo(State.Poll)
            }
            on<Event.OpenSpecial> {
                transitionTo(State.SpecialOffer)
            }
        }

        state<State.Poll> {
            on<Event.OpenSpecial> {
                transitionTo(State.SpecialOffer)
            }
        }

        state<State.SpecialOffer> {
            on<Event.OpenOffer> {
                transitionTo(State.Offer)
            }
        }

        onTransition {
            Timber.d(
                "PurchasePaywall. STATE transition is valid = ${it is StateMachine.Transition.Valid}" +
                    " from state = ${it.fromState} Event = ${it.event}"
            )
        }
    }

    private val stateLiveData = screenState.liveState

    /**
     * The mapping ignores the emitted value and reads screenState.state directly, so the logo
     * shows in Poll and SpecialOffer and is hidden in Offer.
     */
    val isLogoVisible = stateLiveData.map {
        (screenState.state is State.Poll) ||
            (screenState.state is State.SpecialOffer)
    }

    /**
     * Back is hidden and close shown in every state, which matches onBackClick doing nothing.
     */
    val isBackVisible = stateLiveData.map { false }
    val isCloseVisible = stateLiveData.map { true }

    val screenStateView = stateLiveData.map {
        it.mapToViewState()
    }

    /**
     * SupervisorJob keeps a failure in one job launched here from cancelling the scope's other
     * jobs; analytics and banner refreshes run on it instead of viewModelScope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val onHeaderClickListener = object : OnHeaderClickListener {
        override fun onBackClick() {
            // nothing
        }

        // The three state checks run one after another against the live state, but the Offer
        // branch only moves to Poll inside its launched coroutine after the retention request
        // returns, so one click handles a single state.
        override fun onCloseClick() {
            val isScreenStateOffer =
                screenState.state is State.Offer
            if (isScreenStateOffer) {
                analyticsEventProducer.events
                    .value = AnalyticsEventTuple(
                    event = AnalyticsPayloadEvent.EventPayload(
                        action = EventAction.ACTION_CLICK,
                        context = EventContext.ADVANTAGES,
                        label = "leave_page"
                    ),
                    pageTag = PurchaseProductFragment.TAG
                )
                // Loading stays up until applyPollScreenState hides it, and old answers are
                // cleared so the coming poll builds a fresh list sized to its own question.
                dialogResolver.showLoading()
                pollAnswers.clear()
                viewModelScope.launch(Dispatchers.IO) {
                    applyPollScreenState()
                }
            }

            val isScreenStatePoll =
                screenState.state is State.Poll
            if (isScreenStatePoll) {
                analyticsEventProducer.events
                    .value = AnalyticsEventTuple(
                    event = AnalyticsPayloadEvent.EventPayload(
                        action = EventAction.ACTION_CLICK,
                        context = EventContext.POLL,
                        scope = pollSlug,
                        label = "leave_page"
                    ),
                    pageTag = PurchaseProductFragment.TAG
                )
                // Two close calls leave the paywall by two back steps, the same exit used when the
                // poll cannot be shown.
                router.close()
                router.close()
            }

            val isScreenStateSpecial =
                screenState.state is State.SpecialOffer
            if (isScreenStateSpecial) {
                analyticsEventProducer.events
                    .value = AnalyticsEventTuple(
                    event = AnalyticsPayloadEvent.EventPayload(
                        action = EventAction.ACTION_CLICK,
                        context = EventContext.PAYWALL,
                        scope = specialSlug,
                        label = "leave_page"
                    ),
                    pageTag = PurchaseProductFragment.TAG
                )
                // The banner refresh is launched on the IO scope and not awaited, so the screen
                // closes without waiting for it.
                scope.launch {
                    eventManager.refreshRetentionBanner(UserOpenApp())
                }

                router.close()
                router.close()
            }
        }
    }
    /**
     * Assigned from outside this class; onPurchaseResult passes it to the purchase screen, so it
     * should be set before a purchase can succeed.
     */
    var product: Product = Product.EMPTY
    private val tariffs: MutableSafeLiveData<List<ProductTariff>> =
        MutableSafeLiveData(emptyList())
    /**
     * An index of -1 means nothing is selected; getOrNull then yields null, so the disclaimer,
     * period, price and badge all read as empty strings.
     */
    private val selectedTariffIndex: MutableSafeLiveData<Int> = MutableSafeLiveData(-1)

    private val specialTariffs =
        MutableSafeLiveData<List<ProductTariff>>(emptyList())
    /**
     * Set when a special offer loads and by the special tariff group's listener; read by
     * onPositiveClick and onPurchaseResult when the state is SpecialOffer.
     */
    private val selectedSpecialTariffIndex: MutableSafeLiveData<Int> = MutableSafeLiveData(-1)

    val title: MutableSafeLiveData<String> = MutableSafeLiveData("")
    val subtitle: MutableSafeLiveData<String> = MutableSafeLiveData("")
    val buttonLabel: MutableSafeLiveData<String> = MutableSafeLiveData("")

    val offerTitle: MutableSafeLiveData<String> = MutableSafeLiveData("")
    val offerDescription: MutableSafeLiveData<String> = MutableSafeLiveData("")
    val offerButtonLabel: MutableSafeLiveData<String> = MutableSafeLiveData("")

    val pollTitle: MutableSafeLiveData<String> = MutableSafeLiveData("")
    val pollQuestionTitle: MutableSafeLiveData<String> = MutableSafeLiveData("")
    val pollButtonLabel: MutableSafeLiveData<String> = MutableSafeLiveData("")

    val contentAssets: MutableSafeLiveData<ContentAssets> = MutableSafeLiveData(ContentAssets.EMPTY)

    /**
     * Recomputed only when the selected index changes, reading tariffs at that moment; with two
     * tariffs and index 1 it formats the strategy's description string with the second tariff's
     * subscription period.
     */
    val disclaimer = selectedTariffIndex.map { index ->
        tariffs.value.getOrNull(index)
            ?.let { tariff ->
                resReader.getString(billingManager.billingStrategy.getDescriptionRes(), tariff.skuDetails.subscriptionPeriod)
            } ?: ""
    }

    // The offer row's binding reads the selected tariff's period, price and badge, recomputed as
    // the selection changes (as disclaimer is).
    @JvmField
    val offerPeriod: LiveData<String> = selectedTariffIndex.map { index ->
        tariffs.value.getOrNull(index)?.getHumanTariffDuration(resReader).orEmpty()
    }

    @JvmField
    val productPrice: LiveData<String> = selectedTariffIndex.map { index ->
        tariffs.value.getOrNull(index)?.noTrialPrice.orEmpty()
    }

    @JvmField
    val badgeText: LiveData<String> = selectedTariffIndex.map { index ->
        tariffs.value.getOrNull(index)?.badgeText.orEmpty()
    }

    /**
     * Set when a poll loads; pollCheckedChangeListener picks answers from it by the checked
     * position, and the poll submit sends its id.
     */
    val currentQuestion = MutableSafeLiveData(Question.EMPTY)

    val tariffCheckedChangeListener = object : OnGroupCheckedListener {
        override fun onGroupChecked(groupId: Int, checkedItemPosition: Int, isChecked: Boolean) {
            // Skipping an unchanged position keeps observers of the index, and every LiveData
            // mapped from it, from recomputing for a repeated check.
            if (checkedItemPosition != selectedTariffIndex.value) {
                selectedTariffIndex.value = checkedItemPosition
            }
        }
    }
    val specialTariffCheckedChangeListener = object : OnGroupCheckedListener {
        override fun onGroupChecked(groupId: Int, checkedItemPosition: Int, isChecked: Boolean) {
            if (checkedItemPosition != selectedSpecialTariffIndex.value) {
                selectedSpecialTariffIndex.value = checkedItemPosition
            }
        }
    }
    /**
     * One holder per answer position, filled with EMPTY when a poll loads; position i holds the
     * answer checked at i or EMPTY, and the holders' ids decide hasPollAnswers and what is
     * submitted.
     */
    private val pollAnswers: ArrayList<MutableSafeLiveData<Question.Answer>> = ArrayList()
    private var pollSlug: String = ""
    private var specialSlug: String = ""
    val hasPollAnswers =
        MutableSafeLiveData(false)

    /** The offer row's name for the tariff group's listener. */
    @JvmField
    val offerCheckedListener: OnGroupCheckedListener = tariffCheckedChangeListener

    /**
     * Checking position 2 stores answers[2] into holder 2, and unchecking stores EMPTY there; a
     * position beyond either list throws, and runCatching only prints the failure.
     */
    val pollCheckedChangeListener = object : OnGroupCheckedListener {
        override fun onGroupChecked(groupId: Int, checkedItemPosition: Int, isChecked: Boolean) {
            runCatching {
                val answer =
                    if (isChecked) {
                        currentQuestion.value.answers[checkedItemPosition]
                    } else {
                        Question.Answer.EMPTY
                    }
                // postValue hands the update to the main thread, so this write may come from any
                // thread and observers see it later.
                pollAnswers[checkedItemPosition].postValue(answer)
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Stays -1 until the special offer's countdown makes its first tick.
     */
    val offerSecondsLeft = MutableSafeLiveData(-1L)

    private var countDownTimer: CountDownTimer? = null

    init {
        title.value = resReader.getString(R.string.paywall_title)
        subtitle.value = resReader.getString(R.string.paywall_subtitle)
        buttonLabel.value = resReader.getString(R.string.paywall_button)
    }

    /**
     * Moves to SpecialOffer before the request, so the view switches state while data loads; the
     * fields are then set on Main from the reply.
     */
    suspend fun applyPayWallScreenState(slug: String, params: Map<String, String>) {
        screenState.transition(Event.OpenSpecial)
        specialSlug = slug
        val result = billingRepository.getSpecialOffer(slug, params)
        withContext(Dispatchers.Main) {
            val offer = result.data
            offerTitle.value = offer.title
            offerDescription.value = "${offer.description} ${offer.subDescription}"
            offerButtonLabel.value = resReader.getString(R.string.paywall_special_button)
            specialTariffs.value = offer.sortedTariffs
            // The first tariff flagged as selected is chosen, else the first one: flags false,
            // true, false give 1, and no flag gives indexOfFirst -1, which takeIf rejects, so 0.
            selectedSpecialTariffIndex.value =
                offer.sortedTariffs.indexOfFirst { t -> t.isSelected }.takeIf { i -> i >= 0 }
                    ?: 0

            // Seconds become milliseconds: 90 gives 90000, ticking each second so offerSecondsLeft
            // counts down from about 90, and onFinish sends OpenOffer to return to the plain
            // offer.
            val millis = offer.offerSecondsLeft * 1000
            countDownTimer = object : CountDownTimer(millis, 1000) {
                override fun onFinish() {
                    screenState.transition(Event.OpenOffer)
                }

                override fun onTick(millisUntilFinished: Long) {
                    offerSecondsLeft.value = millisUntilFinished / 1000
                }
            }.also { it.start() }

            contentAssets.value = offer.assets.toContentAssets()
            // Sends a view event tagged with the special offer's screen name, the slug and the
            // request parameters.
            val bundle = bundleOf(
                "BUNDLE_PAYWALL_PARAMS_SUB_PAGE" to ScreenState.STATE_SPECIAL_OFFER.screenName,
                "BUNDLE_PAYWALL_PARAMS_PAYWALL_SLUG" to slug,
                "BUNDLE_PAYWALL_PARAMS_PAYWALL" to params
            )
            sendAnalyticsDataView(bundle)
        }
    }

    /**
     * Runs on IO from onCloseClick; any failure or empty reply closes the screen, and a first
     * event that is not a poll returns with loading hidden and the state left at Offer.
     */
    private suspend fun applyPollScreenState() {
        val poll = eventManager.sendRetentionEvent(UserClosedPaywall())
        dialogResolver.hideLoading()
        if (poll.hasError() || poll.data.events.isEmpty()) {
            router.close()
            router.close()
            return
        }
        val events = poll.data.events
        val firstRetentionEvent = events.first() as? RetentionEventResponsePoll
            ?: return
        val bundle = bundleOf(
            "BUNDLE_PAYWALL_PARAMS_SUB_PAGE" to ScreenState.STATE_POLL.screenName,
            "BUNDLE_PAYWALL_PARAMS_POLL_SLUG" to firstRetentionEvent.properties.poll.slug
        )
        sendAnalyticsDataView(bundle)
        val question = firstRetentionEvent.properties.poll.question
        // Poll fields are set on Main before the answer holders exist, and the transition comes
        // last, so the Poll view appears with its text and holders already in place.
        withContext(Dispatchers.Main) {
            pollTitle.value = firstRetentionEvent.properties.poll.title
            pollQuestionTitle.value = question.title
            pollButtonLabel.value = resReader.getString(R.string.paywall_button)
            currentQuestion.value = question
        }
        pollSlug = firstRetentionEvent.properties.poll.slug
        // One EMPTY holder per answer keeps holder positions aligned with answer positions, e.g.
        // three answers give holders 0 to 2.
        repeat(question.answers.size) {
            pollAnswers.add(MutableSafeLiveData(Question.Answer.EMPTY))
        }
        withContext(Dispatchers.Main) {
            pollAnswers.forEach {
                // observeForever needs the main thread, hence the Main switch; every change to any
                // holder recomputes hasPollAnswers.
                it.observeForever {
                    updateHasPollAnswers()
                }
            }
        }

        screenState.transition(Event.OpenPoll)
    }

    /**
     * Sums the answer ids across holders; ids 0, 7 and 0 give 7, so true, while all-EMPTY holders
     * give 0, and an empty list makes reduce throw, which is caught as false.
     */
    private fun updateHasPollAnswers() {
        kotlin.runCatching {
            val pollAnswersIdSum = pollAnswers.map { it.value.id }
                .reduce { acc, i ->
                    acc + i
                }
            hasPollAnswers.value = pollAnswersIdSum > 0
        }.onFailure { hasPollAnswers.value = false }
    }

    /** The offer row's continue button: the screen's positive action. */
    fun onContinueClick() = onPositiveClick()

    /**
     * In both offer states the tariff comes from the list for the current state; an index of -1 or
     * an empty list, whose range 0..-1 is empty, returns without starting a purchase.
     */
    fun onPositiveClick() {
        val state = screenState.state
        if (state is State.Offer || state is State.SpecialOffer) {
            val tariff =
                if (screenState.state is State.Offer) {
                    with(tariffs.value) {
                        val selectedTariffIndex = selectedTariffIndex.value.takeIf { it in 0..lastIndex }
                            ?: return
                        this[selectedTariffIndex]
                    }
                } else {
                    with(specialTariffs.value) {
                        val selectedTariffIndex = selectedSpecialTariffIndex.value.takeIf { it in 0..lastIndex }
                            ?: return
                        this[selectedTariffIndex]
                    }
                }

            val skuDetails = tariff.skuDetails
            // The listener is registered before the purchase launches so the result reaches
            // onPurchaseResult.
            billingManager.addPurchaseListener(skuDetails.productId, this)
            // Billing is launched on Main; the result comes back asynchronously through
            // onPurchaseResult for the registered product id.
            viewModelScope.launch(Dispatchers.Main) {
                billingManager.billingStrategy.launchPurchase(
                    skuDetails.toSkuDetails(moshi),
                    PurchaseParams(tariff.innerSku)
                )
            }
        } else if (state is State.Poll) {
            // The poll submit keeps only non-zero ids, so holders 0, 7, 0 and 3 send 7 and 3 as
            // one answer entry for the current question's id.
            dialogResolver.showLoading()
            viewModelScope.launch(Dispatchers.IO) {
                val answers = pollAnswers
                    .map { it.value.id }
                    .filter { it != 0L }
                val poll = UserAnsweredPoll(
                    pollSlug = pollSlug,
                    answers = listOf(
                        UserAnsweredPoll.Answers(
                            questionId = currentQuestion.value.id,
                            answersIds = answers
                        )
                    )
                )
                val result = eventManager.sendRetentionEvent(poll)
                // On an error the loading dialog is hidden and the screen stays in Poll so the
                // answers can be sent again.
                if (result.hasError()) {
                    dialogResolver.hideLoading()
                    return@launch
                }
                val retentionEvent = result.data.event
                (retentionEvent as? RetentionEventResponseSpecial)?.let {
                    specialSlug = it.properties.paywallSlug
                    applyPayWallScreenState(
                        it.properties.paywallSlug,
                        it.properties.paywallParams
                    )
                    dialogResolver.hideLoading()
                }
            }
        }
    }

    /**
     * Every key of the bundle becomes an entry of the tracked view event for the paywall path,
     * sent on the IO scope.
     */
    fun sendAnalyticsDataView(bundle: Bundle) {
        scope.launch {
            analyticsHelper.trackEvent(AnalyticsAction.VIEW, "/paywall") {
                bundle.keySet().associateWith { bundle.get(it) }
            }
        }
    }

    /**
     * Removes this listener before anything else, whatever the outcome; a cancelled purchase stops
     * there, and a failed one that is not cancelled also does nothing more.
     */
    override fun onPurchaseResult(
        sku: String,
        success: Boolean,
        cancelled: Boolean,
        fullPriceSuccess: Boolean,
        grantedTill: Date?
    ) {
        billingManager.removePurchaseListener(this)
        if (cancelled) return

        if (success) {
            viewModelScope.launch {
                accountManager.syncAccounts()
                // The tariff list follows the state at result time, so a countdown that ended
                // during the purchase switches this lookup to the plain offer's list.
                val tariff = if (screenState.state is State.Offer) {
                    val selectedTariffIndex = selectedTariffIndex.value
                    tariffs.value.getOrNull(selectedTariffIndex)
                } else {
                    val selectedTariffIndex = selectedSpecialTariffIndex.value
                    specialTariffs.value.getOrNull(selectedTariffIndex)
                }
                // With no tariff to show, the screen exits with two back steps instead of opening
                // the purchase screen, which shows the bought product with the tariff selected.
                if (tariff == null) {
                    router.close()
                    router.close()
                } else {
                    router.openPurchaseInit(
                        PurchaseProductInitState.Auth(
                            listOf(product),
                            product.title,
                            product.assets.vGoodsBackground,
                            tariff.id
                        )
                    )
                }
            }
        }
    }

    /**
     * Cancelling the countdown keeps onFinish from sending OpenOffer after the view model is
     * cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
    }

    /**
     * The when lists each State case with no else branch, so a new State subtype needs a
     * ScreenState mapping here.
     */
    private fun State.mapToViewState(): ScreenState {
        return when (this) {
            is State.Offer -> ScreenState.STATE_OFFER
            is State.Poll -> ScreenState.STATE_POLL
            is State.SpecialOffer -> ScreenState.STATE_SPECIAL_OFFER
        }
    }

    companion object {
        /**
         * Four header items shared by every instance; flowItemsLiveData starts with this list.
         */
        val flowItems: List<AuthFlowItem> =
            listOf(
                AuthFlowItem(R.drawable.horoscopes_selector),
                AuthFlowItem(R.drawable.horoscopes_full_selector),
                AuthFlowItem(R.drawable.compatibility_selector),
                AuthFlowItem(R.drawable.forecasts_selector)
            )
    }

    val flowItemsLiveData: MutableSafeLiveData<List<AuthFlowItem>> =
        MutableSafeLiveData(flowItems)

    /**
     * Starts at index 2 of the four items, the compatibility_selector entry.
     */
    val selectedFlowItem =
        MutableSafeLiveData(flowItems[2])
}
