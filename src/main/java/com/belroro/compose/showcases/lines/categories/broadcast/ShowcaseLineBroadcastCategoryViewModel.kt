/*
 * Keeps the UI state for one broadcast category line and fills it with items from the showcase
 * repository. onStart stores and publishes the category, then loadLine fetches its items in the
 * view model scope. Each Wideable item is rebuilt for the device and category, and the updated
 * category is published.
 */
package com.belroro.compose.showcases.lines.categories.broadcast

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import com.belroro.repositories.models.showcases.lineitems.Wideable
import com.belroro.repositories.models.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategory
import com.belroro.utils.DeviceType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ShowcaseLineBroadcastCategoryViewModel @Inject constructor(
    val showCasesRepository: ShowCasesRepository,
    deviceRepository: DeviceRepository,
) : BaseViewModel() {
    val mutableState: MutableStateFlow<ShowcaseLineBroadcastCategoryState> =
        MutableStateFlow(ShowcaseLineBroadcastCategoryState.EMPTY)
    val state: StateFlow<ShowcaseLineBroadcastCategoryState> = mutableState.asStateFlow()

    var category = ShowcaseLineBroadcastCategory.EMPTY
    /**
     * Read once at construction; the device type is not checked again later.
     */
    val isTablet: Boolean = (deviceRepository.getDeviceType() == DeviceType.TABLET)

    /** Shows the given line and loads its items. */
    fun onStart(line: ShowcaseLineBroadcastCategory) {
        // Must be set before loading, because loadLine compares the fetched id with this field.
        category = line
        mutableState.update { it.copy(line = line) }
        loadLine(line.collectionId)
    }

    fun loadLine(lineId: Long) {
        viewModelScope.launch {
            val dataResult = showCasesRepository.getShowcaseItems(lineId, false)
            // A result with an error is dropped. A result for an id other than the current
            // category's is also dropped, for example when onStart switched lines while the fetch
            // ran.
            if (!dataResult.hasError() && category.collectionId == lineId) {
                val data = dataResult.data
                // Wideable items are shown wide only for a wide category on a tablet
                val broadcastItems = data.results.map {
                    if (it is Wideable) {
                        // For example, a Wideable item gets valueOf(true) only on a tablet with a
                        // wide category, and valueOf(false) on a phone.
                        it.valueOf((category.isWide() && isTablet))
                    } else {
                        it
                    }
                }
                category = category.copy(items = broadcastItems)
                mutableState.update {
                    it.copy(line = category)
                }
            }
        }
    }
}
