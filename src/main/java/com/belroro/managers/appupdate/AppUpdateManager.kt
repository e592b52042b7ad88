/*
 * Decides whether to start an in-app update and announces a finished download. checkForUpdate asks
 * the helper for the available version, stores it in DataStore, and registers installListener when
 * that version is newer than the stored one or the force toggle is on. showFinishUpdateSnackBar
 * sends an indefinite snackbar whose restart action calls the helper again.
 */
package com.belroro.managers.appupdate

import androidx.compose.material.SnackbarDuration
import androidx.datastore.preferences.core.longPreferencesKey
import com.belroro.R
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.utils.AppUpdateHelper
import com.belroro.utils.ResourceReader
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarAction
import com.belroro.widget.compose.widget.utils.SnackbarController
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class AppUpdateManager @Inject constructor(
    private val helper: AppUpdateHelper,
    private val dataStore: DataStoreWrapper,
    private val resReader: ResourceReader,
    unleashRepository: UnleashRepository,
) {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Read once at construction, so later toggle changes are not seen by this instance.
     */
    private val forceUpdate = unleashRepository.getUpdateAppToggle().enabled
    private val versionKey = longPreferencesKey("KEY_APP_UPDATE_VERSION")
    private var updateInProgress = false

    private val installListener = AppUpdateCallback(this)

    fun checkForUpdate() {
        // Skips the check once a listener has been registered.
        if (updateInProgress) return
        scope.launch {
            val availableUpdateVersion = helper.fetchUpdateInfo()

            // No update available
            if (availableUpdateVersion <= 0L) return@launch

            val currentVersion = dataStore.get(versionKey, 0)
            // currentVersion keeps the value read before this write, so the comparison below still
            // sees the old stored version; stored 5 and available 6 starts the update.
            if (currentVersion != availableUpdateVersion) {
                dataStore.set(versionKey, availableUpdateVersion)
            }

            // compare versions
            if (availableUpdateVersion > currentVersion || forceUpdate) {
                updateInProgress = true
                helper.setUpdateListener(forceUpdate, installListener)
            }
        }
    }


    fun showFinishUpdateSnackBar() {
        scope.launch {
            val event = ShowSnackbar(
                message = resReader.getString(R.string.update_downloaded),
                action = SnackbarAction(
                    name = resReader.getString(R.string.restart),
                    action = { helper.checkForUpdate() }
                ),
                duration = SnackbarDuration.Indefinite
            )
            SnackbarController.sendEvent(event = event)
        }
    }
}
