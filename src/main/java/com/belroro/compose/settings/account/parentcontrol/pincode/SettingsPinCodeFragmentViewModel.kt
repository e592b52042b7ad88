/*
 * Backs a parental-control PIN screen: when a PIN is typed or a biometric prompt succeeds, it
 * checks or sets the PIN through ParentControlRepository according to `flow`, then reports the
 * outcome to shared producers and navigates. Callers set `flow` and `step` before use, and init
 * copies the biometric setting into `state`. A successful biometric prompt sets a one-shot flag
 * and calls onPasscodeComplete with an empty PIN, so that branch skips the repository check.
 * Repository calls go through wrappedResult, which hides the loading dialog on failure, while each
 * success path hides it itself.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.parent.ParentControlRepository
import com.belroro.repositories.settings.security.SecuritySettingsRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.ActionWithRetry
import com.belroro.utils.BiometricAuthListener
import com.belroro.utils.BiometricHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.MetaParentControlStep
import com.belroro.utils.events.SettingsParentControlPinCodeCheckProducer
import com.belroro.utils.events.SettingsParentControlStateProducer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsPinCodeFragmentViewModel @Inject constructor(
    internal val router: SettingsRouter,
    val resReader: ResourceReader,
    internal val dialogResolver: DialogResolver,
    internal val settingsParentControlStateProducer: SettingsParentControlStateProducer,
    internal val parentControlRepository: ParentControlRepository,
    internal val accountManager: AccountManager,
    internal val mainRouter: MainRouter,
    private val pinCodeCheckProducer: SettingsParentControlPinCodeCheckProducer,
    internal val biometricHelper: BiometricHelper,
    internal val securitySettingsRepository: SecuritySettingsRepository,
    internal val analyticsHelper: AnalyticsHelper
) : BaseViewModel(), BiometricAuthListener {

    /**
     * The UI reads `state`. Its isBiometricEnabled is true only when the stored setting is on and
     * the device can run biometrics, so an enabled setting on a device without biometrics still
     * gives false.
     */
    internal val mutableState = MutableStateFlow(SettingsPinCodeState())
    val state: StateFlow<SettingsPinCodeState> = mutableState.asStateFlow()

    /**
     * Keeps the raw stored setting, apart from the device check that is combined into `state`.
     */
    private var isBiometricEnabled = false

    /**
     * Set by onAuthSucceeded for ChangePinCode when prepareState is true. It makes that flow open
     * the new-PIN screen without checking a typed PIN.
     */
    internal var biometricPinChanged: Boolean = false
    /**
     * One-shot flag set by onAuthSucceeded. Each branch of onPasscodeComplete clears it before
     * acting, so a later typed PIN goes through checkPinCode again.
     */
    internal var biometricVerified: Boolean = false
    /**
     * Chooses the branch taken by onPasscodeComplete and onBackClick. With Unknown, typing a PIN
     * only shows loading, and back only closes the screen.
     */
    var flow: SettingsPinFlow = SettingsPinFlow.Unknown
    /**
     * When non-null, a back press sends a CLICK analytics event carrying this step.
     */
    var step: MetaParentControlStep? = null

    init {
        viewModelScope.launch {
            // `== true` turns a null or false result into false.
            isBiometricEnabled = securitySettingsRepository.isBiometricEnabled() == true
            mutableState.update {
                it.copy(isBiometricEnabled = isBiometricEnabled && biometricHelper.isBiometricAvailable())
            }
        }
    }

    /**
     * Collects every result that ActionWithRetry emits. A success value goes to onSuccess. A
     * failure hides loading first and then calls onError, so an onError never has to hide loading.
     * The default onError does nothing, which leaves the user on the PIN screen.
     */
    internal suspend fun <T> wrappedResult(
        action: suspend () -> T,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit = {}
    ) {
        val actionWithRetry = ActionWithRetry(action)
        actionWithRetry.resultFlow.collect { result ->
            result.fold(
                onSuccess = { onSuccess(it) },
                onFailure = {
                    dialogResolver.hideLoading()
                    onError(it)
                }
            )
        }
    }

    /**
     * Loading stays up for the whole logout, and the main screen opens only after logout returns.
     */
    suspend fun logout() {
        dialogResolver.showLoading()
        accountManager.logout()
        dialogResolver.hideLoading()
        mainRouter.openMainScreen()
    }

    /**
     * Runs the full back handling, including the analytics event and router.close, then returns
     * false.
     */
    override fun shouldTrack(): Boolean {
        onBackClick()
        return false
    }

    fun onBackClick() {
        step?.let {
            analyticsHelper.trackEvent(
                AnalyticsAction.CLICK,
                analyticsContext.urlPath
            ) { EventMeta.ParentControl.ParentControlStep(it) }
        }
        // Leaving without a confirmed PIN reports the negative outcome to whoever waits on the
        // flow.
        when (flow) {
            is SettingsPinFlow.SwitchParentControl -> {
                // Sends the opposite of the requested switch state, so the toggle goes back. For
                // example, a request to turn control on (isChecked = true) emits false.
                settingsParentControlStateProducer.parentControlStateFlow.emit(
                    !(flow as SettingsPinFlow.SwitchParentControl).isChecked
                )
            }

            is SettingsPinFlow.ChangeBiometric -> {
                pinCodeCheckProducer.pinCodeCheckResult.postValue(false)
            }

            else -> {
                // no-op
            }
        }
        // Runs for every flow, after any event has been sent.
        router.close()
    }

    fun onPasscodeComplete(passcode: String) {
        // Loading is shown for every flow before the branch is chosen.
        dialogResolver.showLoading()

        // Copying `flow` into a val allows smart casts, and the launched coroutines keep the flow
        // that was current at this call.
        when (val currentFlow = flow) {
            is SettingsPinFlow.SwitchParentControl -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Biometric path: `passcode` is empty here, and the flag is cleared first so
                    // that it applies only once.
                    if (biometricVerified) {
                        biometricVerified = false
                        pinStateAction(currentFlow, passcode)
                        // Sent only after pinStateAction returns, confirming the requested switch
                        // position.
                        settingsParentControlStateProducer.parentControlStateFlow.emit(currentFlow.isChecked)
                        dialogResolver.hideLoading()
                        router.close()
                    } else {
                        wrappedResult(
                            action = {
                                parentControlRepository.checkPinCode(passcode)
                            },
                            onSuccess = {
                                pinStateAction(currentFlow, passcode)
                                settingsParentControlStateProducer.parentControlStateFlow.emit(currentFlow.isChecked)
                                dialogResolver.hideLoading()
                                router.close()
                            }
                        )
                    }
                }
            }

            is SettingsPinFlow.ChangePinCode -> {
                // Both paths lead to the new-PIN screen with prepareState = false. Only the typed
                // path calls checkPinCode first.
                viewModelScope.launch(Dispatchers.IO) {
                    if (biometricPinChanged) {
                        // After biometric auth there is no typed PIN: the new PIN is asked for
                        // at once.
                        mainRouter.openCheckPin(CheckPinCodeFlow.ChangePinCodeCode(prepareState = false))
                        dialogResolver.hideLoading()
                    } else {
                        wrappedResult(
                            action = {
                                parentControlRepository.checkPinCode(passcode)
                            },
                            onSuccess = {
                                dialogResolver.hideLoading()
                                mainRouter.openCheckPin(CheckPinCodeFlow.ChangePinCodeCode(prepareState = false))
                            }
                        )
                    }
                }
            }

            is SettingsPinFlow.CreateKidProfile -> if (currentFlow.isPinCodeEnabled) {
                // A PIN already exists, so it must be verified. This biometric branch runs on the
                // calling thread without launching a coroutine.
                if (biometricVerified) {
                    biometricVerified = false
                    pinCodeCheckProducer.pinCodeCheckResult.postValue(true)
                    dialogResolver.hideLoading()
                    router.close()
                } else {
                    viewModelScope.launch(Dispatchers.IO) {
                        wrappedResult(
                            action = {
                                parentControlRepository.checkPinCode(passcode)
                            },
                            onSuccess = {
                                pinCodeCheckProducer.pinCodeCheckResult.postValue(true)
                                dialogResolver.hideLoading()
                                router.close()
                            },
                            onError = {
                                pinCodeCheckProducer.pinCodeCheckResult.postValue(false)
                            }
                        )
                    }
                }
            } else {
                // No PIN exists yet, so the typed code becomes the new PIN through setPinCode, and
                // kid-profile creation opens next.
                viewModelScope.launch(Dispatchers.IO) {
                    wrappedResult(
                        action = {
                            parentControlRepository.setPinCode(passcode)
                        },
                        onSuccess = {
                            dialogResolver.hideLoading()
                            router.showKidsProfileCreate()
                        }
                    )
                }
            }

            is SettingsPinFlow.ChangeBiometric,
            SettingsPinFlow.SwitchProfile -> {
                // ChangeBiometric and SwitchProfile share this path: the result goes to
                // pinCodeCheckResult, and this branch closes the screen before hiding loading.
                viewModelScope.launch(Dispatchers.IO) {
                    if (biometricVerified) {
                        biometricVerified = false
                        pinCodeCheckProducer.pinCodeCheckResult.postValue(true)
                        router.close()
                        dialogResolver.hideLoading()
                    } else {
                        wrappedResult(
                            action = {
                                parentControlRepository.checkPinCode(passcode)
                            },
                            onSuccess = {
                                pinCodeCheckProducer.pinCodeCheckResult.postValue(true)
                                router.close()
                                dialogResolver.hideLoading()
                            },
                            onError = {
                                pinCodeCheckProducer.pinCodeCheckResult.postValue(false)
                            }
                        )
                    }
                }
            }

            else -> {
                // no-op
            }
        }
    }

    override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Only a ChangePinCode flow with prepareState set is handled here.
        if (flow is SettingsPinFlow.ChangePinCode && (flow as SettingsPinFlow.ChangePinCode).prepareState) {
            biometricPinChanged = true
            onPasscodeComplete("")
        }
        // A separate if, not an else: each matching flow marks the check as passed and reruns
        // onPasscodeComplete with an empty PIN.
        if (flow is SettingsPinFlow.SwitchParentControl ||
            flow is SettingsPinFlow.SwitchProfile ||
            flow is SettingsPinFlow.CreateKidProfile) {
            biometricVerified = true
            onPasscodeComplete("")
        }
    }

    /**
     * Errors are ignored, which leaves the screen unchanged for typed PIN entry.
     */
    override fun onAuthError(errorMessage: String) {
        // no-op
    }
}
