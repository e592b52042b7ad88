/*
 * Drives a multi-step sign-in screen (welcome, email or phone entry, sign-in or sign-up password,
 * social email, error screens and payment) through a state machine, and maps its current state to
 * LiveData values that the view reads. Button handlers check the typed input, call the auth
 * repository on the IO dispatcher and turn each answer into a state-machine event. Sign-in and
 * sign-up results arrive instead through accountManager's account and error streams; collectors
 * attach to them before each attempt and detach after the first result. Entering Payment launches
 * openPurchaseScreen, which picks the products and routes to the purchase screen. startedFrom,
 * which starts as Unknown, decides where closing and purchase routing lead.
 */
package com.belroro.mvvm.auth.united

import com.belroro.compose.auth.united.CurrentAuthType
import com.belroro.compose.auth.united.UnitedAuthFragment
import androidx.annotation.IdRes
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.AnalyticsPayloadEvent
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.EventAction
import com.belroro.repositories.models.EventContext
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductGroups
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.PlayBackException
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.AnalyticsEventProducer
import com.belroro.utils.AnalyticsEventTuple
import com.belroro.utils.GmsHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.utils.emailValidator
import com.belroro.utils.passwordLengthValidator
import com.belroro.utils.phoneValidator
import com.belroro.utils.statemachine.StateMachine
import com.belroro.widget.headers.flow.AuthFlowItem
import com.belroro.widget.headers.flow.OnHeaderClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Implements OnHeaderClickListener, so close and back taps on the header arrive at onCloseClick
 * and onBackClick.
 */
