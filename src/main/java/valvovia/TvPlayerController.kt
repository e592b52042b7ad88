package valvovia

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The first live-TV player view model (the older LivePlayerFragment's, also named PlayerView2
 * there). Its coroutines send the fragment's commands as [PlayerEvent2] on [commandChannel]; the
 * tab switch (Close / Refresh) goes on [selectedTabState]. Both flows keep no replay, so an event
 * reaches only the collectors present when it is emitted.
 */
class TvPlayerController : ViewModel() {

    val commandChannel = MutableSharedFlow<PlayerEvent2>()

    val selectedTabState = MutableSharedFlow<PlayerEvent2>()

    /** The channel's programmes as last received from the EPG, sent whole in UpdatePrograms. */
    var programmeList: List<ProgramEntry> = emptyList()
}
