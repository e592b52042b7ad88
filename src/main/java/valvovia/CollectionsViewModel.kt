/*
 * Holds the collections screen state in a mutable holder exposed read-only, and drives a paged
 * loader built from callbacks that reference this view model. Construction attaches the screen
 * scope and resets the state, which also starts the first page load. User actions then track
 * analytics, navigate, reload or fetch the next page.
 */
package valvovia


import com.belroro.repositories.models.LineType
class CollectionsViewModel(
    @JvmField val repository: CollectionsRepository,
    @JvmField val navigator: CollectionsNavigator,
    @JvmField val analytics: AnalyticsTracker,
    @JvmField val tracker: ScreenTracker,
    @JvmField val accountSource: AccountSource,
    scope: ScreenScope,
) : BaseViewModel() {

    @JvmField
    val mutableState: StateHolder = StateHolders.create(CollectionsState.INITIAL)

    @JvmField
    val state: ReadOnlyStateHolder = Extensions.asReadOnly(mutableState)

    @JvmField
    val pager: PagedLoader = PagedLoader(
        0,
        CollectionsLambda(this, 1),
        CollectionsPageRequest(this, null, 0),
        SharedSuspendLambda(this, null, 6),
        CollectionsLambda(this, 2),
        CollectionsErrorHandler(this, null, 0),
    )

    /**
     * Runs after the property initializers above, so refreshState can use both the state holder
     * and the pager.
     */
    init {
        attach(scope)
        refreshState()
    }

    /**
     * A visibility change to hidden does nothing. For clicks, only the four listed line types open
     * a collection, while other types are only tracked. Action types not handled here throw.
     */
    fun handleAction(action: CollectionsAction) {
        val isVisibilityChange = action is VisibilityChanged

        val analytics = this.analytics
        if (isVisibilityChange) {
            if ((action as VisibilityChanged).visible) {
                AnalyticsTracker.track(analytics, EventType.VIEW, ScreenNames.current(), null, 12)
                val accountId = ((accountSource as AccountSourceImpl).store.flow.getValue() as AccountState).profile.id
                val source = OpenSource.DEFAULT
                tracker.trackOpen(accountId, source)
                return
            }
        } else {
            if (action is Retry) {
                refreshState()
                return
            }
            if (action !is ItemClicked) {
                if (action is NextPage) {
                    pager.loadNext()
                    return
                }
                throw NoWhenBranchMatchedException()
                return
            }
            AnalyticsTracker.track(analytics, EventType.CLICK, ScreenNames.current(), AnalyticsLambda(6, action), 4)

            val item = action.item
            val type = item.type
            if (type == LineType.EDITORS || type == LineType.PARTNER || type == LineType.PROMO_SUBJECT || type == LineType.PROMO_EDITORS) {
                navigator.openCollection(item.id)
                return
            }
        }
    }

    /**
     * Compare-and-set loop: if another writer changes the state between the read and the set, it
     * rereads and retries, so no concurrent update is lost. The state is reset before the pager
     * reloads.
     */
    fun refreshState() {
        do {
            val holder = this.mutableState
            val value = holder.getValue()
        } while (!holder.compareAndSet(value, CollectionsState.copy(value as CollectionsState, null, false, ErrorType.NO_ERROR, 0, false, false, 27)))
        pager.reload()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        init {
            val factory: CollectionItemFactory = CollectionItem.FACTORY
        }
    }
}
