package com.belroro.dialogs.pincode

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogsQualifiers
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.parent.ParentControlRepository
import com.belroro.router.MainRouter
import com.belroro.utils.BiometricAuthListener
import com.belroro.utils.BiometricHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.widget.compose.widget.pinpad.PinState
import com.belroro.widget.otp.PinPadView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The parental-control PIN dialog shown after sign-in: it checks the PIN (or sets the first one),
 * offers biometrics instead, and lets a user who forgot the PIN reset it through a code sent to
 * the account. How the dialog closed goes to the pin-code channel that SplashViewModel and the
 * auth screens wait on.
 */
@HiltViewModel
class PinCodeDialogViewModel @Inject constructor(
    private val parentControlRepository: ParentControlRepository,
    private val accountManager: AccountManager,
    private val mainRouter: MainRouter,
    private val resReader: ResourceReader,
    private val biometricHelper: BiometricHelper,
    @param:Named(DialogsQualifiers.PIN_CODE_DIALOG_KEY) private val pinCodeDialogResultChannel: Channel<PinDialogDismiss>,
) : BaseViewModel(), BiometricAuthListener {

    private val mutableState = MutableStateFlow<ScreenState>(ScreenState.Empty)
    val state: StateFlow<ScreenState> = mutableState.asStateFlow()

    /** How the dialog closed, for the fragment that shows it. */
    val dialogDismiss = MutableLiveData<PinDialogDismiss>()

    // The older data-binding pages of this dialog read the page texts from the state.
    /** The onboarding page's title and text (empty off that page). */
    val onboardingTitle: LiveData<String> = state.map { (it as? ScreenState.OnBoarding)?.disclaimer.orEmpty() }.asLiveData()
    val onboardingSubtitle: LiveData<String> = state.map { (it as? ScreenState.OnBoarding)?.description.orEmpty() }.asLiveData()

    /** The recover page's title and message (empty off that page). */
    val cdRecoverTitle: LiveData<String> = state.map { (it as? ScreenState.Recover)?.message1.orEmpty() }.asLiveData()
    val cdMessage: LiveData<String> = state.map { (it as? ScreenState.Recover)?.message2.orEmpty() }.asLiveData()

    /** The page the older data-binding layout shows (null while the state is empty). */
    val screen: LiveData<DialogScreen?> = state.map {
        when (it) {
            is ScreenState.AccountValidate -> DialogScreen.ACCOUNT_VALIDATE
            ScreenState.BiometricRequest -> DialogScreen.BIOMETRIC_REQUEST
            is ScreenState.OnBoarding -> DialogScreen.ONBOARDING
            is ScreenState.PinPad -> DialogScreen.PINPAD
            is ScreenState.Recover -> DialogScreen.RECOVER
            is ScreenState.RecoverError -> DialogScreen.RECOVER_ERROR
            ScreenState.Empty -> null
        }
    }.asLiveData()

    /** The onboarding's continue button: parental control is set up with a first PIN. */
    fun onContinue() = accept(ScreenAction.OnCloseOnboarding)

    /** The recover page's OK button: back to the PIN pad. */
    fun onRecoverPositiveClick() = accept(ScreenAction.OnRecoverCloseAction)

    /** The account-validate page's text, entered code, its error and buttons (empty or off elsewhere). */
    val titleText: LiveData<String> = state.map { (it as? ScreenState.AccountValidate)?.validationText.orEmpty() }.asLiveData()
    val otpCode: LiveData<String> = state.map { (it as? ScreenState.AccountValidate)?.otpText.orEmpty() }.asLiveData()
    val errorText: LiveData<String> = state.map { (it as? ScreenState.AccountValidate)?.otpErrorText.orEmpty() }.asLiveData()
    val positiveEnabled: LiveData<Boolean> = state.map { (it as? ScreenState.AccountValidate)?.positiveBtnEnabled == true }.asLiveData()
    val negativeEnabled: LiveData<Boolean> = state.map { (it as? ScreenState.AccountValidate)?.negativeBtnEnabled == true }.asLiveData()
    val negativeText: LiveData<String> = state.map { (it as? ScreenState.AccountValidate)?.negativeBtnText.orEmpty() }.asLiveData()

    /** The account-validate page's code field: the typed code, filled at [VALIDATION_CODE_LENGTH] digits. */
    fun onOtpCodeChanged(code: String) = accept(ScreenAction.OnOtpChanged(code, code.length == VALIDATION_CODE_LENGTH))

    /** The account-validate page's positive button sends the entered code, as the live page's does. */
    fun onPositiveClick() = accept(ScreenAction.OnSendValidationCode((state.value as? ScreenState.AccountValidate)?.otpText.orEmpty()))

    /** The account-validate page's negative button asks for a new code, as the live page's does. */
    fun onNegativeClick() = accept(ScreenAction.OnRequestValidationCode)

    /** The PIN pad page's texts, error and biometric key (empty or off elsewhere). */
    @JvmField
    val title: LiveData<String> = state.map { pinPadText((it as? ScreenState.PinPad)?.title) }.asLiveData()
    @JvmField
    val subtitle: LiveData<String> = state.map { pinPadText((it as? ScreenState.PinPad)?.subtitle) }.asLiveData()
    @JvmField
    val error: LiveData<String> = state.map { (it as? ScreenState.PinPad)?.errorMessage.orEmpty() }.asLiveData()
    @JvmField
    val biometricEnabled: LiveData<Boolean> = state.map { (it as? ScreenState.PinPad)?.isBiometricEnabled == true }.asLiveData()

    /** True while the PIN pad's PIN or recover request is with the service. */
    @JvmField
    val isLoading = MutableLiveData(false)

    /** The old PIN pad view's keys, as the live pad's results. */
    @JvmField
    val pinPadCallback = object : PinPadView.Callback {
        override fun onPinComplete(pinCode: String) = accept(ScreenAction.OnPinCodeEntryFinished(pinCode))
        override fun onFingerPressed() = accept(ScreenAction.OnBiometricRequest)

        // A key press clears the last error, as a changed entry does on the live pad.
        override fun onKeyPressed() = mutableState.update { state ->
            if (state is ScreenState.PinPad) state.copy(errorMessage = "", pinState = PinState.Default) else state
        }
    }

    /** The PIN pad page's first and second buttons: reset the PIN, log out (as on the live pad). */
    fun onFirstClick() = accept(ScreenAction.OnRecoverPinClick)
    fun onSecondClick() = accept(ScreenAction.OnLogoutClick)

    private fun pinPadText(@StringRes res: Int?) = if (res != null && res != 0) resReader.getString(res) else ""

    private var isBiometricAllowed = false

    /** True while the user chooses a first PIN rather than entering the existing one. */
    private var isPinSetup = false

    fun setScreenContext(context: AnalyticsScreenContext) = updateScreenContext(context)

    /**
     * ENABLED asks for the PIN, UNDEFINED (never decided) introduces parental control first, and
     * DISABLED needs nothing, so the dialog closes at once.
     */
    fun setPinCodeStatus(status: PinCodeStatus, isBiometricAllowed: Boolean) {
        this.isBiometricAllowed = isBiometricAllowed
        when (status) {
            PinCodeStatus.ENABLED -> mutableState.value = pinPad()
            PinCodeStatus.UNDEFINED -> mutableState.value = ScreenState.OnBoarding(
                disclaimer = resReader.getString(R.string.parent_control_onboarding_disclaimer_no_pin),
                description = resReader.getString(R.string.parent_control_onboarding_desc_addon_no_pin),
            )
            PinCodeStatus.DISABLED -> finish(PinDialogDismiss.DISMISS_NEUTRAL)
        }
    }

    private fun pinPad(errorMessage: String = "") = ScreenState.PinPad(
        errorMessage = errorMessage,
        title = if (isPinSetup) R.string.parent_control_pin_pad_setup_title else R.string.parent_control_pin_pad_input_title,
        subtitle = R.string.parent_control_pin_pad_description,
        pinState = if (errorMessage.isEmpty()) PinState.Default else PinState.Error(errorMessage),
        isBiometricEnabled = isBiometricAllowed && !isPinSetup && biometricHelper.isBiometricAvailable(),
        isResetVisible = !isPinSetup,
        isLogoutVisible = !isPinSetup,
        isPinSetup = isPinSetup,
    )

    fun accept(action: ScreenAction) {
        when (action) {
            is ScreenAction.OnPinCodeEntryChanged -> mutableState.update { state ->
                if (state is ScreenState.PinPad) state.copy(pinCode = action.value, pinState = PinState.Default) else state
            }
            is ScreenAction.OnPinCodeEntryFinished -> onPinEntered(action.value)
            ScreenAction.OnCloseOnboarding -> {
                // Parental control is set up from the onboarding by choosing a first PIN.
                isPinSetup = true
                mutableState.value = pinPad()
            }
            ScreenAction.OnBiometricRequest -> mutableState.value = ScreenState.BiometricRequest
            ScreenAction.OnBiometricPositiveClick ->
                biometricHelper.authenticate(resReader.getString(R.string.pin_code_biometric_verify), this)
            ScreenAction.OnBiometricNeutralClick -> mutableState.value = pinPad()
            ScreenAction.OnLogoutClick -> viewModelScope.launch {
                accountManager.logout()
                finish(PinDialogDismiss.DISMISS_NEGATIVE)
                mainRouter.openMainScreen()
            }
            ScreenAction.OnRecoverPinClick, ScreenAction.OnRequestValidationCode -> requestValidationCode()
            is ScreenAction.OnOtpChanged -> mutableState.update { state ->
                if (state is ScreenState.AccountValidate) {
                    state.copy(otpText = action.code, otpErrorText = "", positiveBtnEnabled = action.isFilled)
                } else {
                    state
                }
            }
            is ScreenAction.OnSendValidationCode -> sendValidationCode(action.code)
            ScreenAction.OnRecoverCloseAction -> mutableState.value = pinPad()
        }
    }

    private fun onPinEntered(pinCode: String) {
        viewModelScope.launch {
            isLoading.value = true
            val result = if (isPinSetup) {
                parentControlRepository.setPinCode(pinCode)
            } else {
                parentControlRepository.checkPinCode(pinCode)
            }
            isLoading.value = false
            if (result.hasError()) {
                mutableState.value = pinPad(result.error?.message.orEmpty())
            } else {
                finish(PinDialogDismiss.DISMISS_POSITIVE)
            }
        }
    }

    /** A forgotten PIN: a verification code goes to the account, and the screen asks for it. */
    private fun requestValidationCode() {
        viewModelScope.launch {
            isLoading.value = true
            val result = parentControlRepository.sendVerificationCode()
            isLoading.value = false
            mutableState.value = if (result.hasError()) {
                ScreenState.RecoverError(
                    title = resReader.getString(R.string.settings_parent_control_pin_code_error_server_title),
                    description = result.error?.message ?: resReader.getString(R.string.settings_parent_control_pin_code_error_server_text),
                )
            } else {
                ScreenState.AccountValidate(validationText = result.data.message, positiveBtnEnabled = false)
            }
        }
    }

    /** A correct verification code resets the PIN, and the user chooses a new one. */
    private fun sendValidationCode(code: String) {
        viewModelScope.launch {
            val result = parentControlRepository.checkVerificationCode(code)
            if (result.hasError()) {
                mutableState.update { state ->
                    if (state is ScreenState.AccountValidate) state.copy(otpErrorText = result.error?.message.orEmpty()) else state
                }
            } else {
                isPinSetup = true
                mutableState.value = pinPad()
            }
        }
    }

    override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult) {
        finish(PinDialogDismiss.DISMISS_POSITIVE)
    }

    override fun onAuthError(errorMessage: String) {
        mutableState.value = pinPad(errorMessage)
    }

    private fun finish(dismiss: PinDialogDismiss) {
        mutableState.value = ScreenState.Empty
        dialogDismiss.postValue(dismiss)
        viewModelScope.launch {
            pinCodeDialogResultChannel.send(dismiss)
        }
    }
}

/** Digits of the account-validation code (the live page's code field has the same length). */
private const val VALIDATION_CODE_LENGTH = 4
