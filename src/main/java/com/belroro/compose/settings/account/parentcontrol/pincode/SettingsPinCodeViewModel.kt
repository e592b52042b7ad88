/*
 * Runs the parent-control PIN pad screen: the entered code is verified, stored, replaced or
 * disabled on the server, depending on which CheckPinCodeFlow the caller set beforehand. Pad
 * events arrive through accept, and a finished code or a successful fingerprint ends in
 * onPasscodeComplete, which branches on the flow. Every server call goes through wrappedResult,
 * which routes the outcome to success, wrong-PIN, logout or error-dialog handling. A passed check
 * is reported by sending true on the shared checkPinCodeResultChannel before the screen closes.
 * The switchingProfile and changingPinCode flags carry a fingerprint success from onAuthSucceeded
 * into onPasscodeComplete.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.widget.compose.widget.pinpad.PinState
import com.belroro.widget.compose.widget.pinpad.PinPadResult
import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.Result
import com.belroro.extensions.collectOnce
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.parent.ParentControlRepository
import com.belroro.repositories.settings.security.SecuritySettingsRepository
import com.belroro.router.MainRouter
import com.belroro.utils.BiometricAuthListener
import com.belroro.utils.BiometricHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.MetaParentControlStep
import com.belroro.utils.events.SettingsParentControlStateProducer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsPinCodeViewModel @Inject constructor(
    internal val resReader: ResourceReader,
    internal val dialogResolver: DialogResolver,
    internal val settingsParentControlStateProducer: SettingsParentControlStateProducer,
    internal val parentControlRepository: ParentControlRepository,
    internal val accountManager: AccountManager,
    internal val mainRouter: MainRouter,
    internal val biometricHelper: BiometricHelper,
    internal val securitySettingsRepository: SecuritySettingsRepository,
    internal val analyticsHelper: AnalyticsHelper,
    @Named("checkPinCodeResultChannel")
    internal val checkPinCodeResultChannel: Channel<Boolean>

) :
    BaseViewModel(),
    BiometricAuthListener {

    /**
     * Step reported to analytics when a CreateKidProfile flow stores a new PIN; when it is null,
     * CREATE is used.
     */
    var parentControlStep: MetaParentControlStep? = null
    /**
     * Set only by a fingerprint success during the first step of a PIN change; onPasscodeComplete
     * reads it and clears it before moving to the new-PIN step.
     */
    internal var changingPinCode: Boolean = false
    /**
     * Set by a fingerprint success; each branch that reads it clears it first, so the next typed
     * code is checked against the server again.
     */
    var switchingProfile: Boolean = false
    /**
     * Stored user setting read in init; the pad's biometric button also needs the device to
     * support it.
     */
    private var biometricEnabled: Boolean = false
    /**
     * Constant true, returned by needsUrlPath.
     */
    private val biometricSupported: Boolean = true

    internal val mutableState =
        MutableStateFlow(SettingsPinCodeState())
    val state = mutableState.asStateFlow()

    /**
     * Stays Unknown until setCheckPinCodeFlow is called; with Unknown, a finished code only
     * dismisses the top dialog and does nothing else.
     */
    internal var checkPinCodeFlow: CheckPinCodeFlow = CheckPinCodeFlow.Unknown

    /**
     * Must be called before input is accepted, because onPasscodeComplete and onAuthSucceeded
     * branch on this value; it also switches the screen to the pad.
     */
    fun setCheckPinCodeFlow(flow: CheckPinCodeFlow) {
        checkPinCodeFlow = flow
        mutableState.update { it.copy(currentScreen = SettingsPinScreenState.SHOW_PIN_PAD) }
    }

    fun accept(action: SettingsPinCodeAction) {
        when (action) {
            is SettingsPinCodeAction.OnNumberClick -> when (val result = action.result) {
                is PinPadResult.Changed -> mutableState.update {
                    // Every digit change resets pinState to Default, which clears an error left by
                    // a previous wrong PIN.
                    it.copy(pinCode = result.pinCode, pinState = PinState.Default)
                }
                is PinPadResult.EntryFinished -> onPasscodeComplete(result.pinCode)
                // Passes this view model as the listener, so the outcome arrives in
                // onAuthSucceeded or onAuthError.
                PinPadResult.Biometric ->
                    biometricHelper.authenticate(resReader.getString(R.string.pin_code_biometric_verify), this)
            }
            SettingsPinCodeAction.OnBackClick -> mainRouter.close()
            // The three reset actions lead to the same onResetPin call, which runs in
            // viewModelScope.
            SettingsPinCodeAction.OnResetPinClick,
            SettingsPinCodeAction.ResetPin,
            SettingsPinCodeAction.Reset -> viewModelScope.launch { onResetPin() }
            // The three logout actions all run the same logout sequence in viewModelScope.
            SettingsPinCodeAction.OnLogoutClick,
            SettingsPinCodeAction.LogoutPin,
            SettingsPinCodeAction.Logout -> viewModelScope.launch { logout() }
        }
    }

    init {
        viewModelScope.launch {
            // The comparison with true turns a null setting into false. If the setting is true but
            // the device reports no biometrics, the state flag stays false.
            biometricEnabled = securitySettingsRepository.isBiometricEnabled() == true
            mutableState.update {
                it.copy(isBiometricEnabled = biometricEnabled && biometricHelper.isBiometricAvailable())
            }
        }
    }

    /**
     * Returns biometricSupported, which is always true.
     */
    override fun needsUrlPath(): Boolean {
        return biometricSupported
    }

    /**
     * The top dialog is dismissed before the account logout and all dialogs after it, so none
     * stays over the main screen; passing null to selectBottomTab clears the tab choice.
     */
    internal suspend fun logout() {
        dialogResolver.dismiss()
        accountManager.logout()
        dialogResolver.dismissAll()
        mainRouter.openMainScreen()
        mainRouter.selectBottomTab(null)
    }

    /**
     * Only true is ever sent from this class; send can suspend when the channel has no free
     * capacity.
     */
    suspend fun sendPinCheckResult() {
        checkPinCodeResultChannel.send(true)
    }

    /**
     * Runs [action] and hands its outcome to one callback: success, a wrong PIN (the server's
     * PinCodeException), an expired session (401, which logs out) or any other error (shown).
     */
    private suspend fun <T> wrappedResult(
        action: suspend () -> Result<T>,
        successAction: suspend (result: T) -> Unit,
        pinCodeErrorAction: suspend (error: Throwable) -> Unit = { },
        showErrorAction: suspend (error: Throwable) -> Unit = { showError(it) },
        logoutAction: suspend (error: Throwable) -> Unit = { logout() }
    ) {
        // The action runs in the caller's coroutine, and whichever callback is chosen also runs
        // there.
        val result = action()
        // PinCodeException is tested before ApiException, so it reaches pinCodeErrorAction even if
        // it is also an ApiException. For example, an ApiException with code 401 logs out, and one
        // with code 500 shows its message.
        when (val error = result.error) {
            // A Result with a null error counts as success, and its data is handed on unchecked.
            null -> successAction(result.data)
            is PinCodeException -> pinCodeErrorAction(error)
            is ApiException -> if (error.code == HttpURLConnection.HTTP_UNAUTHORIZED) logoutAction(error) else showErrorAction(error)
            else -> showErrorAction(error)
        }
    }

    /** [wrappedResult] for the steps kept in their own files: a PIN error goes to [onError]. */
    internal suspend fun <T> runWithRetry(
        action: suspend () -> Result<T>,
        onSuccess: suspend (result: T) -> Unit,
        onError: suspend (error: PinCodeException) -> Unit = { },
    ) = wrappedResult(action, onSuccess, pinCodeErrorAction = { onError(it as PinCodeException) })

    /** A message dialog with an OK button. */
    private fun showMessage(@StringRes message: Int) {
        // The dialog's result is collected once and ignored; the OK button only closes it.
        dialogResolver.showDialog(
            message = resReader.getString(message),
            positive = resReader.getString(R.string.ok_label),
            isCancelable = true
        ).collectOnce(viewModelScope) { }
    }

    /** The error's own text, or the generic one when it has none. */
    private fun showError(error: Throwable) {
        // The default handler for wrappedResult, used for non-PIN failures other than 401.
        dialogResolver.showDialog(
            title = resReader.getString(R.string.base_dialog_error_title),
            message = error.message ?: resReader.getString(R.string.error_common),
            positive = resReader.getString(R.string.ok_label),
            isCancelable = true
        ).collectOnce(viewModelScope) { }
    }

    /** A wrong PIN clears the entered digits and shows the error under them. */
    internal fun onWrongPin() {
        // Uses the same error text for every wrong PIN, whatever message the server's exception
        // carries.
        mutableState.update {
            it.copy(pinCode = "", pinState = PinState.Error(resReader.getString(R.string.settings_parent_control_passcode_error)))
        }
    }

    /**
     * Logs a CLICK event under this screen's urlPath with the given step and button name.
     */
    private fun trackParentControl(step: MetaParentControlStep, name: String) {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
            EventMeta.ParentControl.BtnClick(step, name)
        }
    }

    /** Passes the check on to whoever opened this screen, then closes it. */
    private suspend fun finishWithCheckPassed() {
        // The result is sent before the screen closes, so the caller receives it first; dismissing
        // dialogs and closing the screen then run on the Main dispatcher.
        sendPinCheckResult()
        withContext(Dispatchers.Main) {
            dialogResolver.dismissAll()
            mainRouter.close()
        }
    }

    /**
     * Clears the top dialog first, so a stale error dialog does not stay over the result of this
     * entry.
     */
    fun onPasscodeComplete(passcode: String) {
        dialogResolver.dismiss()
        when (val flow = checkPinCodeFlow) {
            is CheckPinCodeFlow.CreateKidProfile -> {
                // When the PIN is already enabled, the code is only verified. When it is not, this
                // code becomes the PIN and the parent-control state flow receives true.
                viewModelScope.launch {
                    if (flow.isPinCodeEnabled) {
                        if (switchingProfile) {
                            switchingProfile = false
                            // A prior fingerprint success stands in for the check, so no server
                            // call is made.
                            finishWithCheckPassed()
                        } else wrappedResult(
                            action = { parentControlRepository.checkPinCode(pinCode = passcode) },
                            successAction = { finishWithCheckPassed() },
                            pinCodeErrorAction = { onWrongPin() }
                        )
                    } else wrappedResult(
                        action = { parentControlRepository.setPinCode(pinCode = passcode) },
                        successAction = {
                            settingsParentControlStateProducer.parentControlStateFlow.emit(true)
                            trackParentControl(parentControlStep ?: MetaParentControlStep.CREATE, "setup")
                            finishWithCheckPassed()
                        }
                    )
                }
            }
            is CheckPinCodeFlow.SwitchParentControl -> {
                // Turning the PIN request on sets this code as the PIN; turning it off needs the
                // current PIN first.
                viewModelScope.launch {
                    // For example, isChecked true with code 1234 stores 1234 as the PIN and emits
                    // true. With isChecked false, the code is checked first and, if it passes, the
                    // PIN is disabled and false is emitted.
                    if (flow.isChecked) wrappedResult(
                        action = { parentControlRepository.setPinCode(pinCode = passcode) },
                        successAction = {
                            settingsParentControlStateProducer.parentControlStateFlow.emit(true)
                            trackParentControl(MetaParentControlStep.CREATE, "enable")
                            finishWithCheckPassed()
                        }
                    ) else wrappedResult(
                        // A fingerprint stands in for the current PIN, so the check is skipped.
                        action = {
                            if (switchingProfile) {
                                // Clearing the flag here keeps a later typed entry from also
                                // skipping the check.
                                switchingProfile = false
                                // An error-free Result with Unit data, so wrappedResult takes the
                                // success path and goes straight to disablePinCode.
                                Result(Unit)
                            } else parentControlRepository.checkPinCode(pinCode = passcode)
                        },
                        successAction = {
                            wrappedResult(
                                action = { parentControlRepository.disablePinCode() },
                                successAction = {
                                    settingsParentControlStateProducer.parentControlStateFlow.emit(false)
                                    trackParentControl(MetaParentControlStep.CHECK, "disable")
                                    finishWithCheckPassed()
                                }
                            )
                        },
                        pinCodeErrorAction = { onWrongPin() }
                    )
                }
            }
            is CheckPinCodeFlow.ChangePinCodeCode -> {
                // There are three cases: prepareState is true and no fingerprint was given, so the
                // current PIN is checked; prepareState is true after a fingerprint, so the pad
                // moves to the new-PIN step; prepareState is false, so the entered code is sent as
                // the new PIN.
                viewModelScope.launch {
                    if (flow.prepareState && !changingPinCode) {
                        // First step: the current PIN. Once it passes, the pad asks for the new
                        // one.
                        wrappedResult(
                            action = { parentControlRepository.checkPinCode(pinCode = passcode) },
                            successAction = { askForNewPin() },
                            pinCodeErrorAction = { onWrongPin() }
                        )
                    } else if (flow.prepareState) {
                        // The fingerprint replaced the current PIN.
                        changingPinCode = false
                        // No server call is made on this path, so the empty code from
                        // onAuthSucceeded is never sent.
                        askForNewPin()
                    } else wrappedResult(
                        action = { parentControlRepository.changePinCode(pinCode = passcode) },
                        successAction = {
                            showMessage(R.string.settings_parent_control_change_pin_code_success)
                            trackParentControl(MetaParentControlStep.CREATE, "change_pin")
                            withContext(Dispatchers.Main) { mainRouter.close() }
                        }
                    )
                }
            }
            // Both flows verify the code; the view model that asked gets the result.
            CheckPinCodeFlow.SwitchProfile, is CheckPinCodeFlow.ChangeBiometric -> {
                // A fingerprint success is taken as a pass; otherwise the typed code is checked,
                // and a wrong PIN only marks the pad.
                viewModelScope.launch {
                    if (switchingProfile) {
                        switchingProfile = false
                        finishWithCheckPassed()
                    } else wrappedResult(
                        action = { parentControlRepository.checkPinCode(pinCode = passcode) },
                        successAction = { finishWithCheckPassed() },
                        pinCodeErrorAction = { onWrongPin() }
                    )
                }
            }
            else -> {

            }
        }
    }

    /** Second step of changing the PIN: an empty pad for the new code. */
    internal fun askForNewPin() {
        // Replacing the flow makes the next completed entry take the changePinCode branch rather
        // than checking the code again.
        checkPinCodeFlow = CheckPinCodeFlow.ChangePinCodeCode(prepareState = false)
        mutableState.update {
            it.copy(
                title = R.string.page_settings_security_change_PIN_create_title,
                description = R.string.page_settings_security_change_PIN_create_sub,
                pinCode = "",
                pinState = PinState.Default
            )
        }
    }

    /**
     * A fingerprint acts only in the flows listed below; in any other flow, including
     * CreateKidProfile and ChangeBiometric, it changes nothing.
     */
    override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult) {
        when (checkPinCodeFlow) {
            is CheckPinCodeFlow.SwitchParentControl, is CheckPinCodeFlow.SwitchProfile -> {
                // Setting this flag makes the SwitchProfile branch skip verification, so the empty
                // code below is not sent for checking there.
                // Turning the PIN request on needs a typed code to store, so a fingerprint is
                // ignored then.
                if ((checkPinCodeFlow as? CheckPinCodeFlow.SwitchParentControl)?.isChecked != true) {
                    // For a SwitchParentControl flow with isChecked false, this flag makes the
                    // verification step return an error-free Result, which leads to disabling the
                    // PIN.
                    switchingProfile = true
                    onPasscodeComplete("")
                }
            }
            is CheckPinCodeFlow.ChangePinCodeCode -> {
                // A fingerprint counts only at the current-PIN step; once prepareState is false,
                // the new PIN has to be typed.
                if ((checkPinCodeFlow as? CheckPinCodeFlow.ChangePinCodeCode)?.prepareState == true){
                    changingPinCode = true
                    onPasscodeComplete("")
                }
            }
            else -> {

            }
        }
    }

    // A failed or cancelled fingerprint leaves the pad for the PIN.
    override fun onAuthError(errorMessage: String) = Unit
}
