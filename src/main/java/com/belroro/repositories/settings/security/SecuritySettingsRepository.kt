/*
 * Declares suspend getters and setters for the stored account and profile strings, the SMS and
 * confirmation timestamps, the biometric flag and the PIN onboarding flag.
 */
package com.belroro.repositories.settings.security

import kotlinx.coroutines.flow.Flow

interface SecuritySettingsRepository {
    suspend fun getAccount(): String?
    suspend fun setAccount(value: String)

    suspend fun getProfiles(): String?
    suspend fun setProfiles(value: String)

    suspend fun setLatestSendSmsTime(value: Long)

    /**
     * Unlike the suspend getters, the observe methods return cold flows, so they can be collected
     * continuously as values change.
     */
    fun observeLatestSendSmsTime(): Flow<Long?>

    suspend fun getLatestRequestConfirmTime(): Long?

    suspend fun setLatestRequestConfirmTime(value: Long)

    fun observeLatestRequestConfirmTime(): Flow<Long?>

    suspend fun setBiometricEnabled(isEnabled: Boolean)

    fun observeBiometricEnabled(): Flow<Boolean>

    /**
     * The getters return nullable types even where the implementation supplies a fallback value.
     */
    suspend fun isBiometricEnabled(): Boolean?

    suspend fun setPinOnboardingShown(isShown: Boolean)

    suspend fun isPinOnboardingShown(): Boolean?
}
