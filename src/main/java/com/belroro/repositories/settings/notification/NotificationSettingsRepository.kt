/*
 * Gets and sets a single Long permit-request time as a suspend contract.
 */
package com.belroro.repositories.settings.notification

interface NotificationSettingsRepository {
    suspend fun getPermitRequestTime(): Long
    suspend fun setPermitRequestTime(time: Long)
}
