/*
 * Keeps promo-seasons state for observers: mutableState starts as
 * ShowcaseLinePromoSeasonsState.EMPTY and is exposed read-only as state.
 */
package valvovia

import com.belroro.utils.CurrentActivityHelper
import com.belroro.router.MainRouter
import com.belroro.repositories.models.showcases.lines.promo.seasons.ShowcaseLinePromoSeasons

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.belroro.base.BaseViewModel

class StateViewModel3(
    val repository: MainRouter,
    val scope: CoroutineScope,
    val dependency: CurrentActivityHelper
) : BaseViewModel() {

    val mutableState =
        MutableStateFlow(ShowcaseLinePromoSeasonsState.EMPTY)
    val state = mutableState.asStateFlow()

    /**
     * A separate mutable field that starts at ShowcaseLinePromoSeasons.EMPTY and is not tied to
     * the flow.
     */
    var currentState = ShowcaseLinePromoSeasons.EMPTY
}
