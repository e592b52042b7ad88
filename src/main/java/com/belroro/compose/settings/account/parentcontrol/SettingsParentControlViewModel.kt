/*
 * Holds the state of the parental-control settings screen: whether a PIN is requested, whether
 * biometric unlock is on and usable, and whether the device supports biometrics. The init block
 * loads the starting values once. Three flow collectors in viewModelScope then keep the state
 * current: PIN on/off events, PIN-check results that may open a biometric prompt, and the stored
 * biometric setting. Biometric choices are written to the repository, and its observer mirrors
 * them into the state.
 */
package com.belroro.compose.settings.account.parentcontrol

import kotlinx.coroutines.flow.filterIsInstance
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.settings.security.SecuritySettingsRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.BiometricAuthListener
import com.belroro.utils.BiometricHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.events.SettingsParentControlStateConsumer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsParentControlViewModel @Inject constructor(
        internal val mainRouter: MainRouter,
        internal val settingsRouter: SettingsRouter,
        private val securitySettingsRepository: SecuritySettingsRepository,
        private val biometricHelper: BiometricHelper,
        private val resReader: ResourceReader,
        settingsParentControlStateConsumer: SettingsParentControlStateConsumer,
        accountManager: AccountManager,
        @Named("checkPinCodeResultChannel") private val checkPinCodeResultChannel: Channel<Boolean?>
) : BaseViewModel() {

    /**
     * Starts from the default state until the first coroutine in init replaces it.
     */
    internal val mutableState = MutableStateFlow(SettingsParentControlState())
    internal val state: StateFlow<SettingsParentControlState> = mutableState.asStateFlow()

    init {

        // Builds a fresh state instead of copying, which also clears isLoading. isBiometricReady
        // needs the stored setting to be exactly true (null counts as false) and the hardware to
        // be available.
        viewModelScope.launch {
            val biometricSetting = securitySettingsRepository.isBiometricEnabled()
            val pinCodeStatus = accountManager.pinCodeFlow.value.status == PinCodeStatus.ENABLED
            mutableState.update {
                SettingsParentControlState(
                        isLoading = false,
                        isRequestPinEnabled = pinCodeStatus,
                        isBiometricReady = biometricSetting == true && biometricHelper.isBiometricAvailable(),
                        isBiometricAvailable = biometricHelper.isBiometricAvailable()
                )
            }
        }

        // Only Boolean events pass through. Turning the PIN request off also turns biometrics off,
        // both in storage and in the state, so biometrics cannot stay ready without the PIN
        // request.
        settingsParentControlStateConsumer.parentControlState
                .filterIsInstance<Boolean>()
                .onEach { status ->
                    mutableState.update { it.copy(isRequestPinEnabled = status) }
                    if (!status) {
                        securitySettingsRepository.setBiometricEnabled(false)
                        mutableState.update {
                            it.copy(
                                    isBiometricReady = false
                            )
                        }
                    }
                }
                .launchIn(viewModelScope)

        // A true result shows a biometric prompt, and its outcome is saved through
        // setBiometricEnabled. The observer below then turns that saved value into
        // isBiometricReady. A false result only clears the flag in the state, and null does
        // nothing.
        checkPinCodeResultChannel.receiveAsFlow()
                .onEach {
                    when (it) {
                        true -> biometricHelper.authenticate(resReader.getString(R.string.check_your_idintity),
                                object : BiometricAuthListener {
                                    override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                        setBiometricEnabled(true)
                                    }

                                    override fun onAuthError(errorMessage: String) {
                                        setBiometricEnabled(false)
                                    }
                                })
                        false -> mutableState.update { it.copy(isBiometricReady = false) }
                        else -> { /* Nothing */
                        }
                    }
                }
                .launchIn(viewModelScope)

        // Recomputes readiness from each stored value. For example, a stored true on a device
        // without biometrics gives false.
        securitySettingsRepository.observeBiometricEnabled()
                .onEach { status ->
                    mutableState.update { it.copy(isBiometricReady = status && biometricHelper.isBiometricAvailable()) }
                }
                .launchIn(viewModelScope)
    }

    /**
     * Writes on the IO dispatcher and returns at once. State changes reach the screen through the
     * repository observer, not from this call.
     */
    fun setBiometricEnabled(enable: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            securitySettingsRepository.setBiometricEnabled(enable)
        }
    }
}
