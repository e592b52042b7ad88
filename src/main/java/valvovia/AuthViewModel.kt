/*
 * Drives the sign-in and sign-up screens: actions enter through onAction, update input fields held
 * on the view model, and are mirrored into the AuthState published by stateFlow, while one-off
 * events go out through eventFlow. Most requests (password, e-mail code, external provider,
 * sign-up) show the loader, resubscribe to accountManager.authProcess through observeAuthProcess
 * and launch the repository call in viewModelScope. States form a back stack through their
 * previous state: switchState pushes and restorePreviousState pops, re-selecting the matching auth
 * method. completeAuth gathers profiles for the current auth context, hands the result to the
 * navigator and opens the settings tab.
 */
package valvovia

import android.os.CountDownTimer
import com.belroro.R
import com.belroro.account.api.AuthProcess
import java.io.IOException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.belroro.mvvm.settings.account.parentcontrol.pincode.RetryAction
import com.belroro.widget.compose.widget.GeoErrorState

class AuthViewModel(
    private val authRepository: AuthProvider,
    private val accountManager: AccountSelector,
    private val eventTracker: DialogResolver,
    private val resourceProvider: ResourceProvider,
    private val navigator: TabNavigator,
    private val playerRepository: AnalyticsRepository2,
    private val authViewStore: ViewStateHandler,
    private val billingRepository: BillingRepository,
    private val metadataRepository: MetadataRepository,
    private val settingsStore: SettingsStore,
    private val analytics: AnalyticsTracker,
    private val authPreferences: ScopedContext,
    val flags: FlagStoreDelegate,
    timerStore: TimerStore
) : BaseActionViewModel<AuthState, AuthAction, AuthNavigationEvent>() {

    /**
     * The tag falls back to DefaultLogTag when the class has no simple name.
     */
    private val logger = Logger(
        20,
        AuthViewModel::class.simpleName?.let { NamedLogTag(it) } ?: DefaultLogTag
    )

    override val retainsState: Boolean = true

    /**
     * One-off events go here through emitEvent rather than into the state, so they are not
     * replayed with it.
     */
    private val _eventFlow = MutableEventFlow<AuthNavigationEvent>()
    val eventFlow: EventFlow<AuthNavigationEvent> = EventFlow(_eventFlow)

    /**
     * Starts on a fresh SignInState; every later state carries a link to the one before it.
     */
    private val _stateFlow = MutableStateFlow<AuthState>(SignInState())
    val stateFlow: StateFlow<AuthState> = _stateFlow.asStateFlow()

    var profile: Profile = Profile.EMPTY
    var contact: UserContact = UserContact.EMPTY
    /**
     * The type of authContext decides what completeAuth builds: only LinkedAuthContext gets
     * account lookup and a LinkedAuthResult, and only GuestAuthContext skips the reload of
     * authViewStore.
     */
    var authContext: AuthContext = EmptyAuthContext

    /**
     * phoneInput carries the text checked as an e-mail address in requestEmailOtp and sent as the
     * login with the password; emailInput carries the phone digits that onPhoneInput filters and
     * sendPhoneOtp checks.
     */
    var phoneInput: PhoneNumber = PhoneNumber("", 0L)
    var emailInput: PhoneNumber = PhoneNumber("", 0L)
    var password: String = ""
    var emailCode: String = ""
    var otpEmail: String = ""
    var countryCode: Country2 = Country2.DEFAULT

    /**
     * Null until the session flow in init first emits; resetState then falls back to an empty
     * list.
     */
    var previousEmails: List<String>? = null
    /**
     * isEmailOtpFlow and isRetryFlag are read only by emitPasswordResult to decide whether submit
     * is enabled.
     */
    var isEmailOtpFlow = false
    var isRetryFlag = false
    private var verifyOtpTimer: CountDownTimer? = null
    var isCodeSent = false
    /**
     * Completed with true on ConfirmAction and with false when going back from ConsentState; a
     * null session makes both calls do nothing.
     */
    private var otpSession: CompletableResult<Boolean>? = null
    /**
     * Holds the single live collection of authProcess, so handleAuthProcess sees each event once.
     */
    private var authJob: CancellableJob? = null

    init {
        // Keeps the saved e-mails of the sign-in screen in step with the session.
        AppSession.state
            .map { accountManager.savedEmailsFor(it) }
            .distinctUntilChanged()
            .flatMapLatest { it }
            .onEach { emails -> previousEmails = emails }
            .launchIn(viewModelScope)

        // Starts with 0 ms; each value emitted by the store restarts the countdown with that
        // length.
        timerStore.observe(TimerStore.OTP_TIMER, 0L)
            .onEach(::setupOtpTimer)
            .launchIn(viewModelScope)
    }

    private fun setupOtpTimer(millis: Long) {
        // The old timer is cancelled first so that two countdowns never run at once; the new one
        // ticks every 1000 ms.
        verifyOtpTimer?.cancel()
        verifyOtpTimer = object : CountDownTimer(millis, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {}
        }.start()
    }

    private fun handleAuthProcess(process: AuthProcess) {
    }

    private fun logError(message: String) {
        val mode = ScreenMode.OnScreen
        analytics.trackEvent(EventType4.ERROR, authPreferences.screenName) { ErrorDetails(message, mode) }
    }

    /** Collects the linked profiles of the signed-in account and opens the settings tab with them. */
    suspend fun completeAuth() {
        // Falls back to the single current profile; it is replaced only when a linked context
        // resolves to a RegisteredAccount.
        var profiles: List<Profile> = listOf(profile)
        val context = authContext
        if (context is LinkedAuthContext) {
            val credentials = context.credentials
            val accountId = context.accountId
            val linkKey = linkKeyOf(credentials)
            val outcome = metadataRepository.resolveAccount(credentials, accountId)
            if (outcome is SuccessOutcome) {
                val account = outcome.value
                if (account is RegisteredAccount) {
                    // Without a link key there are no groups, which forces the e-mail lookup
                    // below.
                    val groups: List<ProfileGroup> = if (linkKey == null) {
                        emptyList()
                    } else {
                        settingsStore.loadLinkedProfiles(accountId, linkKey).data.groups
                    }
                    // Group ids are flattened in order, e.g. groups [a, b] and [c] give [a, b, c];
                    // an empty result switches to lookup by the account e-mail, with "" when the
                    // e-mail is null.
                    val ids = groups.flatMap { it.ids }
                    val loaded = if (ids.isEmpty()) {
                        billingRepository.loadProfilesByEmail(account.email ?: "")
                    } else {
                        billingRepository.loadProfilesByIds(ids)
                    }
                    // Each loaded profile is merged with all groups, so group data travels with
                    // the profile into the result.
                    profiles = loaded.data.profiles.map { Profile.merge(it, groups) }
                }
            }
        }

        // authContext is read again after the suspending calls above; a linked context with a null
        // user yields a null contact and so an empty value below.
        val current = authContext
        val name = (current as? LinkedAuthContext)?.name ?: ""
        val userContact = if (current is LinkedAuthContext) {
            current.user?.let { UserContact(it.type, it.value) }
        } else {
            contact
        }

        // Any EMPTY profile, such as the default one when profile was never set, skips building a
        // result and only returns to settings.
        if (profiles.any { it == Profile.EMPTY }) {
            dismissLoader()
            navigateToSettings()
            return
        }

        val latest = authContext
        val result: AuthResult = if (latest is LinkedAuthContext) {
            LinkedAuthResult(
                profiles,
                name,
                userContact?.value ?: "",
                latest.accountId,
                latest.credentials,
                latest.origin
            )
        } else {
            SimpleAuthResult(profiles, name, userContact?.value ?: "")
        }
        // The loader is hidden before navigating; the reload mirrors navigateToSettings, which
        // also skips it for guests.
        dismissLoader()
        if (authContext !is GuestAuthContext) {
            authViewStore.reload()
        }
        // The result is handed over before the tab switch, so the settings tab can read it.
        navigator.setAuthResult(result)
        navigator.selectTab(MainTab.Settings)
    }

    /**
     * The flag comes from the terms dialog: accepting passes true, declining false, and a retry
     * from SignUpState passes true.
     */
    private fun signUp(subscribe: Boolean) {
        logEvent { AuthClick.SignUp(subscribe) }
        observeAuthProcess()
        showLoader()
        viewModelScope.launch { authRepository.signUp(subscribe) }
    }

    /**
     * Only these three fields are cleared; the new SignInState drops the whole back stack and is
     * pre-filled with the saved e-mails.
     */
    private fun resetState() {
        phoneInput = PhoneNumber("", 0L)
        password = ""
        emailInput = PhoneNumber("", 0L)
        _stateFlow.update { SignInState(emails = previousEmails ?: emptyList()) }
    }

    private fun logEvent(payload: () -> Any?) {
        analytics.trackEvent(EventType4.CLICK, authPreferences.screenName) { payload() }
    }

    /**
     * Errors are only written into these five state types; in any other state the message, and so
     * clearError, does nothing.
     */
    private fun setErrorMessage(message: String) {
        when (_stateFlow.value) {
            is SignInState, is InputPhone, is InputEmail, is OtpSignIn, is SignUpState ->
                _stateFlow.update { copyState(it, error = message) }
            else -> {}
        }
    }

    private fun showApiError() {
        val titleString = resourceProvider.getString(R.string.api_error_title)
        val descString = resourceProvider.getString(R.string.api_error_desc)
        val positiveButton = PositiveDialogButton(
            text = resourceProvider.getString(R.string.api_btn_refresh),
        )
        val support = Neutral(
            text = resourceProvider.getString(R.string.api_btn_support),
            target = ClickTarget.Support
        )

        // The loader is hidden each time the dialog flow emits, whichever button was used.
        eventTracker.showDialog(descString, positiveButton, titleString, null, support, 2131230932, true)
            .collectIn(viewModelScope) { dismissLoader() }
    }

    private fun showLoader() {
        eventTracker.showLoading()
    }

    private fun sendEmailOtp() {
        logEvent { AuthClick.PasswordSignIn }
        // An empty or badly sized password reports the problem and stops, except when the current
        // method is EmailOtp: then the request still goes out, e.g. an empty password emits
        // EmptyPassword and still calls signInWithPassword.
        if (password.isNotEmpty()) {
            if (!PinValidator.passwordPattern.isValid(password)) {
                setErrorMessage(resourceProvider.getString(R.string.password_validation_wrong_length))
                if (getAuthMethod() != AuthType.EmailOtp) return
            }
        } else {
            emitEvent(EmptyPassword)
            if (getAuthMethod() != AuthType.EmailOtp) return
        }
        observeAuthProcess()
        showLoader()
        viewModelScope.launch { authRepository.signInWithPassword(phoneInput.text, password) }
    }

    fun restorePreviousState() {
        // Does nothing when the current state has no previous state, so the first screen cannot be
        // popped.
        val prev = _stateFlow.value.previousState() ?: return
        logger.log("Switch to previous state: $prev")

        // Only phone, OTP and e-mail states re-select an auth method; any other restored state
        // leaves the method as it was.
        when (prev) {
            is InputPhone -> AuthType.Phone
            is OtpSignIn -> AuthType.EmailOtp
            is InputEmail -> AuthType.Email
            else -> null
        }?.let { accountManager.selectAuthMethod(it) }

        _stateFlow.value = prev
    }

    fun switchState(newState: AuthState) {
        logger.log("Switch to state: $newState")
        val current = _stateFlow.value
        // copyState stores the current state as the previous state of the new one, which is what
        // restorePreviousState and the retry handling walk back through.
        _stateFlow.update { copyState(newState, prevState = current) }
    }

    private fun updateStateValues() {
        // Copies the field that matches the screen into the state; the error is cleared afterwards
        // in every case, including states that take no value.
        when (val state = _stateFlow.value) {
            is SignInState -> _stateFlow.update { state.copy(input = phoneInput) }
            is InputEmail -> _stateFlow.update { state.copy(password = password) }
            is SignUpState, is OtpSignIn -> _stateFlow.update { copyState(state, code = emailCode) }
            else -> {}
        }
        clearError()
    }

    private fun observeAuthProcess() {
        // The old collection is cancelled before a new one starts, so repeated requests never
        // stack handlers.
        authJob?.cancel(null)
        authJob = null
        authJob = accountManager.authProcess
            .onEach(::handleAuthProcess)
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        // Dropping the session without completing it leaves any waiter unresolved; the job and
        // timer are cancelled so nothing outlives the view model.
        otpSession = null
        authJob?.cancel(null)
        authJob = null

        verifyOtpTimer?.cancel()
        verifyOtpTimer = null

        dismissLoader()
        super.onCleared()
    }

    fun onAction(action: AuthAction) {
        logger.log("Accepted action: $action")

        when (action) {
            is InputPhoneAction -> {
                phoneInput = action.value
                updateStateValues()
            }
            is EmailCodeAction -> {
                password = action.value
                updateStateValues()
            }
            is ResendAction -> {
                // Only when no phone digits are held, the input is seeded with the default
                // country's dial code and passed through the normal phone input path.
                if (emailInput.text.isEmpty()) {
                    val code = Country2.DEFAULT.dialCode
                    val length = code.length
                    onPhoneInput(PhoneNumber(code, androidx.datastore.preferences.protobuf.n.a(length, length)))
                }
            }
            is PhoneAction -> {
                onPhoneInput(action.value)
            }
            is UsePhoneAction -> {
                logEvent { AuthClick.UsePhone }
                // The new InputPhone screen starts from the held digits and the mask of the
                // current country.
                switchState(InputPhone(emailInput, PhoneMask(countryCode.primaryFormat), "", null))
                accountManager.selectAuthMethod(AuthType.Phone)
            }
            is AcceptTermsAction -> signUp(true)
            is DeclineTermsAction -> signUp(false)
            is PasswordSignInAction -> sendEmailOtp()
            is EmailOtpAction -> requestEmailOtp()
            is PhoneOtpAction -> sendPhoneOtp()
            is SignInAction -> {
                logEvent { AuthClick.Submit }

                // The auth collection is stopped before handing the credentials to authViewStore.
                authJob?.cancel(null)
                authJob = null

                // The e-mail method sends the raw text; any other method sends the phone digits
                // laid into the country format, and only the Phone method is typed PHONE, so
                // EmailOtp goes out as EMAIL.
                val verifier = if (getAuthMethod() == AuthType.Email) {
                    phoneInput.text
                } else {
                    formatPhoneDigits(countryCode, emailInput.text)
                }
                val oType = if (getAuthMethod() == AuthType.Phone) PhoneType.PHONE else PhoneType.EMAIL
                authViewStore.dispatchAction(PhoneAuthParams(verifier, oType))
                resetState()
            }
            is ContinueAction -> {
                val type = action.value
                accountManager.selectAuthMethod(authMethodOf(type))
                logEvent { AuthClick.External(type) }
                // The state is switched before the launch, so a back press returns to the screen
                // the provider was chosen on.
                switchState(ExternalAuthState(type, null))
                showLoader()
                observeAuthProcess()
                viewModelScope.launch { authRepository.signInWith(type) }
            }
            is ResetAction -> resetState()
            is CloseAction -> {
                if (_stateFlow.value is SignInState) {
                    logEvent { AuthClick.Close }
                }
                // When not connected, the sign-in route opens instead and the loader is left as it
                // is.
                if (accountManager.connectionState.value != ConnectionState.Connected) {
                    openSignIn()
                    return
                }
                dismissLoader()
                // Off the first screen, the navigator goes back and then to settings; on
                // SignInState a guest only gets the loader hidden.
                if (_stateFlow.value !is SignInState) {
                    navigator.back()
                    navigateToSettings()
                    return
                }
                if (authContext !is GuestAuthContext) {
                    navigateToSettings()
                }
            }
            is RetryAction -> {
                val state = _stateFlow.value
                val retryable = state is RetryableState
                logger.log("onRetry at state : $state is retryable = $retryable")
                if (retryable) {
                    // The previous state picks which request runs again; a retryable state with no
                    // previous state throws IllegalStateException.
                    val prev = state.previousState() ?: error("Error onRetry")
                    when (prev) {
                        is SignInState -> requestEmailOtp()
                        is InputPhone -> sendPhoneOtp()
                        is SignUpState -> signUp(true)
                        is InputEmail -> sendEmailOtp()
                        else -> {}
                    }
                }
            }
            is BackAction -> {
                clearError()
                val state = _stateFlow.value
                logger.log("onBackClick at state = $state")
                val isSignUp = state is SignUpState
                val screen = if (isSignUp) AuthScreen.SignUp else AuthScreen.SignIn
                logEvent { AuthClick.Back(screen) }
                // On SignInState back only clears the error. ConsentState resolves the session
                // with false and pops once; InputEmail or SignUpState on top of a GeoErrorState
                // pops twice, skipping the geo error; other states pop once.
                if (state !is SignInState) {
                    if (state !is InputEmail && !isSignUp) {
                        if (state is ConsentState) {
                            otpSession?.complete(false)
                        }
                    } else if (state.previousState() is GeoErrorState) {
                        logger.log("Switch to previous state of GeoError: $state.prevState")
                        restorePreviousState()
                    }
                    restorePreviousState()
                }
            }
            is WebPageAction -> {
                // valueOf throws IllegalArgumentException when the text names no WebPage entry.
                val page = WebPage.valueOf(action.value)
                navigator.navigate(WebPageRoute(page, true), false)
            }
            is UseOtpAction -> {
                val useOtp = action.value
                logEvent { AuthClick.UseOtp(useOtp) }
                if (useOtp) {
                    accountManager.selectAuthMethod(AuthType.EmailOtp)
                    switchState(OtpSignIn(code = emailCode, email = otpEmail, isCodeSent = isCodeSent))
                    return
                }
                accountManager.selectAuthMethod(AuthType.Email)
                switchState(InputEmail(password = password, animate = true))
            }
            is ConsentChangedAction -> {
                isEmailOtpFlow = action.value
                emitPasswordResult()
            }
            is ConfirmAction -> {
                otpSession?.complete(true)
            }
            is CodeChangedAction -> {
                emailCode = action.code
                // A complete code sets isRetryFlag, which enables submit on OtpSignIn, and on
                // SignUpState only together with consent.
                isRetryFlag = action.isComplete
                updateStateValues()
                emitPasswordResult()
            }
            is RefreshAction -> {
                viewModelScope.launch(AppDispatchers.io) { authRepository.refreshProfile() }
            }
            is OpenHelpAction -> {
                navigator.navigate(HelpRoute(), false)
            }
            is ResendCodeAction -> {
                viewModelScope.launch { authRepository.resendCode() }
            }
        }
    }

    private fun openSignIn() {
        // If the API is marked unavailable, the error dialog replaces navigation; otherwise the
        // reset is launched, not awaited, so navigation can start before it ends.
        if (accountManager.isApiUnavailable.value) {
            showApiError()
            return
        }
        viewModelScope.launch { authRepository.reset() }
        val route = accountManager.signInRoute()
        navigator.openSignIn(route, false, authPreferences.screenName)
    }

    /** Returns true when the accounts could not be loaded or one of them belongs to the given profile. */
    suspend fun isAccountLinked(profile: Profile): Boolean {
        val result = billingRepository.loadAccounts()
        if (result.isFailure()) return true
        // The owners' profile ids are compared with the given id, e.g. owners [p1, p2] and profile
        // p2 give true.
        return result.data.map { it.owner.profile.id }.toSet().any { it == profile.id }
    }

    private fun clearError() {
        setErrorMessage("")
    }

    private fun navigateToSettings() {
        // Guests skip the reload of authViewStore; both paths end on the settings tab.
        if (authContext is GuestAuthContext) {
            navigator.selectTab(MainTab.Settings)
            return
        }
        authViewStore.reload()
        navigator.selectTab(MainTab.Settings)
    }

    private fun dismissLoader() {
        eventTracker.hideLoading()
    }

    private fun emitEvent(event: AuthNavigationEvent) {
        // Emitting in a coroutine keeps the callers non-suspending.
        viewModelScope.launch { _eventFlow.emit(event) }
    }

    private fun getAuthMethod(): AuthType = accountManager.authMethod

    // Puts the digits of the text into the '#' slots of the country's phone format.
    private fun formatPhoneDigits(country: Country2, text: String): String {
        // Slots with no digit left keep their '#': format "(###) ###" with text "12a34" keeps
        // digits "1234" and gives "(123) 4##".
        val digits = text.filter { it.isDigit() }
        return buildString {
            var index = 0
            for (char in country.primaryFormat) {
                if (char == '#' && index < digits.length) {
                    append(digits[index])
                    index++
                } else {
                    append(char)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun onPhoneInput(pinData: PhoneNumber) {
        val number = pinData.text.filter { it.isDigit() }
        val slots = countryCode.primaryFormat.count { it == '#' }
        // Input longer than the format's slots is ignored only while it grows: with 10 slots and
        // 10 digits held, an 11-digit input is dropped, yet shortening is always allowed.
        if (number.length > slots && number.length > emailInput.text.length) return

        emailInput = if (number.isEmpty()) {
            PhoneNumber("", 0L)
        } else {
            PhoneNumber.withText(pinData, number)
        }

        // Countries whose phone regex matches the whole digit string are candidates.
        val list = PhoneCodes.list.filter { Regex(it.phoneRegex).matches(number) }

        val empty = Country2.EMPTY
        // The country changes only when none is set or something matches: one match picks it,
        // several reset it to EMPTY, and no match keeps the current country, e.g. digits matching
        // two countries clear the choice.
        if (countryCode == empty || list.isNotEmpty()) {
            countryCode = if (list.size == 1) {
                list.first()
            } else {
                empty
            }
        }

        val mask = PhoneMask(countryCode.primaryFormat)
        // The fields are always updated, but the state only changes while InputPhone is shown.
        val state = _stateFlow.value as? InputPhone
        if (state != null) {
            _stateFlow.update { state.copy(phone = emailInput, mask = mask) }
        }
        clearError()
    }

    private fun emitPasswordResult() {
        when (_stateFlow.value) {
            is ConsentState -> emitEvent(SubmitEnabled(isEmailOtpFlow))
            is SignUpState -> emitEvent(SubmitEnabled(isEmailOtpFlow && isRetryFlag))
            is OtpSignIn -> emitEvent(CodeSubmitEnabled(isRetryFlag))
            else -> {}
        }
    }

    private fun requestEmailOtp() {
        // The method info returned by the selection is what the repository uses to request the
        // code.
        val methodInfo = accountManager.selectAuthMethod(AuthType.EmailOtp)
        logEvent { AuthClick.EmailOtp }
        val email = phoneInput.text
        // A bad address stops before the loader is shown, and the error goes out only as an
        // InvalidEmail event.
        if (!EmailPatterns.address.matcher(email).matches()) {
            emitEvent(InvalidEmail)
            return
        }
        clearError()
        showLoader()
        observeAuthProcess()
        viewModelScope.launch(AppDispatchers.io) { authRepository.requestEmailCode(methodInfo) }
    }

    private fun sendPhoneOtp() {
        accountManager.selectAuthMethod(AuthType.Phone)
        logEvent { AuthClick.PhoneOtp }
        // The number is sent with a leading "+" only when it matches the phone pattern and its
        // digit count equals the format's slot count; otherwise InvalidPhone is emitted.
        val phone = "+" + countryCode.fullNumber(emailInput.text)
        if (PinValidator.phonePattern.regex.matches(phone)) {
            val number = emailInput.text
            val slots = countryCode.primaryFormat.count { it == '#' }
            if (slots == number.length) {
                clearError()
                showLoader()
                viewModelScope.launch(AppDispatchers.io) { authRepository.requestPhoneCode(phone) }
                return
            }
        }
        emitEvent(InvalidPhone)
    }
}