class UnitedAuthViewModel @Inject internal constructor(
    private val authRepository: AuthRepository,
    internal val accountManager: AccountManager,
    internal val dialogResolver: DialogResolver,
    val resourceReader: ResourceReader,
    internal val mainRouter: MainRouter,
    internal val settingsRouter: SettingsRouter,
    private val authRouter: AuthRouter,
    internal val billingRepository: BillingRepository,
    private val playBackRepository: PlayBackRepository,
    private val contentRepository: ContentRepository,
    private val analyticsEventProducer: AnalyticsEventProducer,
    gmsHelper: GmsHelper,
    deviceRepository: DeviceRepository
) : BaseViewModel(), OnHeaderClickListener {

    companion object {
        /**
         * Four fixed header items; flowItems starts from this list.
         */
        internal val FLOW_ITEMS = listOf(
            AuthFlowItem(2131231215),
            AuthFlowItem(2131231216),
            AuthFlowItem(2131231217),
            AuthFlowItem(2131231214)
        )
    }

    /**
     * While false, onPhonePositiveBtnClick marks every phone number invalid and never calls
     * checkPhone.
     */
    var isPhoneInputEnabled = false
    /**
     * Each state lists only the events it reacts to, and no other transition is defined for it
     * here. SignInPassword, ErrorNetwork and ErrorAccDeleted take `this` as their fromState, so
     * back and retry can tell which screen led to them.
     */
    val stateMachine = StateMachine.create<State, Event, SideEffect> {
        initialState(State.Welcome)
        state<State.Welcome> {
            on<Event.OnEmailFieldFocused> { transitionTo(State.InputEmail) }
            on<Event.OnPhoneFieldFocused> { transitionTo(State.InputPhone) }
            on<Event.OnSocialAuth> { transitionTo(State.SocialAuth(it.auth)) }
            on<Event.OnEmailNoExists> { transitionTo(State.SignUpPassword) }
            on<Event.OnAccountExists> { transitionTo(State.SignInPassword(this)) }
            on<Event.OnNetworkError> { transitionTo(State.ErrorNetwork(this)) }
        }
        state<State.InputEmail> {
            on<Event.OnEmailNoExists> { transitionTo(State.SignUpPassword) }
            on<Event.OnAccountExists> { transitionTo(State.SignInPassword(this)) }
            on<Event.OnToPhoneClick> { transitionTo(State.InputPhone) }
            on<Event.OnNetworkError> { transitionTo(State.ErrorNetwork(this)) }
            on<Event.OnBackClick> { transitionTo(State.Welcome) }
        }
        state<State.InputPhone> {
            on<Event.OnPhoneNoExists> { transitionTo(State.NoPhoneAcc) }
            on<Event.OnAccountExists> { transitionTo(State.SignInPassword(this)) }
            on<Event.OnToEmailClick> { transitionTo(State.InputEmail) }
            on<Event.OnNetworkError> { transitionTo(State.ErrorNetwork(this)) }
            on<Event.OnBackClick> { transitionTo(State.Welcome) }
        }
        // Back returns to the stored fromState, which is Welcome, InputEmail or InputPhone. A
        // failed sign-in raises OnPasswordError, which shows the network-error screen.
        state<State.SignInPassword> {
            on<Event.OnPasswordError> { transitionTo(State.ErrorNetwork(this)) }
            on<Event.OnAccountDeleted> { transitionTo(State.ErrorAccDeleted(this)) }
            on<Event.OnRegistered> { transitionTo(State.Payment) }
            on<Event.OnResetFlow> { transitionTo(State.Welcome) }
            on<Event.OnBackClick> { transitionTo(fromState) }
        }
        // Back always goes to InputEmail, even when sign-up was reached straight from Welcome.
        state<State.SignUpPassword> {
            on<Event.OnPasswordError> { transitionTo(State.ErrorNetwork(this)) }
            on<Event.OnRegistered> { transitionTo(State.Payment) }
            on<Event.OnBackClick> { transitionTo(State.InputEmail) }
        }
        state<State.NoPhoneAcc> {
            on<Event.OnToPhoneClick> { transitionTo(State.InputPhone) }
            on<Event.OnCreatedEmailAcc> { transitionTo(State.InputEmail) }
            on<Event.OnBackClick> { transitionTo(State.InputPhone) }
        }
        state<State.Payment> {
            on<Event.OnNetworkError> { transitionTo(State.ErrorNetwork(this)) }
            on<Event.OnBackClick> { transitionTo(State.Welcome) }
        }
        // Back restores the state the error came from. For example, InputEmail, then a network
        // error, then back, gives InputEmail again with the typed email still held.
        state<State.ErrorNetwork> {
            on<Event.OnBackClick> { transitionTo(fromState) }
        }
        state<State.ErrorAccDeleted> {
            on<Event.OnBackClick> { transitionTo(State.Welcome) }
        }
        state<State.SocialAuth> {
            on<Event.OnRegistered> { transitionTo(State.Payment) }
            on<Event.OnInputSocialEmail> { transitionTo(State.InputSocialEmail) }
            on<Event.OnNetworkError> { transitionTo(State.ErrorNetwork(this)) }
            on<Event.OnBackClick> { transitionTo(State.Welcome) }
        }
        state<State.InputSocialEmail> {
            on<Event.OnRegistered> { transitionTo(State.Payment) }
            on<Event.OnSocialEmailError> { transitionTo(State.InputSocialEmailError) }
            on<Event.OnNetworkError> { transitionTo(State.ErrorNetwork(this)) }
            on<Event.OnBackClick> { transitionTo(State.Welcome) }
        }
        state<State.InputSocialEmailError> {
            on<Event.OnRegistered> { transitionTo(State.Payment) }
            on<Event.OnSocialEmailError> { transitionTo(this) }
            on<Event.OnNetworkError> { transitionTo(State.ErrorNetwork(this)) }
            on<Event.OnBackClick> { transitionTo(State.InputSocialEmail) }
        }
        // openPurchaseScreen suspends, so it runs in viewModelScope. Returning to Payment from an
        // ErrorNetwork whose fromState is Payment is also a transition into Payment, so it starts
        // the purchase routing again.
        onTransition {
            if (it is StateMachine.Transition.Valid && it.toState is State.Payment) {
                viewModelScope.launch { openPurchaseScreen() }
            }
        }
    }

    val flowItems = MutableSafeLiveData(FLOW_ITEMS)
    /**
     * Gives 1 on Payment and on a network error raised from Payment; otherwise 0. For example,
     * ErrorNetwork(fromState = InputEmail) gives 0.
     */
    val purchaseStep = stateMachine.liveState.map { state ->
        when (state) {
            is State.Payment -> 1
            is State.ErrorNetwork -> if (state.fromState is State.Payment) 1 else 0
            else -> 0
        }
    }

    val logoVisible = stateMachine.liveState.map {
        it !is State.ErrorNetwork
    }
    /**
     * Back is hidden only on Welcome, and on a network error that was raised from Welcome.
     */
    val backVisible = stateMachine.liveState.map { state ->
        when (state) {
            is State.ErrorNetwork -> state.fromState != State.Welcome
            else -> state != State.Welcome
        }
    }
    val closeVisible = stateMachine.liveState.map {
        it == State.Welcome
    }
    /**
     * SocialAuth maps to the welcome screen, so the view stays on welcome until the social result
     * moves the flow on.
     */
    val screenState = stateMachine.liveState.map { state ->
        when (state) {
            is State.InputEmail -> ScreenState.STATE_INPUT_EMAIL
            is State.InputPhone -> ScreenState.STATE_INPUT_PHONE
            is State.SignUpPassword -> ScreenState.STATE_SIGN_UP_PASSWORD
            is State.SignInPassword -> {
                // This mapping also writes currentAuthType, and it runs only while screenState has
                // an active observer. It picks EMAIL when sign-in was reached from InputEmail or
                // Welcome and PHONE when it came from InputPhone, and resetAuthFlow relies on that
                // choice.
                currentAuthType.value =
                    if (state.fromState is State.InputEmail || state.fromState is State.Welcome) {
                        CurrentAuthType.EMAIL
                    } else {
                        CurrentAuthType.PHONE
                    }
                ScreenState.STATE_SIGN_IN_PASSWORD
            }
            is State.NoPhoneAcc -> ScreenState.STATE_NO_PHONE_ACC
            is State.Payment -> ScreenState.STATE_PAYMENT
            is State.ErrorAccDeleted -> ScreenState.STATE_ERROR_DELETED
            is State.ErrorNetwork -> ScreenState.STATE_ERROR_NETWORK
            is State.Welcome,
            is State.SocialAuth -> ScreenState.STATE_WELCOME
            is State.InputSocialEmail -> ScreenState.STATE_SOCIAL_EMAIL
            is State.InputSocialEmailError -> ScreenState.STATE_SOCIAL_EMAIL_ERROR
        }
    }

    /**
     * The observers in init clear each field's error and loading flag whenever the field changes.
     */
    val email = MutableSafeLiveData("")
    val socialEmail = MutableSafeLiveData("")
    val phone = MutableSafeLiveData("")
    val password = MutableSafeLiveData("")

    /**
     * Set to true by the click handlers when validation fails; nothing in this class sets them
     * back to false.
     */
    val emailInvalid = MutableSafeLiveData(false)
    val phoneInvalid = MutableSafeLiveData(false)
    val passwordInvalid = MutableSafeLiveData(false)

    val passwordError = MutableSafeLiveData("")
    val emailError = MutableSafeLiveData("")
    val phoneError = MutableSafeLiveData("")

    val isLoading = MutableSafeLiveData(false)
    val currentAuthType = MutableSafeLiveData(CurrentAuthType.EMAIL)
    /**
     * Product.EMPTY means no product was chosen; openPurchaseScreen then closes without opening
     * the purchase screen.
     */
    val selectedProduct = MutableSafeLiveData(Product.EMPTY)
    @IdRes
    val iconRes = MutableSafeLiveData(0)
    @IdRes
    val titleRes = MutableSafeLiveData(0)
    @IdRes
    val descriptionRes = MutableSafeLiveData(0)
    /**
     * Decides the routing in onCloseClick, handleCloseFlow and openPurchaseScreen.
     */
    var startedFrom: UAStartedFromData = UAStartedFrom.Unknown

    val contentAssets = MutableSafeLiveData(ContentAssets.EMPTY)
    val isProcessing = MutableSafeLiveData(false)

    /**
     * The auth router closes first. After that, a Settings start opens the settings home, a Watch
     * start opens nothing more, and any other start opens home.
     */
    override fun onCloseClick() {
        viewModelScope.launch {
            authRouter.close()

            // Copied into a local value so that the `is` checks below can smart-cast the mutable
            // property.
            val startedFrom = this@UnitedAuthViewModel.startedFrom
            if (startedFrom is UAStartedFrom.Settings) {
                mainRouter.openSettingsHome()
            } else if (startedFrom is UAStartedFrom.Watch) {
                return@launch
            } else {
                mainRouter.openHome()
            }
        }
    }

    init {
        deviceRepository.getDeviceType()
        MutableSafeLiveData(false).postValue(gmsHelper.isGmsAvailable())


        // Each edit to a field clears that field's error text and the loading flag, so an old
        // error is not shown next to new input.
        this.password.observeForever {
            this.passwordError.postValue("")
            this.isLoading.postValue(false)
        }

        this.email.observeForever {
            this.emailError.postValue("")
            this.isLoading.postValue(false)
        }

        this.phone.observeForever {
            this.phoneError.postValue("")
            this.isLoading.postValue(false)
        }
    }

    /**
     * The collectors detach after their first result, so later results from accountManager do
     * not move the flow. onSignInClick and onSignUpClick attach them again.
     */
    private val accountCollector = FlowCollector<Account> {
        // OnRegistered moves the flow to Payment, and that transition launches openPurchaseScreen.
        isLoading.value = false
        stateMachine.transition(Event.OnRegistered)
        stopCollectors()
    }

    private val errorCollector = FlowCollector<ApiException> {
        // Any ApiException counts as a password failure; from either password state this leads to
        // ErrorNetwork.
        stateMachine.transition(Event.OnPasswordError)
        stopCollectors()
    }

    private fun stopCollectors() {
        accountManager.accountEvent.stopCollecting(accountCollector)
        accountManager.errorEvent.stopCollecting(errorCollector)
    }

    /**
     * Stopping first keeps each collector attached once on repeated clicks.
     */
    private fun startCollectors() {
        stopCollectors()
        accountManager.accountEvent.startCollecting(viewModelScope, accountCollector)
        accountManager.errorEvent.startCollecting(viewModelScope, errorCollector)
    }

    /**
     * Runs on each transition into Payment.
     */
    internal suspend fun openPurchaseScreen() {
        if (selectedProduct.value == Product.EMPTY) {
            dialogResolver.hideLoading()
            mainRouter.close()
            return
        }
        var products: List<Product> = listOf(selectedProduct.value)
        val watchSource = startedFrom
        if (watchSource is UAStartedFrom.Watch) {
            val catalogueType = watchSource.catalogueType
            val contentId = watchSource.contentId
            val playbackResult = playBackRepository.getPlayBackOptions(watchSource.videoType, contentId)
            val playbackError = playbackResult.error
            // The product list is replaced only when playback is refused with reason
            // "subscriptionRequired"; otherwise only selectedProduct is offered.
            if (playbackResult.hasError() && playbackError is PlayBackException &&
                playbackError.details.reason == "subscriptionRequired"
            ) {
                // An UNKNOWN catalogue skips the metadata call, so productIds is empty and the
                // products come from the billing url.
                val productGroups = if (catalogueType == CatalogueType.UNKNOWN) {
                    emptyList<ProductGroups>()
                } else {
                    contentRepository.getVideoMeta(contentId, catalogueType).data.products
                }
                val productIds = productGroups.flatMap { it.productIds }
                // Without product ids from the content, the products are taken from the billing url
                val productsResult = if (productIds.isEmpty()) {
                    billingRepository.getSuitableProducts(playbackError.details.billingUrl)
                } else {
                    billingRepository.getAllProductsByIds(productIds.map { it.toString() })
                }
                // Every returned product gets banner text from productGroups; an empty result
                // gives an empty product list.
                products = productsResult.data.results.map { Product.getBannerText(it, productGroups) }
            }
        }
        val source = startedFrom
        // The title stays empty unless the flow started from Watch.
        val title = (source as? UAStartedFrom.Watch)?.title ?: ""
        // A Watch start without a background gives null assets, so vContent below falls back to an
        // empty string.
        val assets = if (source is UAStartedFrom.Watch) {
            source.background?.let { ContentAssets(it.hProductBackground, it.vProductBackground) }
        } else {
            contentAssets.value
        }
        dialogResolver.hideLoading()
        mainRouter.close()
        mainRouter.openPurchaseInit(PurchaseProductInitState.Auth(products, title, assets?.vContent ?: "", 0L))
    }

    /**
     * accountManager would otherwise keep both collectors in its job map after this view model is
     * gone.
     */
    override fun onCleared() {
        stopCollectors()
    }

    /**
     * Returns false every time, whether or not onBackClick changed the state.
     */
    fun onBackPressed(): Boolean {
        onBackClick()
        return false
    }

    /**
     * During an authorizing flow, a dialog is shown and home opens on its first result. Otherwise
     * the pin-code status screen opens with accountManager's current status.
     */
    fun verifyPinCode() {

        if (accountManager.isAuthorizingFlow.value) {
            dialogResolver.showDialog(
                title = resourceReader.getString(2131951659),
                message = resourceReader.getString(2131951657),
                positive = resourceReader.getString(2131951660),
                negative = null,
                neutral = resourceReader.getString(2131951658),
                icon = 2131230886,
                isCancelable = true
            ).collectOnce(viewModelScope) { mainRouter.openHome() }
        } else {
            mainRouter.openPinCodeStatus(accountManager.pinCodeStatus, false, screenName)
        }


    }

    /**
     * Starts over with a new account after the deleted-account error: the typed fields are
     * cleared and the flow returns to Welcome.
     */
    fun onDeleteAccountClick() {
        email.value = ""
        phone.value = ""
        password.value = ""
        stateMachine.transition(Event.OnBackClick)
    }

    override fun onBackClick() {
        // Welcome has no back transition, so a back tap there does nothing.
        if (stateMachine.state is State.Welcome) return
        stateMachine.transition(Event.OnBackClick)
    }

    /**
     * Checks whether the typed email already has an account. A failed check gives OnNetworkError,
     * an unknown email gives OnEmailNoExists (sign-up), and a known email gives OnAccountExists
     * (sign-in). Both Welcome and InputEmail accept all three events.
     */
    fun onEmailPositiveBtnClick() {
        // An invalid email stops here, before any loading dialog or network call.
        if (!emailValidator(this.email.value)) {
            this.emailInvalid.value = true
            return
        }
        dialogResolver.showLoading()
        this.passwordError.value = ""
        this.isLoading.value = false
        val string = resourceReader.getString(2131952706)
        sendAnalyticsEvent(string, "guest")
        viewModelScope.launch(Dispatchers.IO) {
            // check remote that email exists or not
            val result = authRepository.checkEmail(email.value)
            // Hiding the loading dialog and moving the state machine happen back on the main
            // thread.
            withContext(Dispatchers.Main) {
                dialogResolver.hideLoading()
                if (result.hasError()) {
                    stateMachine.transition(Event.OnNetworkError)
                } else if (!result.data.exists) {
                    stateMachine.transition(Event.OnEmailNoExists)
                } else {
                    stateMachine.transition(Event.OnAccountExists)
                }
            }
        }
    }

    fun onPhonePositiveBtnClick() {

        // Keeps only the digits and adds a leading '+'. For example, "(555) 123-45" becomes
        // "+55512345", and an empty field becomes "+".
        val build = buildString {
            append('+')
            for (c in phone.value) {
                if (Character.isDigit(c)) {
                    append(c)
                }
            }
        }
        // Both the number check and isPhoneInputEnabled must pass before the remote check.
        if (!phoneValidator(build) || !isPhoneInputEnabled) {
            this.phoneInvalid.value = true
            return
        }
        val string = resourceReader.getString(2131952706)
        sendAnalyticsEvent(string, "guest")
        dialogResolver.showLoading()
        this.passwordError.value = ""
        this.isLoading.value = false
        viewModelScope.launch(Dispatchers.IO) {
            // The normalized number is sent, not the raw text in phone.
            val result = authRepository.checkPhone(build)
            withContext(Dispatchers.Main) {
                dialogResolver.hideLoading()
                if (result.hasError()) {
                    stateMachine.transition(Event.OnNetworkError)
                } else if (!result.data.exists) {
                    stateMachine.transition(Event.OnPhoneNoExists)
                } else {
                    stateMachine.transition(Event.OnAccountExists)
                }
            }
        }
    }

    /**
     * Detaching the collectors first keeps a late sign-in result from moving the flow. The restore
     * screen gets the email or the phone according to currentAuthType. OnResetFlow is defined only
     * for SignInPassword, where it returns to Welcome.
     */
    fun resetAuthFlow() {
        stopCollectors()
        val launcher = this.currentAuthType.value
        authRouter.openRestorePassword(
            launcher, if (this.currentAuthType.value == CurrentAuthType.EMAIL) this.email.value else this.phone.value
        )
        stateMachine.transition(Event.OnResetFlow)
    }

    /**
     * Repeats the action of the state the error came from. For example, ErrorNetwork(fromState =
     * InputPhone) reruns the phone check. Welcome is grouped with InputEmail because the email
     * check can start on Welcome. Errors from other states do nothing.
     */
    fun retryAfterError() {
        when ((stateMachine.state as? State.ErrorNetwork)?.fromState) {
            is State.Welcome, is State.InputEmail -> onEmailPositiveBtnClick()
            is State.InputPhone -> onPhonePositiveBtnClick()
            is State.SignUpPassword -> onSignUpClick()
            is State.SignInPassword -> onSignInClick()
            else -> Unit
        }
    }

    /**
     * When an account is already present, pin verification comes first. On Welcome the auth router
     * closes, and a Settings start then opens the purchase screen. Any other state opens home.
     */
    fun handleCloseFlow() {
        if (!accountManager.accountFlow.value.isEmpty()) {
            verifyPinCode()
        } else if (stateMachine.state == State.Welcome) {
            authRouter.close()
            if (startedFrom is UAStartedFrom.Settings) {
                mainRouter.openPurchaseScreen()
            }
        } else {
            mainRouter.openHome()
        }
    }

    /**
     * An invalid social email raises the shared emailInvalid flag. The email is stored for the
     * current account. Success moves the flow to Payment, an HTTP 403 response shows the
     * social-email error, and any other error shows the network-error screen.
     */
    fun onSocialEmailClick() {
        if (!emailValidator(socialEmail.value)) {
            this.emailInvalid.value = true
            return
        }
        val string = resourceReader.getString(2131951668)
        sendAnalyticsEvent(string, "authorized")
        dialogResolver.showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val accountId = accountManager.accountFlow.value.tokenInfo.accountId
            val result = authRepository.setSocialEmail(accountId, socialEmail.value)
            dialogResolver.hideLoading()
            if (!result.hasError()) {
                stateMachine.transition(Event.OnRegistered)
            } else if ((result.error as ApiException).code == HttpURLConnection.HTTP_FORBIDDEN) {
                stateMachine.transition(Event.OnSocialEmailError)
            } else {
                stateMachine.transition(Event.OnNetworkError)
            }
        }
    }

    /**
     * Each call replaces the producer's current event. The label is the action text, the category
     * is the given user kind ("guest" or "authorized"), and the event is tagged with the
     * fragment's TAG.
     */
    fun sendAnalyticsEvent(actionName: String, isUser: String) {
        analyticsEventProducer.events.value =
            AnalyticsEventTuple(AnalyticsPayloadEvent.EventPayload(action = EventAction.ACTION_CLICK, label = actionName, context = EventContext.AUTH, category = isUser), UnitedAuthFragment.TAG)
    }

    /**
     * A password that fails the length check stops here. The collectors attach before the sign-in
     * starts, so its result is not missed; the loading dialog is shown on the main thread inside
     * the coroutine.
     */
    fun onSignInClick() {
        if (!passwordLengthValidator(password.value)) {
            this.passwordInvalid.value = true
            return
        }
        val string = resourceReader.getString(2131951667)
        sendAnalyticsEvent(string, "guest")
        // Either an account or an error result ends the wait.
        startCollectors()

        viewModelScope.launch {
            dialogResolver.showLoading()
            withContext(Dispatchers.IO) {
                // The strategy matches the current auth type, email or phone.
                performSignIn()
            }
        }
    }

    /**
     * Works like onSignInClick but for a new account: after the length check, the collectors
     * attach and the loading dialog is shown before the coroutine launches.
     */
    fun onSignUpClick() {
        if (!passwordLengthValidator(password.value)) {
            this.passwordInvalid.value = true
            return
        }
        val string = resourceReader.getString(2131951668)
        sendAnalyticsEvent(string, "guest")
        startCollectors()
        dialogResolver.showLoading()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                performSignUp()
            }
        }
    }

}
