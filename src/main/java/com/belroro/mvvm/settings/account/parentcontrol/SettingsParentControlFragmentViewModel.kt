/*
 * Holds the parent-control switch states: whether a PIN code is on and whether biometric unlock is
 * on. Both start from stored values, then two event streams keep them current. Turning biometrics
 * on goes through the router to a PIN check, and a successful check event then runs a biometric
 * prompt. Only a passed prompt stores and shows true.
 */
package com.belroro.mvvm.settings.account.parentcontrol

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.compose.settings.account.parentcontrol.pincode.CheckPinCodeFlow
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.settings.security.SecuritySettingsRepository
import com.belroro.router.MainRouter
import com.belroro.utils.BiometricAuthListener
import com.belroro.utils.BiometricHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.utils.events.SettingsParentControlPinCodeCheckConsumer
import com.belroro.utils.events.SettingsParentControlStateConsumer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SettingsParentControlFragmentViewModel @Inject constructor(
        val router: MainRouter,
        private val settingsRepository: SecuritySettingsRepository,
        private val biometricHelper: BiometricHelper,
        private val resReader: ResourceReader,
        settingsParentControlStateConsumer: SettingsParentControlStateConsumer,
        accountManager: AccountManager,
        pinCodeCheckConsumer: SettingsParentControlPinCodeCheckConsumer
) : BaseViewModel() {

    /**
     * Seeded synchronously from the current PIN status, so the switch is right before any event
     * arrives.
     */
    val pinCodeEnabled = MutableSafeLiveData(value = accountManager.pinCodeFlow.value.status == PinCodeStatus.ENABLED)
    /**
     * The biometric option is offered only while the PIN is on and the device supports biometrics;
     * availability is checked again on each PIN change.
     */
    val isBiometricEnabled = pinCodeEnabled.map { enabled -> enabled && biometricHelper.isBiometricAvailable() }
    val biometricEnabled = MutableSafeLiveData(value = false)

    init {
        viewModelScope.launch {
            // Both the stored flag and current hardware availability must hold; any stored value
            // other than true counts as off.
            biometricEnabled.value = settingsRepository.isBiometricEnabled() == true && biometricHelper.isBiometricAvailable()
        }

        viewModelScope.launch { settingsParentControlStateConsumer.parentControlState.collect { event ->
            val enabled = event as Boolean
            pinCodeEnabled.value = enabled
            // Turning the PIN off also clears biometrics, both in storage and on screen; postValue
            // is used because this runs on the IO dispatcher.
            if (!enabled) {
                viewModelScope.launch(Dispatchers.IO) {
                    settingsRepository.setBiometricEnabled(false)
                    biometricEnabled.postValue(false)
                }
            }
        } }

        // A passed PIN check, which onBiometricChanged requests, starts the biometric prompt,
        // while a failed check leaves biometrics off.
        viewModelScope.launch { pinCodeCheckConsumer.pinCodeCheckEvent.asFlow().collect { success ->
            if (success) {
                val biometricLabel = resReader.getString(R.string.app_name)
                biometricHelper.authenticate(biometricLabel, object : BiometricAuthListener {
                    override fun onAuthError(errorMessage: String) {
                        biometricEnabled.value = false
                        viewModelScope.launch(Dispatchers.IO) { settingsRepository.setBiometricEnabled(false) }
                    }

                    override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        biometricEnabled.value = true
                        viewModelScope.launch(Dispatchers.IO) { settingsRepository.setBiometricEnabled(true) }
                    }

                })
            } else {
                biometricEnabled.value = false
            }
        } }
    }

    fun onBiometricChanged(enabled: Boolean) {
        if (!enabled) {
            viewModelScope.launch(Dispatchers.IO) { settingsRepository.setBiometricEnabled(false) }
        } else {
            router.openCheckPin(CheckPinCodeFlow.ChangeBiometric)
        }
    }
}
