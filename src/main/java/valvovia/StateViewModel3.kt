package valvovia

import kotlinx.coroutines.CoroutineScope
import com.belroro.base.BaseViewModel

class StateViewModel3(
    val repository: TabNavigator,
    val scope: CoroutineScope,
    val dependency: ScreenDependency
) : BaseViewModel() {

    val mutableState =
        PlaybackMessagesClient2.create(ShowcaseLinePromoSeasonsState.DEFAULT)
    val state = mutableState.asStateFlow()

    /**
     * A plain var that is kept separately from the state flow.
     */
    var currentState = ShowcaseLinePromoSeasons.EMPTY
}
