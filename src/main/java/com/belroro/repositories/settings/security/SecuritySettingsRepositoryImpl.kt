/*
 * Persists security settings as typed preference entries through DataStoreWrapper. Because the
 * class delegates to that wrapper with "by dataStore", it inherits get, set and observe. Each
 * override therefore only pairs one key from Keys with a value or a fallback. A getter, its setter
 * and its observe flow all use the same key, so they read and write one entry.
 */
package com.belroro.repositories.settings.security

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.belroro.repositories.settings.core.DataStoreWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SecuritySettingsRepositoryImpl @Inject constructor(
    private val dataStore: DataStoreWrapper
) : SecuritySettingsRepository,
    DataStoreWrapper by dataStore {

    /**
     * Both string getters pass "" next to the key, while the interface still declares String? as
     * the result type.
     */
    override suspend fun getAccount() = get(accountKey, "")
    override suspend fun setAccount(value: String) = set(accountKey, value)

    override suspend fun getProfiles() = get(profilesKey, "")
    override suspend fun setProfiles(value: String) = set(profilesKey, value)

    override suspend fun setLatestSendSmsTime(value: Long) = set(latestSendSmsTimeKey, value)
    /**
     * Passes 0L as the fallback argument to observe, as getLatestRequestConfirmTime does for get.
     * The interface has no one-off getter for the SMS time.
     */
    override fun observeLatestSendSmsTime(): Flow<Long?> = observe(latestSendSmsTimeKey, 0L)

    override suspend fun getLatestRequestConfirmTime() = get(latestRequestConfirmTimeKey, 0L)
    override suspend fun setLatestRequestConfirmTime(value: Long) =
        set(latestRequestConfirmTimeKey, value)

    override fun observeLatestRequestConfirmTime(): Flow<Long?> =
        observe(latestRequestConfirmTimeKey, 0L)

    override suspend fun setBiometricEnabled(isEnabled: Boolean) =
        set(biometricEnabledKey, isEnabled)

    override fun observeBiometricEnabled(): Flow<Boolean> = observe(biometricEnabledKey, false)
    /**
     * Uses the same key that setBiometricEnabled writes and observeBiometricEnabled watches, so a
     * one-off read and the flow refer to one stored flag.
     */
    override suspend fun isBiometricEnabled(): Boolean? = get(biometricEnabledKey, false)

    override suspend fun setPinOnboardingShown(isShown: Boolean) =
        set(pinOnboardingShowedKey, isShown)

    override suspend fun isPinOnboardingShown(): Boolean? = get(pinOnboardingShowedKey, false)

    /**
     * A named companion, so the keys are reachable as SecuritySettingsRepositoryImpl.Keys.
     * DataStore stores values under these string names, so renaming one leaves values saved under
     * the old name unreachable.
     */
    companion object Keys {
        val accountKey = stringPreferencesKey("ACCOUNT_KEY")
        val profilesKey = stringPreferencesKey("PROFILES_KEY")
        val latestSendSmsTimeKey = longPreferencesKey("LATEST_SEND_SMS_TIME_KEY")
        val biometricEnabledKey = booleanPreferencesKey("SETTINGS_BIOMETRIC_ENABLED")
        // This stored name must stay exactly as written for previously saved onboarding flags to
        // be found.
        val pinOnboardingShowedKey = booleanPreferencesKey("PIN_ONBOARDING_IS_SHOWED")
        val latestRequestConfirmTimeKey =
            longPreferencesKey("LATEST_REQUEST_CONFIRM_TIME_KEY")
    }
}
