/*
 * Persists the permit-request time as a long preference through the delegated DataStoreWrapper,
 * under one key held in the companion.
 */
package com.belroro.repositories.settings.notification

import androidx.datastore.preferences.core.longPreferencesKey

import com.belroro.repositories.settings.core.DataStoreWrapper

import javax.inject.Inject

class NotificationSettingsRepositoryImpl @Inject constructor(
    private val dataStore: DataStoreWrapper
) : NotificationSettingsRepository, DataStoreWrapper by dataStore {

    companion object Keys {
        @JvmField
        val permitRequestKey = longPreferencesKey("SETTINGS_NOTIFICATION_PERMIT_REQUEST")
    }

    override suspend fun getPermitRequestTime(): Long {
        // Passes 0L as the fallback, so an unset value reads as zero.
        return get(permitRequestKey, 0L)
    }

    override suspend fun setPermitRequestTime(time: Long) {
        set(permitRequestKey, time)
    }
}
