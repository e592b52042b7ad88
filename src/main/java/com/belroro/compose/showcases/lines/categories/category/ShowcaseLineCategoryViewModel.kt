/*
 * Drives one category line on screen: onStart records the line and publishes it straight away,
 * then loadLine fetches its items in viewModelScope and republishes the line carrying them. Both
 * methods share the mutable line field, which feeds every state emission.
 */
package com.belroro.compose.showcases.lines.categories.category

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.models.showcases.lineitems.Wideable
import com.belroro.repositories.models.showcases.lines.categories.category.ShowcaseLineCategory
import com.belroro.utils.DeviceType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ShowcaseLineCategoryViewModel @Inject constructor(
  private val showCasesRepository: ShowCasesRepository,
  deviceRepository: DeviceRepository,
) : BaseViewModel() {
  // Local Area
  private val isTablet = deviceRepository.getDeviceType() == DeviceType.TABLET

  // Main State
  private val stateFlow = MutableStateFlow(ShowcaseLineCategoryState.empty)
  val state: StateFlow<ShowcaseLineCategoryState> = stateFlow.asStateFlow()

  /**
   * Starts as EMPTY and is replaced by onStart and again after each accepted load.
   */
  private var line = ShowcaseLineCategory.EMPTY

  /** Shows the given line and loads its items. */
  fun onStart(line: ShowcaseLineCategory) {
    this.line = line
    stateFlow.update { ShowcaseLineCategoryState(line) }
    loadLine(line.collectionId)
  }

  fun loadLine(lineId: Long) {
    viewModelScope.launch {
      val slice = showCasesRepository.getShowcaseItems(lineId, false)
      // A failed fetch leaves the state untouched, and a result whose id no longer matches the
      // current line is dropped, for example when onStart switched lines mid-request.
      if (!slice.hasError() && line.collectionId == lineId) {

        // Wide items are shown wide only on tablets for wide lines
        val andWide = slice.data.results
          .map { sourceModel ->
            when (sourceModel) {
              is Wideable ->
                sourceModel.valueOf(line.isWide() && isTablet)

              else ->
                sourceModel
            }
          }

        // copy replaces only items and keeps the line's other fields.
        line = line.copy(items = andWide)

        stateFlow.update { ShowcaseLineCategoryState(line) }
      }
    }
  }
}
