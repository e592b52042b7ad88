package com.belroro.compose.showcases.lines.promo.seasons

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.showcases.lines.promo.seasons.ShowcaseLinePromoSeasons
import com.belroro.router.MainRouter
import com.belroro.utils.CurrentActivityHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ShowcaseLinePromoSeasonsViewModel @Inject constructor(
	val showCasesRepository : ShowCasesRepository,
	val mainRouter: MainRouter,
	val activityHelper : CurrentActivityHelper
)
	: BaseViewModel() {

	private val mutableState = MutableStateFlow(ShowcaseLinePromoSeasonsState.EMPTY)
	val state : StateFlow<ShowcaseLinePromoSeasonsState> = mutableState.asStateFlow()

	/**
	 * Last loaded line. A failed load keeps it and leaves the state unchanged.
	 */
	private var line = ShowcaseLinePromoSeasons.EMPTY

	/**
	 * The argument becomes the line that loaded items are copied into. Each call launches a
	 * separate load on the IO dispatcher, so overlapping calls race and the last to finish sets
	 * the state.
	 */
	fun setData(seasons : ShowcaseLinePromoSeasons) {
		val collectionId = seasons.collectionId
		line = seasons

		viewModelScope.launch(Dispatchers.IO) {
			loadLine(collectionId)
		}
	}

	private suspend fun loadLine(lineId: Long) {
		val result = showCasesRepository.getShowcaseItems(lineId, false)
		if (!result.hasError()) {
			// Only results change; every other field comes from the line last passed to setData.
			line = line.copy(items = result.data.results)
			mutableState.update { ShowcaseLinePromoSeasonsState(line) }
		}
	}

	fun accept(action: ShowcaseLinePromoSeasonsActions) {
		when (action) {
			// The cover opens the series the seasons belong to, after the click is reported.
			is ShowcaseLinePromoSeasonsActions.OnCoverClick -> {
				val content = action.model.content
				action.model.analytics.sendCoverClick(action.model, content.id)
				mainRouter.openProfileById(content.id)
			}
		}
	}
}
