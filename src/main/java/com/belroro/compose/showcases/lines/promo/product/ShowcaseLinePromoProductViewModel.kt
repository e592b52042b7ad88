package com.belroro.compose.showcases.lines.promo.product

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.showcases.lines.promo.product.ShowcaseLinePromoProduct
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ShowcaseLinePromoProductViewModel @Inject constructor(
	val showCasesRepository : ShowCasesRepository
)
	: BaseViewModel() {

	private val mutableState = MutableStateFlow(ShowcaseLinePromoProductState.EMPTY)
	val state : StateFlow<ShowcaseLinePromoProductState> = mutableState.asStateFlow()

	/**
	 * Last loaded line. It is kept between loads, so a failed load leaves the shown state as it
	 * was.
	 */
	private var line = ShowcaseLinePromoProduct.EMPTY

	/**
	 * The argument becomes the line that loaded items are copied into. Each call starts its own
	 * load, so with overlapping calls the one that finishes last sets the state.
	 */
	fun setData(product : ShowcaseLinePromoProduct) {
		val collectionId = product.collectionId
		line = product

		viewModelScope.launch(Dispatchers.IO) {
			loadLine(collectionId)
		}
	}

	private suspend fun loadLine(lineId: Long) {
		val result = showCasesRepository.getShowcaseItems(lineId, false)
		if (!result.hasError()) {
			// Only results are replaced; other fields come from the line last passed to setData.
			line = line.copy(items = result.data.results)
			// StateFlow skips a value equal to the current one, so an unchanged result emits
			// nothing.
			mutableState.update { ShowcaseLinePromoProductState(line) }
		}
	}
}
