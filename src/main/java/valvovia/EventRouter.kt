package valvovia

/**
 * Holds the router and listener and adds no behavior to BaseViewModel.
 */
class EventRouter(
    val router: Stop,
    val listener: SyncViewModelKt
) : BaseViewModel()
