/*
 * Keeps the on/off state of each notification type as live data, loads it from the settings
 * repository when created, and writes single changes back through saveSettings. Repository calls
 * run on the IO dispatcher, and the live data is assigned only on the main thread.
 */
package com.belroro.mvvm.settings.notifications

import androidx.lifecycle.viewModelScope
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.settings.NotificationType
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.router.SettingsRouter
import com.belroro.utils.MutableSafeLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsNotificationsViewModel @Inject constructor(
    val router: SettingsRouter,
    val settingsRepository: SettingsRepository
) : BaseViewModel() {
    /**
     * Every listed type starts off, so observers have a value before the repository load finishes;
     * that load replaces the whole map.
     */
    val notificationStates = MutableSafeLiveData(mapOf(
        NotificationType.PERSONAL to false,
        NotificationType.INFO to false,
        NotificationType.SYSTEM to false,
        NotificationType.SERVICE_NEWS to false,
        NotificationType.NOVELTY_OF_CATALOG to false,
        NotificationType.PROMO to false
    ))

    init {
        // Runs once per instance in viewModelScope, so the load is cancelled if the view model is
        // cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            val data = NotificationType.values().map {
                it to settingsRepository.isNotificationEnabled(it)
            }.toMap()
            withContext(Dispatchers.Main) {
                notificationStates.value = data
            }
        }
    }

    fun saveSettings(notificationType: NotificationType, enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.setNotificationEnabled(notificationType, enabled)
            withContext(Dispatchers.Main) {
                // The map is copied, one entry is changed and a new map is published. For example,
                // saving PROMO as true leaves every other entry as it was.
                notificationStates.value = notificationStates.value.toMutableMap().apply { this[notificationType] = enabled }.toMap()
            }
        }
    }


}
