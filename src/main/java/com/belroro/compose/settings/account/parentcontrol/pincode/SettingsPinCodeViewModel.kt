package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.widget.compose.widget.pinpad.PinState
import com.belroro.widget.compose.widget.pinpad.PinPadResult
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.parent.ParentControlRepository
import com.belroro.repositories.settings.security.SecuritySettingsRepository
import com.belroro.router.MainRouter
import com.belroro.utils.ActionWithRetry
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
    private val resReader: ResourceReader,
    private val dialogResolver: DialogResolver,
    private val settingsParentControlStateProducer: SettingsParentControlStateProducer,
    private val parentControlRepository: ParentControlRepository,
    private val accountManager: AccountManager,
    private val mainRouter: MainRouter,
    private val biometricHelper: BiometricHelper,
    private val securitySettingsRepository: SecuritySettingsRepository,
    private val analyticsHelper: AnalyticsHelper,
    @Named("checkPinCodeResultChannel")
    private val checkPinCodeResultChannel: Channel<Boolean>

) :
    BaseViewModel(),
    BiometricAuthListener {

    /**
     * Passed to analytics when a new PIN is set up; it may still be null at that point.
     */
    var parentControlStep: MetaParentControlStep? = null
    private var changingPinCode: Boolean = false
    /**
     * While true, the next code in the SwitchProfile, ChangeBiometric or CreateKidProfile (PIN
     * already set) flows skips server verification. The flag is reset there, so each set lets
     * exactly one code through unchecked.
     */
    var switchingProfile: Boolean = false
    private var biometricEnabled: Boolean = false
    private val biometricSupported: Boolean = true

    private val mutableState =
        MutableStateFlow(SettingsPinCodeState())
    val state = mutableState.asStateFlow()

    /**
     * Selects what onPasscodeComplete does with an entered code. Unknown, and any flow not listed
     * there, makes it a no-op apart from dismissing the current dialog.
     */
    private var checkPinCodeFlow: CheckPinCodeFlow = CheckPinCodeFlow.Unknown

    fun setCheckPinCodeFlow(flow: CheckPinCodeFlow) {
        checkPinCodeFlow = flow
    }

    fun accept(action: SettingsPinCodeAction) {
        when (action) {
            is SettingsPinCodeAction.OnNumberClick -> when (val result = action.result) {
                is PinPadResult.Changed -> mutableState.update {
                    it.copy(pinCode = result.pinCode, pinState = PinState.Default)
                }
                is PinPadResult.EntryFinished -> onPasscodeComplete(result.pinCode)
                PinPadResult.Biometric ->
                    biometricHelper.authenticate(resReader.getString(R.string.pin_code_biometric_verify), this)
            }
            SettingsPinCodeAction.OnBackClick -> mainRouter.close()
            SettingsPinCodeAction.OnResetPinClick,
            SettingsPinCodeAction.ResetPin,
            SettingsPinCodeAction.Reset -> viewModelScope.launch { onResetPin() }
            SettingsPinCodeAction.OnLogoutClick,
            SettingsPinCodeAction.LogoutPin,
            SettingsPinCodeAction.Logout -> viewModelScope.launch { logout() }
        }
    }

    /**
     * The UI flag needs both the stored setting and device support. The raw setting is also kept
     * in biometricEnabled, which decides whether to offer the fingerprint dialog after a new PIN.
     */
    init {
        viewModelScope.launch {
            biometricEnabled = securitySettingsRepository.isBiometricEnabled()
            mutableState.update {
                it.copy(isBiometricEnabled = biometricEnabled && biometricHelper.isBiometricAvailable())
            }
        }
    }

    override fun needsUrlPath(): Boolean {
        return biometricSupported
    }

    /**
     * Order matters: close the top dialog, log out, then clear any dialogs left, and only then
     * reset navigation to the main screen with no tab selected.
     */
    private suspend fun logout() {
        dialogResolver.dismiss()
        accountManager.logout()
        dialogResolver.dismissAll()
        mainRouter.openMainScreen()
        mainRouter.selectBottomTab(null)
    }

    /**
     * Channel.send suspends while the channel has no room, so callers must run this inside a
     * coroutine.
     */
    suspend fun sendPinCheckResult() {
        checkPinCodeResultChannel.send(true)
    }

    /**
     * By default a PIN error does nothing, other errors are shown, and the logout callback logs
     * out. ActionWithRetry.handleError decides which callback applies.
     */
    private suspend fun <T> wrappedResult(
        action: suspend () -> T,
        successAction: suspend (result: T) -> Unit,
        pinCodeErrorAction: suspend (error: Throwable) -> Unit = { },
        showErrorAction: suspend (error: Throwable) -> Unit = { showError(it) },
        logoutAction: suspend (error: Throwable) -> Unit = { logout() }
    ) {
        // Collecting suspends until resultFlow completes, so this returns only after every emitted
        // result has been handled.
        val actionWithRetry = ActionWithRetry(action)
        // Each emitted result goes to the success callback or to the matching error callback
        actionWithRetry.resultFlow.collect { result ->
            result
                .onSuccess { successAction(it) }
                .onFailure {
                    actionWithRetry.handleError(it, showErrorAction, logoutAction, pinCodeErrorAction)
                }
        }
    }

    fun onPasscodeComplete(passcode: String) {
        // The PIN dialog is closed before branching, including for flows that do nothing else.
        dialogResolver.dismiss()
        when (val flow = checkPinCodeFlow) {
            is CheckPinCodeFlow.CreateKidProfile -> {
                // If a PIN already exists, the code is only checked. Otherwise it becomes the new
                // PIN.
                if (flow.isPinCodeEnabled) {
                    viewModelScope.launch {
                        if (switchingProfile) {
                            switchingProfile = false
                            sendPinCheckResult()
                        } else
                            wrappedResult(
                                action = {
                                    parentControlRepository.verifyPinCode(pin = passcode)
                                },
                                successAction = {
                                    sendPinCheckResult() // and just send to next step
                                },
                                pinCodeErrorAction = {
                                    showMessage(R.string.settings_parent_control_passcode_error)
                                }
                            )
                    }
                } else {
                    viewModelScope.launch(Dispatchers.IO) {
                        wrappedResult(
                            action = {
                                parentControlRepository.setPinCode(pinCode = passcode)
                            },
                            successAction = {
                                settingsParentControlStateProducer.produceState(
                                    (checkPinCodeFlow as CheckPinCodeFlow.CreateKidProfile).kidProfileName,
                                    true
                                )
                                analyticsHelper.trackParentControlSetup(
                                    settingsParentControlStateProducer.getMetaParentControlAction(),
                                    parentControlStep
                                )
                                if (biometricSupported && !biometricEnabled) {
                                    // Offered only when biometrics are off in settings, after a
                                    // 2000 ms (2 s) pause. If they are already on, all dialogs are
                                    // closed instead.
                                    delay(2000)
                                    changeCoroutineState {
                                        copy(
                                            isOpenFingerprintTryDialog = true,
                                            fingerprintDialogShowRequested = true
                                        )
                                    }
                                } else
                                    dialogResolver.dismissAll()
                            }
                        )
                    }
                }
            }
            is CheckPinCodeFlow.SwitchParentControl -> {
                // On success, access to parent control is the opposite of the requested mode, so
                // enabling the mode blocks access.
                viewModelScope.launch(Dispatchers.IO) {
                    wrappedResult(
                        action = { parentControlRepository.setParentControlMode(pinCode = passcode, enabled = flow.state) },
                        successAction = {
                            settingsParentControlStateProducer.produceState(
                                setBlock = true, accessParentControl = !flow.state
                            )
                            analyticsHelper.trackParentControlExited(
                                settingsParentControlStateProducer.getMetaParentControlAction(),
                                MetaParentControlStep.FULL_SECURITY_PAGE
                            )
                            dialogResolver.dismissAll()
                        }
                    )
                }
            }
            is CheckPinCodeFlow.ChangePinCodeCode -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // On success, only the PIN dialog is closed, and retries are switched off
                    // before the confirmation message.
                    wrappedResult(
                        action = {
                            parentControlRepository.editPinCode(
                                oldPinCode = flow.oldPin,
                                newPinCode = passcode
                            )
                        },
                        successAction = {
                            dialogResolver.dismiss()
                            dialogResolver.withRetry = false
                            showMessage(R.string.settings_parent_control_change_pin_code_success)
                            analyticsHelper.trackChangePinCode(MetaParentControlStep.PINCODE_CHANGE_PASSCODE)
                        }
                    )
                }
            }
            // Both flows verify the code. They differ only in what follows a successful check.
            CheckPinCodeFlow.SwitchProfile, is CheckPinCodeFlow.ChangeBiometric -> {
                viewModelScope.launch(Dispatchers.IO) {
                    if (switchingProfile) {
                        switchingProfile = false
                        sendPinCheckResult()
                        // When the check was skipped, the result is forwarded and then the screen
                        // and all dialogs are closed.
                        mainRouter.close()
                        dialogResolver.dismissAll()
                    } else
                        wrappedResult(
                            action = {
                                parentControlRepository.verifyPinCode(pin = passcode)
                            },
                            successAction = {
                                if (checkPinCodeFlow is CheckPinCodeFlow.ChangeBiometric) {
                                    // A verified PIN opens the fingerprint dialog for
                                    // ChangeBiometric. For SwitchProfile it continues to
                                    // onSwitchProfile(true).
                                    viewModelScope.async {
                                        changeCoroutineState {
                                            copy(isOpenFingerprintTryDialog = true, fingerprintDialogShowRequested = true)
                                        }
                                    }
                                } else {
                                    onSwitchProfile(true)
                                }
                            },
                            pinCodeErrorAction = {
                                showMessage(R.string.settings_parent_control_passcode_error)
                            }
                        )
                }
            }
            else -> {

            }
        }
    }

    override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult) {
        when (checkPinCodeFlow) {
            is CheckPinCodeFlow.SwitchParentControl, is CheckPinCodeFlow.SwitchProfile -> {
                // Setting this flag makes the SwitchProfile branch skip verification, so the empty
                // code below is not sent for checking there.
                switchingProfile = true
                onPasscodeComplete("")
            }
            is CheckPinCodeFlow.ChangePinCodeCode -> {
                // Biometric success counts here only while prepareState is true. Otherwise it is
                // ignored.
                if ((checkPinCodeFlow as? CheckPinCodeFlow.ChangePinCodeCode)?.prepareState == true){
                    changingPinCode = true
                    onPasscodeComplete("")
                }
            }
            else -> {

            }
        }
    }
}
