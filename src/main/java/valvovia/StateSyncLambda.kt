/*
 * Refreshes a content list screen. It first checks availability: if the content is unavailable, it
 * marks the state and reports completion without loading anything. Otherwise it loads the page and
 * the extras concurrently and merges any failure into one error status. It keeps the previously
 * shown data for any part that failed, and gives each page item an action that fits its type. It
 * then commits the whole state in one compare-and-set, clears the pending state of resettable
 * items, and sends the completion event.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class StateSyncLambda(
    private val owner: ContentListViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val events = owner.events
        val state = owner.state
        val availability = owner.availabilityChecker.check()
        val unavailable = availability.value as Boolean
        // When unavailable, copy keeps the current title, items and extras and only sets the
        // status and clears loading.
        if (unavailable) {
            while (true) {
                val value = state.value
                if (state.compareAndSet(value, value.copy(status = UnavailableStatus, isLoading = false))) break
            }
            events.send(LoadCompletedEvent)
            return
        }
        // Both loads start before either is awaited, so they run concurrently.
        val pageTask = scope.async { ContentLoadLambda(owner, 1)(this) }
        val extrasTask = scope.async { ContentLoadLambda(owner, 0)(this) }
        val pageResult = pageTask.await()
        val extrasResult = extrasTask.await()

        // Both failure handlers write into the same holder; the last reported error wins.
        val errorHolder = ValueHolder(0)
        // NO_ERROR is the sentinel for no failure; if it is still set after both handlers run, the
        // status stays null.
        errorHolder.value = ErrorCode.NO_ERROR
        pageResult.onFailure(ErrorCaptureLambda(errorHolder, 0))
        // The value is read even when the load failed, but it is only used on the success paths
        // below.
        val page = pageResult.value
        extrasResult.onFailure(ErrorCaptureLambda(errorHolder, 1))
        val error = errorHolder.value
        val status = if (error != ErrorCode.NO_ERROR) ErrorStatus(error as ErrorCode) else null

        // On failure the previously shown data is kept.
        val title = if (pageResult.isFailure()) state.value.title else (page as ContentPage).title
        val items = if (pageResult.isFailure()) {
            state.value.items
        } else {
            (page as ContentPage).items.map { item ->
                val dependencies = owner.actionDependencies
                val listener = owner.actionListener
                val router = dependencies.router
                val analytics = dependencies.analytics
                when (item) {
                    is MediaCardItem -> item.copy(action = NavigationAction(analytics, router, listener, 1))
                    is ProductCardItem -> item.copy(action = NavigationAction(analytics, router, listener, 3))
                    is BannerItem -> item.copy(action = ClickAction(analytics, listener))
                    is ChannelItem -> item.copy(action = ClickAction(analytics, listener))
                    is CollectionItem -> item.copy(action = RouterAction(analytics, router, listener, 0))
                    is EpisodeItem -> item.copy(action = NavigationAction(analytics, router, listener, 0))
                    is FilmItem -> item.copy(action = ClickAction(analytics, listener))
                    is MusicItem -> item.copy(action = NavigationAction(analytics, router, listener, 2))
                    is PlaylistItem -> item.copy(action = TrackedAction(analytics, listener, 0))
                    is PromoItem -> item.copy(action = CallbackAction(analytics, listener, 0))
                    is RecommendationItem -> item.copy(action = RouterAction(analytics, router, listener, 2))
                    is SeriesItem -> item.copy(action = ClickAction(analytics, listener))
                    is ShowItem -> item.copy(action = TrackedAction(analytics, listener, 1))
                    is SportItem -> item.copy(action = CallbackAction(analytics, listener, 1))
                    is StoryItem -> item.copy(action = TrackedAction(analytics, listener, 2))
                    is TrackItem -> item.copy(action = RouterAction(analytics, router, listener, 1))
                    is GameItem -> item.copy(action = ClickAction(analytics, listener))
                    is VideoItem -> item.copy(action = ClickAction(analytics, listener))
                    is AlbumItem -> item.copy(action = ClickAction(analytics, listener))
                    is ArtistItem -> item.copy(action = ClickAction(analytics, listener))
                    is TvProgramItem -> item.copy(action = ClickAction(analytics, listener))
                    is BookItem -> item.copy(action = ClickAction(analytics, listener))
                    else -> item
                }
            }
        }
        // Failed extras fall back to the extras already in the state, just as a failed page keeps
        // the old title and items.
        val extras = if (extrasResult.isFailure()) state.value.extras else extrasResult.value as List<Any?>
        while (true) {
            val value = state.value
            // The state is replaced in full with loading set to false; the item reset and the
            // event happen only after the write succeeds.
            if (state.compareAndSet(value, ListItemState(title, items, extras, status, false))) {
                // Every resettable item in the committed list gets its pending state set to null.
                state.value.items.filterIsInstance<ResettableItem>().forEach { it.pendingState().update(null) }
                events.send(LoadCompletedEvent)
                return
            }
        }
    }
}
