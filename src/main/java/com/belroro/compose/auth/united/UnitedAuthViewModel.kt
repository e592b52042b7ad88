/*
 * Drives the combined email, phone and social sign-in and sign-up screen. Input methods validate
 * text held in plain fields, call the auth repository or an account-manager strategy off the main
 * thread, and move screenStateFlow between UnitedAuthScreenState values. Every switchState stores
 * the current non-loading state as the new state's prevState, so restorePreviousState can step
 * back. Sign-in and sign-up results do not return to the caller; they arrive through two
 * collectors that startCollectors registers on the account manager's event streams, and it must
 * run before the request. On success the flow routes to purchase, main, settings or bind-TV
 * screens by authStartedFrom, then to the PIN code check.
 */
package com.belroro.compose.auth.united

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.DialogsQualifiers
import com.belroro.dialogs.pincode.PinDialogDismiss
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.auth.AuthType
import com.belroro.managers.auth.CheckReason
import com.belroro.navigation.ScreenStackHolder
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.playback.PlayBackRepository
import com.belroro.repositories.settings.debug.SettingsDebugRepository
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.repositories.source.network.api.SignInSocialType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.AuthException
import com.belroro.repositories.source.network.exceptions.AuthLoginCheckException
import com.belroro.repositories.source.network.exceptions.PlayBackException
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.emailValidator
import com.belroro.utils.passwordLengthValidator
import com.belroro.utils.phoneValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.belroro.compose.auth.united.UnitedAuthScreenState.*

internal const val logTag = "UnitedAuthViewModel"

/**
 * pinCodeDialogResultChannel is a named shared channel; checkPinCode reads PIN dialog results from
 * it.
 */
