/*
 * Holds the settings screen state: a state flow seeded with placeholder values, and localized
 * title lists built once at construction from the enum entries. Loading real values is handed to
 * SettingsLoader, launched in viewModelScope from init, so collectors first see the placeholder
 * state and then whatever the loader writes. Property initializers run in declaration order, so
 * the lists exist before the loader starts, and each list requires resourceProvider to be a
 * ResourceProviderImpl or construction throws ClassCastException.
 */
package valvovia

import com.belroro.utils.DownloadHelper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.belroro.base.BaseViewModel

class SettingsViewModel2(
    val settingsStorage: SettingsStorage,
    val downloadSettings: DownloadSettings,
    val resourceProvider: ResourceProvider,
    val storageInfo: StorageInfo,
    val downloadHelper: DownloadHelper,
    val analytics: Analytics,
) : BaseViewModel() {
    var storageLocationIndex: Int = 0
    var qualityIndex: Int = 0
    var restrictionIndex: Int = 0
    val trackingEnabled: Boolean = true
    val mutableUiState: MutableStateFlow<SettingsState> = MutableStateFlow(
        SettingsState(StorageLocation.UNKNOWN, QualityPreference.Auto, NetworkRestriction.Disabled, false)
    )
    /**
     * The same object as mutableUiState, so a write through either is seen through both;
     * uiStateFlow exposes it under the read-only StateFlow type.
     */
    val uiState: MutableStateFlow<SettingsState> = mutableUiState

    // Texts of the selectable storage locations; UNKNOWN is never offered
    val storageLocationTitles: List<String> = StorageLocation.entries
        .filter { it != StorageLocation.UNKNOWN }
        .map { (resourceProvider as ResourceProviderImpl).getString(StorageLocationResources.titleRes(it)) }

    /**
     * Filtered the same way as the titles, so index i in both lists refers to the same location.
     */
    val storageLocationDescriptions: List<String> = StorageLocation.entries
        .filter { it != StorageLocation.UNKNOWN }
        .map { (resourceProvider as ResourceProviderImpl).getString(StorageLocationResources.descriptionRes(it)) }

    /**
     * Unfiltered, so positions follow QualityPreference ordinal order; restrictionTitles likewise
     * follows NetworkRestriction order.
     */
    val qualityTitles: List<String> = QualityPreference.entries
        .map { (resourceProvider as ResourceProviderImpl).getString(QualityPreferenceResources.titleRes(it)) }

    val restrictionTitles: List<String> = NetworkRestriction.entries
        .map { (resourceProvider as ResourceProviderImpl).getString(NetworkRestrictionResources.titleRes(it)) }

    init {
        viewModelScope.launch(block = SettingsLoader(this, null))
    }

    override fun isTrackingEnabled(): Boolean {
        return trackingEnabled
    }

    /**
     * Logs a VIEW event with the settings screen name each time it is called.
     */
    override fun onScreenTop() {
        analytics.logEvent(com.belroro.utils.analytics.models.AnalyticsAction.VIEW, ScreenNames.settings())
    }

    fun uiStateFlow(): StateFlow<SettingsState> {
        return uiState
    }
}
