package com.belroro.mvvm.settings.account.parentcontrol.pincode

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinFlow.Change
import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinFlow.Check
import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinFlow.Switch
import com.belroro.repositories.parent.ParentControlRepository
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.ActionWithRetry
import com.belroro.utils.BiometricAuthListener
import com.belroro.utils.BiometricHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.utils.events.SettingsParentControlPinCodeCheckProducer
import com.belroro.utils.events.SettingsParentControlStateProducer
import com.belroro.widget.otp.PinPadView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsPinCodeFragmentViewModel @Inject constructor(
    internal val router: SettingsRouter,
    val resourceReader: ResourceReader,
    internal val dialogResolver: DialogResolver,
    internal val settingsParentControlStateProducer: SettingsParentControlStateProducer,
    internal val parentControlRepository: ParentControlRepository,
    internal val accountManager: AccountManager,
    private val mainRouter: MainRouter,
    internal val pinCodeCheckProducer: SettingsParentControlPinCodeCheckProducer,
    private val biometricHelper: BiometricHelper,
    private val settingsRepository: SettingsRepository,
) : BaseViewModel(), PinPadView.Callback, BiometricAuthListener {

    val passcodeInput = MutableSafeLiveData("")
    val headerText = MutableSafeLiveData("")
    val descriptionText = MutableSafeLiveData("")
    val errorText = MutableSafeLiveData("")
    val forgetPinMessage = MutableSafeLiveData("")
    val forgetPinSubMessage = MutableSafeLiveData("")
    val screenState = MutableSafeLiveData(SettingsPinScreenState.UNKNOWN)
    val pinFlow = MutableSafeLiveData<SettingsPinFlow>(Change(true))
    val biometricAuthenticating = MutableSafeLiveData(false)
    val biometricFallback = MutableSafeLiveData(false)

    /**
     * Biometrics are offered only when the device supports them, the user turned them on, and the
     * flow is either Change in its prepare step or Switch turning the control off.
     */
    val _isBiometricEnabled = pinFlow.map {
        biometricHelper.isAvailable() && settingsRepository.isBiometricEnabled() && (
                (it is Change && it.prepareState) || (it is Switch && !it.newState)
                )
    }

    init {
        // Empty observer keeps the screen state observed
        screenState.observeForever { }
    }

    internal var biometricSwitchVerified = false
    internal var biometricChangeVerified = false

    override fun onPasscodeComplete(passcode: String) {
        dialogResolver.showLoader()
        when (val flow = pinFlow.value) {
            is Switch -> {
                // Each flow is checked off the main thread on the IO dispatcher.
                viewModelScope.launch(Dispatchers.IO) { onPasscodeCompleteSwitch(flow, passcode) }
            }
            is Change -> {
                viewModelScope.launch(Dispatchers.IO) { onPasscodeCompleteChange(flow, passcode) }
            }
            is Check -> {
                viewModelScope.launch(Dispatchers.IO) {
                    wrappedResult({ passcodeCheck(this@SettingsPinCodeFragmentViewModel, passcode) }, { onCheckSuccess(this@SettingsPinCodeFragmentViewModel) }, { onCheckErrorMessage(this@SettingsPinCodeFragmentViewModel) })
                }
            }
        }
    }

    override fun onFingerPressed() {
        // Both flags are cleared before every prompt so a success from an earlier prompt never
        // carries over into this one.
        biometricSwitchVerified = false
        biometricChangeVerified = false
        biometricHelper.authenticate(authListener = this)
    }

    override fun onBiometricError(errorMessage: String) {
        // Biometric errors are ignored
    }

    override fun onBiometricSucceeded(result: BiometricPrompt.AuthenticationResult) {
        when (val flow = pinFlow.value) {
            is Change -> {
                if (flow.prepareState) {
                    biometricSwitchVerified = true
                    // A biometric success goes through the normal passcode path with an empty
                    // passcode; the flag set just above marks that attempt as biometric.
                    onPasscodeComplete("")
                }
            }
            is Switch -> {
                biometricChangeVerified = true
                // Same as above for Switch; a biometric success during Check does nothing.
                onPasscodeComplete("")
            }
        }
    }

    override fun onKeyPressed() {
        // Clears the input only when it is not empty, so an already empty field does not emit
        // again.
        passcodeInput.apply { if (value.isNotEmpty()) value = "" }
    }

    override fun onBackPressed(): Boolean {
        completeFlow()
        return false
    }

    // Runs the action with retry support and hands its outcome to the callbacks
    private suspend fun <Result : Any> wrappedResult(
        retryAction: suspend () -> Result,
        onSuccess: suspend (Result) -> Unit = {},
        onErrorMessage: suspend (String?) -> Unit = {},
        onShowError: suspend (ServerError) -> Unit = { dialogResolver.showErrorDialog(this, it) },
        onUnauthorized: suspend (ServerError.Reason.Unauthorized) -> Unit = { logout() },
    ) {
        val retry = ActionWithRetry(retryAction)
        retry.retryable.execute(
            WrappedResult(
                this@SettingsPinCodeFragmentViewModel,
                onSuccess,
                onErrorMessage,
                onShowError,
                onUnauthorized,
                retry
            )
        )
    }

    /**
     * Used when the server answers unauthorized: the session ends and the user is sent to the main
     * screen.
     */
    internal suspend fun logout() {
        dialogResolver.showLoader()
        accountManager.logout()
        dialogResolver.hideLoader()
        mainRouter.toMain()
    }

    fun onForgetPinClick() {
        dialogResolver.showLoader()
        viewModelScope.launch {
            wrappedResult({ parentControlRepository.forgetPin() }, { messages ->
                withContext(Dispatchers.Main) {
                    // Wraps the value in bold tags where "{value}" appears, e.g. "Code sent to
                    // {value}" with value "X" gives "Code sent to <b>X</b>".
                    forgetPinMessage.value = messages.message.replace("{value}",
                                                                      "<b>" + messages.value + "</b>"
                    )
                    forgetPinSubMessage.value = messages.message2
                    screenState.postValue(SettingsPinScreenState.SHOW_RECOVER)
                }
            })
        }
    }

    fun completeFlow() {
        when (val flow = pinFlow.value) {
            is Switch -> settingsParentControlStateProducer.current().send(!flow.newState)
        }
        when (val flow = pinFlow.value) {
            is Check -> pinCodeCheckProducer.current().send(false)
        }
        router.close()
    }
}
