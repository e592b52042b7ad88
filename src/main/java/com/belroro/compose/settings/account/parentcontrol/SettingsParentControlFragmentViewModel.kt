/*
 * Holds the parent-control settings screen state as a StateFlow, starting from the stored pin code
 * status and whether the device offers biometrics. Three coroutines started in init then update
 * it. One follows parent-control on/off events and switches biometrics off when control is turned
 * off. One runs a biometric prompt when a pin-code check event asks for it and saves the result.
 * One loads the saved biometric flag. The three run at the same time, so isBiometricReady ends up
 * as whichever update lands last.
 */
package com.belroro.compose.settings.account.parentcontrol

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.settings.security.SecuritySettingsRepository
import com.belroro.router.SettingsRouter
import com.belroro.utils.BiometricAuthListener
import com.belroro.utils.BiometricHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.events.SettingsParentControlPinCodeCheckConsumer
import com.belroro.utils.events.SettingsParentControlStateConsumer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt injects the constructor. The two consumers and accountManager are only used while the
 * object is built and in init, so they are not kept as properties.
 */
@HiltViewModel
class SettingsParentControlFragmentViewModel @Inject constructor(
    private val router: SettingsRouter,
    private val securitySettingsRepository: SecuritySettingsRepository,
    private val biometricHelper: BiometricHelper,
    private val resReader: ResourceReader,
    settingsParentControlStateConsumer: SettingsParentControlStateConsumer,
    accountManager: AccountManager,
    pinCodeCheckConsumer: SettingsParentControlPinCodeCheckConsumer,
) : BaseViewModel() {

    /**
     * Only the ENABLED status counts as an active pin code; isBiometricReady is filled in later by
     * the repository read in init.
     */
    private val mutableState = MutableStateFlow(
        SettingsParentControlState(
            isRequestPinEnabled = accountManager.pinCodeFlow.value.status == PinCodeStatus.ENABLED,
            isBiometricAvailable = biometricHelper.isBiometricAvailable(),
        ),
    )
    /**
     * Read-only view for the screen. Every change goes through mutableState.update, which swaps in
     * a copied state.
     */
    internal val state: StateFlow<SettingsParentControlState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            settingsParentControlStateConsumer.parentControlState.collect { event ->
                val enabled = event as Boolean
                mutableState.update { it.copy(isRequestPinEnabled = enabled) }
                // Turning control on sets only the flag. It does not bring back biometric
                // readiness; the user has to confirm with biometrics again.
                if (enabled.not()) {
                    // Without a pin code the biometric unlock is switched off as well
                    securitySettingsRepository.setBiometricEnabled(false)
                    mutableState.update {
                        it.copy(
                            isBiometricReady = false,
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            // The LiveData is turned into a Flow. True asks for biometric confirmation. False only
            // clears isBiometricReady and leaves the stored flag as it is.
            pinCodeCheckConsumer.pinCodeCheckEvent.asFlow().collect {
                if (it) {
                    val message = resReader.getString(R.string.pin_code_biometric_verify)
                    biometricHelper.authenticate(
                        message,
                        object : BiometricAuthListener {
                            // An error or a cancelled prompt counts as a refusal, so readiness and
                            // the stored flag are both turned off.
                            override fun onAuthError(errorMessage: String) {
                                mutableState.update {
                                    it.copy(
                                        isBiometricReady = false,
                                    )
                                }
                                // The callbacks are not suspend functions, so each repository
                                // write runs in its own coroutine. The state is updated first, so
                                // the screen changes before the write ends.
                                viewModelScope.launch(Dispatchers.IO) {
                                    securitySettingsRepository.setBiometricEnabled(false)
                                }
                            }

                            override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                mutableState.update {
                                    it.copy(
                                        isBiometricReady = true,
                                    )
                                }
                                viewModelScope.launch(Dispatchers.IO) {
                                    securitySettingsRepository.setBiometricEnabled(true)
                                }
                            }
                        },
                    )
                } else {
                    mutableState.update {
                        it.copy(
                            isBiometricReady = false,
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            // The == true check turns a null result into false. If the flag is stored as true but
            // the device has no biometrics, readiness is still false.
            val biometricEnabled = securitySettingsRepository.isBiometricEnabled() == true
            mutableState.update {
                it.copy(
                    isBiometricReady = biometricEnabled && biometricHelper.isBiometricAvailable(),
                )
            }
        }
    }

    /**
     * Only the stored flag is cleared here. isBiometricReady in the state keeps its value until
     * another event updates it.
     */
    fun onBiometricChanged() {
        viewModelScope.launch {
            securitySettingsRepository.setBiometricEnabled(false)
        }
    }
}