@HiltViewModel
class UnitedAuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    internal val accountManager: AccountManager,
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader,
    internal val mainRouter: MainRouter,
    private val settingsRouter: SettingsRouter,
    internal val authRouter: AuthRouter,
    private val billingRepository: BillingRepository,
    private val playBackRepository: PlayBackRepository,
    private val contentRepository: ContentRepository,
    internal val analyticsHelper: AnalyticsHelper,
    private val debugRepository: SettingsDebugRepository,
    @param:Named(DialogsQualifiers.PIN_CODE_DIALOG_KEY) private val pinCodeDialogResultChannel: Channel<PinDialogDismiss>
) : BaseViewModel() {
    override fun needsUrlPath() = true

    /**
     * Has no replay or buffer, so an effect emitted while nobody collects is dropped, and emit
     * suspends until active collectors take it; emitSideEffect therefore launches each emit.
     */
    private val sideEffectsFlow = MutableSharedFlow<UnitedAuthSideEffects>()
    val sideEffects = sideEffectsFlow.asSharedFlow()

    /**
     * Starts at an InputEmail with no previous state, the bottom of the back chain.
     */
    internal val screenStateFlow = MutableStateFlow<UnitedAuthScreenState>(UnitedAuthScreenState.InputEmail())
    val screenState = screenStateFlow.asStateFlow()

    /**
     * Stays Product.EMPTY until setupStarted finds the product with id 4; openPurchaseScreen
     * closes instead of opening purchase while its list still holds EMPTY.
     */
    var product: Product = Product.EMPTY
    var contentAssets: ContentAssets = ContentAssets.EMPTY
    var authStartedFrom: AuthStartedFrom = AuthStartedFrom.Unknown
    /**
     * Raw input text kept apart from the screen state; refreshInputState copies it into the state,
     * and the submit and sign methods read it directly.
     */
    var email = ""
    var phone = ""
    var password = ""
    var authType = AuthType.EMAIL
    var country: Country = Country.empty
    /**
     * Built once at construction from the country held then, so assigning country later does not
     * change this transformation.
     */
    val phoneTransformation: PhoneVisualTransformation = PhoneVisualTransformation(country.primaryFormat)
    /**
     * Non-null only while loginViaSocial waits for the social sign-up answer; completing it with
     * true or false resumes that wait.
     */
    var socialSignInResult: CompletableDeferred<Boolean>? = null

    /**
     * Runs for each account event while registered and picks the next screen from the state
     * underneath any loading; an event arriving in an unlisted state does nothing.
     */
    private val signInSuccessCollector: FlowCollector<Account> = FlowCollector {
        hideLoading()
        when (screenState.value.unwrapLoading()) {
            is UnitedAuthScreenState.SignIn,
            is UnitedAuthScreenState.NetworkError -> {
                // Plain sign-in, or a retry from the network error screen: watching goes to
                // purchase, bind-TV only does the PIN check, and anything else opens the main
                // screen before the PIN check.
                when (authStartedFrom) {
                    is AuthStartedFrom.Watch -> viewModelScope.launch { openPurchaseScreen() }
                    is AuthStartedFrom.BindTvDeeplLink -> checkPinCode()
                    else -> {
                        mainRouter.openMainScreen()
                        checkPinCode()
                    }
                }
            }
            is UnitedAuthScreenState.SignUp -> {
                // A new email account from a bind-TV deeplink closes the auth flow and opens
                // bind-TV with the deeplink code; every other start goes to purchase.
                when (val from = authStartedFrom) {
                    is AuthStartedFrom.BindTvDeeplLink -> {
                        authRouter.close()
                        settingsRouter.showBindTv(from.code, true)
                    }
                    else -> viewModelScope.launch { openPurchaseScreen() }
                }
            }
            is UnitedAuthScreenState.SignBySocial,
            is UnitedAuthScreenState.SignUpBySocial -> {
                // A social account that was just created goes to purchase. An existing one returns
                // to where the flow started; the auth screen closes with the PIN check's result
                // (checkPinCode), which needs this view model alive.
                if (it.isSocialCreated) {
                    viewModelScope.launch { openPurchaseScreen() }
                } else {
                    when (authStartedFrom) {
                        is AuthStartedFrom.Settings -> mainRouter.openSettingsHome()
                        is AuthStartedFrom.Watch -> {} // Do nothing
                        is AuthStartedFrom.BindTvDeeplLink -> {}
                        else -> mainRouter.openMainScreen()
                    }
                    checkPinCode()
                }
            }
            else -> null
        }
    }

    /**
     * Maps auth errors by code after hiding loading; a 404 whose reason is not passwordNotAccept
     * only steps back from a network error and otherwise leaves the state as it is.
     */
    private val apiErrorCollector: FlowCollector<ApiException> = FlowCollector {
        hideLoading()
        when {
            (it.code == 404) -> {
                // Steps back first because setErrorMessage writes only to input, sign-in and
                // sign-up states; on NetworkError the message would be lost.
                if (screenState.value is UnitedAuthScreenState.NetworkError) restorePreviousState()
                if ((it as AuthException).details?.reason == "passwordNotAccept") {
                    val message: String = it.message.orEmpty()
                        .takeIf { m -> m.isNotEmpty() } ?: resReader.getString(R.string.wrong_password)
                    analyticsHelper.trackEvent(action = AnalyticsAction.ERROR, urlPath = screenContext.urlPath) {
                        mapOf("errorText" to message)
                    }
                    setErrorMessage(message)
                }
            }
            (it.code == HttpURLConnection.HTTP_FORBIDDEN) -> {
                switchState(UnitedAuthScreenState.ErrorAccDeleted())
            }
            (it.code == 9362) -> {
                // Clears all input and returns to a fresh InputEmail, dropping the back chain.
                resetInput()
            }
            else -> {
                switchState(UnitedAuthScreenState.NetworkError())
            }
        }
    }

    /**
     * Drops the pending social deferred and unregisters both collectors before the base cleanup.
     */
    override fun onCleared() {
        socialSignInResult = null
        stopCollectors()
        super.onCleared()
    }

    init {
        // Tracks a view event each time this screen's key becomes the first entry of the screen
        // stack, so returning to the screen counts again.
        ScreenStackHolder.screenStackFlow
            .onEach {
                if (it.firstOrNull() == screenKey) {
                    analyticsHelper.trackEvent(action = AnalyticsAction.VIEW, urlPath = screenContext.urlPath) {
                        emptyMap()
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Builds the purchase start state from authStartedFrom. For Watch, products are replaced only
     * when playback fails with subscriptionRequired: ids come from the video's product groups, and
     * when there are none (always so if catalogueType is UNKNOWN) the billing URL from the error
     * selects suitable products.
     */
    private suspend fun openPurchaseScreen() {
        var products = listOf(product)
        var title = ""
        when (val from = authStartedFrom) {
            is AuthStartedFrom.Watch -> {
                val videoType = from.videoType
                val contentId = from.contentId
                title = from.title.orEmpty()
                val catalogueType = from.catalogueType
                val playBackResult = playBackRepository.getPlayBackOptions(videoType, contentId)
                val error = playBackResult.error
                if (playBackResult.hasError() && error is PlayBackException && error.details.reason == "subscriptionRequired") {
                    val productGroupsList = if (catalogueType != CatalogueType.UNKNOWN) {
                        contentRepository.getVideoMeta(contentId, catalogueType).data.products
                    } else {
                        emptyList()
                    }
                    val ids = productGroupsList.flatMap { it.productIds }
                    val result = if (ids.isEmpty()) {
                        billingRepository.getSuitableProducts(error.details.billingUrl)
                    } else {
                        billingRepository.getAllProductsByIds(ids.map { it.toString() })
                    }
                    products = result.data.results.map { Product.getBannerText(it, productGroupsList) }
                }
            }
            else -> {}
        }

        // Watch takes its product backgrounds from its background, or null when it has none, which
        // gives an empty background below; other flows use contentAssets.
        val assets = if (authStartedFrom is AuthStartedFrom.Watch) {
            (authStartedFrom as AuthStartedFrom.Watch).background?.let {
                ContentAssets(hContent = it.hProductBackground, vContent = it.vProductBackground)
            }
        } else {
            contentAssets
        }

        // Any EMPTY product, as when setupStarted found no product with id 4 for a non-watch flow,
        // closes the main router and opens nothing.
        if (products.isNotEmpty() && products.any { it == Product.EMPTY }) {
            hideLoading()
            mainRouter.close()
            return
        }

        // Only the Watch state gets a title; Auth always starts with an empty title and tariff id
        // 0.
        val initState = if (authStartedFrom is AuthStartedFrom.Watch) {
            val watchFrom = (authStartedFrom as AuthStartedFrom.Watch)
            PurchaseProductInitState.Watch(
                products = products,
                title = title,
                background = assets?.vContent.orEmpty(),
                videoId = watchFrom.contentId,
                videoType = watchFrom.videoType,
                catalogueType = watchFrom.catalogueType
            )
        } else {
            PurchaseProductInitState.Auth(
                products = products,
                title = title,
                background = assets?.vContent.orEmpty(),
                selectedTariffId = 0L
            )
        }
        // Closes the current screen and returns settings to their root before opening purchase, so
        // the purchase screen is opened last.
        hideLoading()
        mainRouter.close()
        settingsRouter.popToRoot()
        mainRouter.openPurchaseInit(initState)
    }

    /**
     * An empty password only raises a side effect and leaves the error text as it is; a password
     * failing the length check sets an error message instead.
     */
    private fun isPasswordValid(): Boolean {
        return when {
            password.isEmpty() -> {
                emitSideEffect(UnitedAuthSideEffects.PasswordValidationFailed)
                false
            }
            !passwordLengthValidator(password) -> {
                setErrorMessage(resReader.getString(R.string.password_validation_failed))
                false
            }
            else -> true
        }
    }

    /**
     * While authorization is still in progress, a dialog offers retry or support instead of the
     * PIN check. Otherwise a collector on the PIN dialog result channel is launched before the PIN
     * status screen opens, so results the PIN dialog sends are received.
     */
    internal fun checkPinCode() {
        if (accountManager.isAuthorizingFlow.value) {
            val dismissButtonTextId = R.string.try_again_button
            val dismissButtonText = resReader.getString(dismissButtonTextId)
            val title = resReader.getString(R.string.auth_in_process_title)
            val message = resReader.getString(R.string.auth_in_process_message)
            val cancelButtonText = resReader.getString(R.string.auth_in_process_support_button)
            dialogResolver.showDialogWithIcon(
                title,
                message,
                dismissButtonText,
                null,
                cancelButtonText,
                isCancelable = true,
                icon = 2131230872, // dialog icon drawable
                trackError = true
            ).collectOnce(viewModelScope) { result ->
                when (result.buttonId) {
                    -1 -> {
                        // Button -1 re-checks the PIN state and calls checkPinCode again, which
                        // shows this dialog anew while authorization is still in progress.
                        accountManager.checkPinCodeState(CheckReason.NotSpecified)
                        checkPinCode()
                    }
                    -3 -> {
                        dialogResolver.dismiss()
                        // Button -3 dismisses the dialog and opens support with the auth subject;
                        // other button ids do nothing.
                        mainRouter.openSupport(OpenSupportSubject.AUTH, SupportFlow.WithRestartApp)
                    }
                }
            }
            return
        }
        viewModelScope.launch {
            // Collects for as long as viewModelScope lives; each result resets the bottom tab and,
            // for a bind-TV start, opens bind-TV with its code.
            pinCodeDialogResultChannel.receiveAsFlow()
                .collect {
                    mainRouter.selectBottomTab(null)
                    when (val from = authStartedFrom) {
                        is AuthStartedFrom.BindTvDeeplLink -> settingsRouter.showBindTv(from.code, true)
                        else -> null
                    }
                }
        }
        mainRouter.openPinCodeStatus(accountManager.pinCodeStatus, false, screenContext.urlPath)
    }

    internal fun hideLoading() = dialogResolver.hideLoading()

    internal fun emitSideEffect(sideEffect: UnitedAuthSideEffects) {
        viewModelScope.launch { sideEffectsFlow.emit(sideEffect) }
    }

    /**
     * Validates the email, asks the repository off the main thread whether it exists and applies
     * the outcome on Main. Example: an existing address moves to SignIn keeping the typed
     * password, with InputEmail as its previous state; a new one moves to SignUp; 403 means a
     * deleted account, an AuthLoginCheckException shows its message, and any other error shows
     * NetworkError.
     */
    fun onSubmitEmail() {
        authType = AuthType.EMAIL
        analyticsHelper.trackEvent(action = AnalyticsAction.CLICK, urlPath = screenContext.urlPath) {
            emptyMap()
        }
        if (!emailValidator(email)) {
            emitSideEffect(UnitedAuthSideEffects.EmailValidationFailed)
            return
        }
        // Clears any earlier error before the request; an empty string replaces the old error,
        // unlike null.
        setErrorMessage("")
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = authRepository.checkEmail(email)
            withContext(Dispatchers.Main) {
                hideLoading()
                if (result.hasError()) {
                    val error = result.error
                    when {
                        error is ApiException && error.code == HttpURLConnection.HTTP_FORBIDDEN -> {
                            switchState(UnitedAuthScreenState.ErrorAccDeleted())
                        }
                        error is AuthLoginCheckException -> {
                            analyticsHelper.trackEvent(action = AnalyticsAction.ERROR,  urlPath = screenContext.urlPath) {
                                mapOf("errorText" to error.message)
                            }
                            setErrorMessage(error.message)
                        }
                        else -> {
                            switchState(UnitedAuthScreenState.NetworkError())
                        }
                    }
                } else {
                    if (result.data.exists) {
                        switchState(UnitedAuthScreenState.SignIn(password = password))
                    } else {
                        switchState(UnitedAuthScreenState.SignUp())
                    }
                }
            }
        }
    }

    fun onSubmitPhone() {
        analyticsHelper.trackEvent(action = AnalyticsAction.CLICK, urlPath = screenContext.urlPath) {
            emptyMap()
        }
        authType = AuthType.PHONE
        // The server gets a plus sign followed by the number as the country formats it; signIn
        // rebuilds the same string.
        val checkedPhoneNumber = "+${country.format(phone)}"
        // Both the pattern check on the formatted number and the digit count for the chosen
        // country must pass.
        if (!phoneValidator(checkedPhoneNumber) || !country.matchesDigitCount(phone)) {
            emitSideEffect(UnitedAuthSideEffects.PhoneValidationFailed)
            return
        }
        setErrorMessage("")
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = authRepository.checkPhone(checkedPhoneNumber)
            withContext(Dispatchers.Main) {
                hideLoading()
                if (result.hasError()) {
                    val error = result.error
                    when {
                        error is ApiException && error.code == HttpURLConnection.HTTP_FORBIDDEN -> {
                            switchState(UnitedAuthScreenState.ErrorAccDeleted())
                        }
                        error is AuthLoginCheckException -> {
                            analyticsHelper.trackEvent(action = AnalyticsAction.ERROR, urlPath = screenContext.urlPath) {
                                mapOf("errorText" to error.message)
                            }
                            setErrorMessage(error.message)
                        }
                        else -> {
                            switchState(UnitedAuthScreenState.NetworkError())
                        }
                    }
                } else {
                    // A known phone moves to SignIn with an empty password; an unknown one only
                    // shows the wrong-phone error, since signUp works by email alone.
                    if (result.data.exists) {
                        switchState(UnitedAuthScreenState.SignIn())
                    } else {
                        val errorMessage = resReader.getString(R.string.wrong_phone_code_error)
                        analyticsHelper.trackEvent(action = AnalyticsAction.ERROR, urlPath = screenContext.urlPath) {
                            mapOf("errorText" to errorMessage)
                        }
                        setErrorMessage(errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Also used for error code 9362; the new InputEmail has no previous state, so
     * restorePreviousState does nothing afterwards.
     */
    fun resetInput() {
        email = ""
        phone = ""
        password = ""
        screenStateFlow.update { UnitedAuthScreenState.InputEmail() }
    }

    /**
     * Writes the error only on states that carry one and leaves others unchanged. A null argument
     * keeps the old error in updateState, while an empty string clears it.
     */
    internal fun setErrorMessage(errorMessage: String?) {
        screenStateFlow.update { state ->
            when (state) {
                is UnitedAuthScreenState.InputEmail,
                is UnitedAuthScreenState.InputPhone,
                is UnitedAuthScreenState.SignIn,
                is UnitedAuthScreenState.SignUp -> updateState(state, error = errorMessage)
                else -> state
            }
        }
    }

    internal fun showLoading() = dialogResolver.showLoading()

    /**
     * Validates the password, registers the collectors, then sends the request on IO; the outcome
     * arrives only through the collectors. Phone sign-in rebuilds the number as plus and formatted
     * phone, and only EMAIL and PHONE send a request.
     */
    fun signIn() {
        analyticsHelper.trackEvent(action = AnalyticsAction.CLICK, urlPath = screenContext.urlPath) {
            emptyMap()
        }
        if (!isPasswordValid()) return
        startCollectors()
        showLoading()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                when (authType) {
                    AuthType.EMAIL -> {
                        val strategy = accountManager.selectAuthStrategy(AuthType.EMAIL)
                        strategy.signIn(SignInUp.signInByEmail(email, password))
                    }
                    AuthType.PHONE -> {
                        val phoneNumber = "+${country.format(phone)}"
                        val strategy = accountManager.selectAuthStrategy(AuthType.PHONE)
                        strategy.signIn(SignInUp.signInByPhone(phoneNumber, password))
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Always uses the email strategy with the typed email and password, and like signIn reports
     * back only through the collectors.
     */
    fun signUp() {
        analyticsHelper.trackEvent(action = AnalyticsAction.CLICK, urlPath = screenContext.urlPath) {
            emptyMap()
        }
        if (!isPasswordValid()) return
        startCollectors()
        showLoading()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val strategy = accountManager.selectAuthStrategy(AuthType.EMAIL)
                strategy.signUp(SignInUp.signUp(email, password))
            }
        }
    }

    /**
     * Moves back one step along the prevState chain and does nothing at its start.
     */
    fun restorePreviousState() {
        val previous = screenStateFlow.value.prevState
        if (previous != null) {
            Timber.tag(logTag).d("Switch to previous state: $previous")
            screenStateFlow.value = previous
        }
    }

    /**
     * The new state's prevState becomes the current state with any Loading removed, replacing a
     * prevState the argument carried. Example: from InputEmail, switching to SignIn gives
     * SignIn(prevState = InputEmail); a following NetworkError gives NetworkError(prevState =
     * SignIn(...)).
     */
    internal fun switchState(state: UnitedAuthScreenState) {
        Timber.tag(logTag).d("Switch to state: $state")
        val currentState = screenStateFlow.value.unwrapLoading()
        screenStateFlow.update { updateState(state, prevState = currentState) }
    }

    internal fun stopCollectors() {
        accountManager.accountEvent.stopCollecting(signInSuccessCollector)
        accountManager.errorEvent.stopCollecting(apiErrorCollector)
    }

    /**
     * Pushes field values into the matching state and clears the error; InputPhone and other
     * states get no field copy.
     */
    fun refreshInputState() {
        when (val value = screenStateFlow.value) {
            is UnitedAuthScreenState.InputEmail -> screenStateFlow.update { value.copy(email = email) }
            is UnitedAuthScreenState.SignIn -> screenStateFlow.update { value.copy(password = password) }
            is UnitedAuthScreenState.SignUp -> screenStateFlow.update { value.copy(password = password) }
            else -> {}
        }
        setErrorMessage("")
    }

    /**
     * Stops the same collectors first, then registers both on viewModelScope so they end with it.
     */
    internal fun startCollectors() {
        stopCollectors()
        accountManager.accountEvent.startCollecting(viewModelScope, signInSuccessCollector)
        accountManager.errorEvent.startCollecting(viewModelScope, apiErrorCollector)
    }

    /**
     * The strategy's signIn receives a suspend callback: it shows SignUpBySocial, suspends until
     * socialSignInResult is completed, shows loading again only on true, clears the deferred, and
     * returns that answer to the strategy.
     */
    fun loginViaSocial(type: AuthType, socialType: SignInSocialType) {
        viewModelScope.launch {
            val strategy = accountManager.selectAuthStrategy(type)
            strategy.signIn {
                socialSignInResult = CompletableDeferred()
                hideLoading()
                switchState(UnitedAuthScreenState.SignUpBySocial(socialType))
                val result = socialSignInResult!!.await()
                if (result) showLoading()
                socialSignInResult = null
                return@signIn result
            }
        }
    }

    /**
     * Loads subscription products and keeps only the one with id 4, or Product.EMPTY when it is
     * missing; openPurchaseScreen starts from this product for flows not started from watching.
     */
    fun setupStarted() {
        viewModelScope.launch {
            val result = billingRepository.getProducts(LicenseType.SUBSCRIPTION)
            hideLoading()
            product = result.data.results.find { it.id == 4L } ?: Product.EMPTY
        }
    }
}

// Copies the state, replacing the error and previous state only where new values are given.
private fun updateState(state: UnitedAuthScreenState, error: String? = null, prevState: UnitedAuthScreenState? = null): UnitedAuthScreenState {
    // Every branch keeps the subtype, so switchState and setErrorMessage never change which screen
    // is shown; the when needs no else because the interface is sealed.
    return when (state) {
        is InputEmail -> InputEmail(state.email, error?: state.error, prevState ?: state.prevState)
        is InputPhone -> state.copy(
            phone = state.phone,
            phoneTransformation = state.phoneTransformation,
            error = error ?: state.error,
            prevState = prevState ?: state.prevState,
        )
        is SignIn -> SignIn(state.password, error?: state.error, prevState ?: state.prevState)
        is SignUp -> SignUp(state.password, error?: state.error, prevState ?: state.prevState)
        is ErrorAccDeleted -> ErrorAccDeleted(prevState ?: state.prevState)
        is NetworkError -> NetworkError(prevState ?: state.prevState)
        is Loading -> Loading(prevState ?: state.prevState)
        is SignBySocial -> SignBySocial(prevState ?: state.prevState)
        is SignUpBySocial -> SignUpBySocial(state.social, prevState ?: state.prevState)
    }
}
