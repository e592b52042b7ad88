/*
 * Routes one call to one of many handlers chosen by an integer kind. Kinds 0 to 4 turn showcase
 * and collection API models into repository models. The remaining kinds react to UI events through
 * the receiver captured at construction, calling its trackers, navigators, dialogs, state holders
 * and coroutines. The kind is set once by a constructor: the first binds a mapper object and its
 * map descriptor, the second takes receiver, owner, name and signature explicitly. Mapping kinds
 * return the mapped model, kind 26 returns whether a key event was handled, and every other branch
 * returns Unit.
 */
package valvovia


import com.belroro.utils.analytics.models.AnalyticsAction
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemCollectionApi

import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.view.KeyCharacterMap
import android.view.KeyEvent
import com.belroro.R
import com.belroro.repositories.models.showcases.ShowcasesData
import ru.obverix.core.network.api.models.showcase.collection.CollectionContentApi
import ru.obverix.core.network.api.models.showcase.collection.CollectionContentItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemFavouritesApi
import ru.obverix.core.network.api.models.showcase.ShowcaseApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemTrailerApi
import com.belroro.repositories.models.VideoType

/**
 * Bound function reference whose target is selected by [kind].
 */
class CallbackDispatcher : BoundFunctionReference, (Any?) -> Any? {
    /**
     * Selects the branch taken by invoke and never changes after construction. Values 0 through 28
     * have their own branches; any other value reaches the final BlockViewModel branch.
     */
    @JvmField
    val kind: Int

    /**
     * Binds a mapper object as receiver, with the method name map and a JVM descriptor. Only kinds
     * 1 to 4 get their own owner, receiver and descriptor; 0 and every other value fall to the
     * collection-content triple. The leading 1 and 0 fill the arity and flags slots of the same
     * base constructor the second constructor calls, and arity 1 matches the single parameter of
     * invoke.
     */
    constructor(kind: Int) : super(
        1,
        0,
        when (kind) {
            // Owner classes are the mapper classes whose map the descriptor below belongs to.
            1 -> ShowcaseLineItemCollectionMapper::class.java
            2 -> ShowcaseLineItemFavouritesMapper::class.java
            3 -> ShowcaseMapper::class.java
            4 -> ShowcaseLineItemTrailerMapper::class.java
            else -> CollectionContentMapper::class.java
        },
        when (kind) {
            // invoke's branches 1 to 4 call the mapper objects named there directly, not this
            // receiver.
            1 -> ShowcaseLineItemCollection.mapper
            2 -> ShowcaseLineItemFavourites.mapper
            3 -> ShowcasesData.mapper
            4 -> ShowcaseLineItemTrailerApi.mapper
            else -> CollectionContent.mapper
        },
        "map",
        when (kind) {
            // Each descriptor puts the API parameter type in parentheses and the repository model
            // return type after them.
            1 -> "map(Lcom/belroro/core/network/api/models/showcase/lineitems/ShowcaseLineItemCollectionApi;)Lcom/belroro/repositories/models/showcases/lineitems/ShowcaseLineItemCollection;"
            2 -> "map(Lcom/belroro/core/network/api/models/showcase/lineitems/ShowcaseLineItemFavouritesApi;)Lcom/belroro/repositories/models/showcases/lineitems/ShowcaseLineItemFavourites;"
            3 -> "map(Lcom/belroro/core/network/api/models/showcase/ShowcaseApi;)Lcom/belroro/repositories/models/showcases/ShowcasesData;"
            4 -> "map(Lcom/belroro/core/network/api/models/showcase/lineitems/ShowcaseLineItemTrailerApi;)Lcom/belroro/repositories/models/showcases/lineitems/ShowcaseLineItemTrailer;"
            else -> "map(Lcom/belroro/core/network/api/models/showcase/collection/CollectionContentApi;)Lcom/belroro/repositories/models/legacy/CollectionContent;"
        }
    ) {
        this.kind = kind
    }

    /**
     * Used with a view model, state holder, node or callback owner as receiver. flags is the sixth
     * parameter here but goes second to the base constructor, so callers must follow this
     * parameter order, not the base one.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, flags, owner, receiver, name, signature) {
        this.kind = kind
    }

    /**
     * Covers the unchecked generic casts in kinds 0, 11 and 25.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Branches cast p1 and, for event kinds, the receiver before acting, so a mismatched kind,
        // argument or receiver throws ClassCastException. Kind 12 does not read p1 at all.
        return when (kind) {
            0 -> {
                // Maps the collection inline instead of through a mapper object. Each item field
                // goes through its own converter, and the badge goes through
                // ContentBadge.fromValue. Item order is kept, and an empty item list yields a
                // collection with no items.
                val api = p1 as CollectionContentApi
                val items = (api.items as Iterable<CollectionContentItemApi>).map { item ->
                    CollectionContentItem(
                        item.id,
                        item.title,
                        item.type.toContentType(),
                        item.info.toContentInfo(),
                        item.rating.toRating(),
                        ContentBadge.fromValue(item.badge),
                        item.availability.toAvailability(),
                        item.label.toLabel(),
                    )
                }
                // id and title pass through unchanged; only the kind value is converted by
                // CollectionContentKind.from.
                CollectionContent(api.id, api.title, items, CollectionContentKind.from(api.kind))
            }
            // Kinds 1 to 4 return the mapper's result unchanged.
            1 -> ShowcaseLineItemCollectionMapper.map(p1 as ShowcaseLineItemCollectionApi)
            2 -> ShowcaseLineItemFavouritesMapper.map(p1 as ShowcaseLineItemFavouritesApi)
            3 -> ShowcaseMapper.map(p1 as ShowcaseApi)
            4 -> ShowcaseLineItemTrailerMapper.map(p1 as ShowcaseLineItemTrailerApi)
            5 -> {
                val event = p1 as ContentListEvent
                val viewModel = receiver as CatalogViewModel
                // Catalog screen: only a retry click reloads, and every other list event is
                // ignored. The reloader is cast to ReloadTrigger, so any other reloader type fails
                // here.
                if (event is RetryClicked) {
                    (viewModel.errorHandler.reloader as ReloadTrigger).reload()
                }
                Unit
            }
            // Kinds 6, 10, 14 and 23 share this body: the boolean argument goes straight to the
            // receiver's setFlag.
            6 -> {
                (receiver as BooleanState).setFlag(p1 as Boolean)
                Unit
            }
            7 -> {
                val event = p1 as HistoryItemEvent
                val viewModel = receiver as WatchHistoryViewModel
                // Watch-history events. Unlike the channel branches, any event subtype not listed
                // throws NoWhenBranchMatchedException.
                when (event) {
                    is HistoryShowAllClicked -> {
                        with(viewModel.screen) {
                            // Show-all is tracked first and only then switches the router's tab.
                            tracker.trackShowAllClick(this)
                        }
                        viewModel.router.selectTab(2)
                    }
                    is HistoryItemClicked -> {
                        val item = event.item
                        val screen = viewModel.screen
                        // Tracking runs before playback is requested, so the click is reported
                        // even if play throws.
                        screen.tracker.trackItemClick(screen, item)
                        val contentActions = viewModel.contentActions
                        // Items that are not VideoHistoryItem, or whose details carry no type, are
                        // played as VideoType.TV.
                        val contentType = (item as? VideoHistoryItem)?.details?.type ?: VideoType.TV
                        contentActions.play(
                            contentType,
                            item.contentId(),
                            false,
                            null,
                            null,
                            null,
                            ViewModelLambda(29, viewModel)
                        )
                    }
                    is HistoryItemLongClicked -> {
                        val item = event.item
                        val strings = viewModel.strings
                        val videoItem = item as? VideoHistoryItem
                        // Only a VideoHistoryItem can count as a movie, and both MOVIE and
                        // TV_MOVIE do.
                        val isMovie = if (videoItem != null) {
                            val type = videoItem.details.type
                            type == VideoType.MOVIE || type == VideoType.TV_MOVIE
                        } else {
                            false
                        }
                        val isChannel = item.isChannel()
                        // Channel wins over movie, and anything that is neither gets the series
                        // label. For example, a channel item always gets the go-channel text,
                        // whatever its video type.
                        val goContentButtonText = when {
                            isChannel -> strings.getString(R.string.general_delete_history_btn_go_channel)
                            isMovie -> strings.getString(R.string.general_delete_history_btn_go_movie)
                            else -> strings.getString(R.string.general_delete_history_btn_go_series)
                        }
                        val seriesAndSeason = when {
                            // Channels and episode 0 get no subtitle, and season 0 shows only the
                            // episode. For season 2, episode 5, video_item_season_series is
                            // formatted with 2 and 5.
                            item.isChannel() || item.episodeNumber() == 0 -> null
                            item.seasonNumber() == 0 -> strings.getString(R.string.video_item_series, item.episodeNumber())
                            else -> strings.getString(R.string.video_item_season_series, item.seasonNumber(), item.episodeNumber())
                        }
                        val dialogs = viewModel.dialogController
                        val title = item.title()
                        // The primary button leads to the content, and the secondary one carries
                        // the delete label.
                        val goContentButton = DialogPrimaryButton(goContentButtonText)
                        val delete = strings.getString(R.string.general_delete_history_delete)
                        val cancelButton = DialogSecondaryButton(delete)
                        val hostId = dialogs.hostId()
                        // Without a dialog host there is no result to wait for
                        val result = if (hostId == null) {
                            NoResultFlow.instance
                        } else {
                            // A missing subtitle is shown as an empty text line in the confirm
                            // dialog.
                            val dialog = ConfirmDialogModel(title, goContentButton, cancelButton, seriesAndSeason ?: "")
                            dialogs.host.showDialog(hostId, dialog, true, DialogResultLambda(8))
                        }
                        // Whichever flow was chosen is collected in the view model's scope.
                        // DeleteHistoryResultBlock receives the item together with the channel and
                        // movie flags computed above.
                        result.collectIn(viewModel.scope(), DeleteHistoryResultBlock(viewModel, item, isChannel, isMovie, null))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            8 -> {
                val event = p1 as ContentListEvent
                val viewModel = receiver as ChannelsViewModel
                // Channel list: a click is tracked and then the id is opened, a retry reloads, and
                // any other event does nothing.
                when (event) {
                    is ItemClicked -> {
                        val id = event.id
                        with(viewModel.screen) {
                            tracker.trackChannelClick(this)
                        }
                        viewModel.navigator.open(id)
                    }
                    is RetryClicked -> (viewModel.errorHandler.reloader as ReloadTrigger).reload()
                    else -> {}
                }
                Unit
            }
            9 -> {
                val event = p1 as ContentListEvent
                val viewModel = receiver as TvGuideViewModel
                // RetryClicked is an object, so this equality check matches the same events the is
                // checks in the other retry branches do.
                if (event == RetryClicked) {
                    (viewModel.errorHandler.reloader as ReloadTrigger).reload()
                }
                Unit
            }
            10 -> {
                (receiver as BooleanState).setFlag(p1 as Boolean)
                Unit
            }
            11 -> {
                val event = p1 as CategoryToggleEvent
                // showMovies true selects MOVIES and false selects SERIES. allItems is filtered
                // once, outside the retry loop, so every attempt reuses the same list; an empty
                // allItems gives an empty list.
                val viewModel = receiver as CategoryViewModel
                val category = if (event.showMovies) ContentCategory.MOVIES else ContentCategory.SERIES
                val listCategory = (viewModel.allItems as Iterable<CategoryItem>).filter { it.category == category }
                val state = viewModel.state
                // compareAndSet loop: each copy is built from the value read in that attempt and
                // retried if another writer changed the state in between. This keeps concurrent
                // changes to other fields from being overwritten.
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, (value as CategoryScreenState).copy(items = listCategory, category = category))) {
                        break
                    }
                }
                Unit
            }
            12 -> {
                // Promo click: tracking runs first, then the navigator resolves the GoProfile
                // deeplink and navigates to it.
                val viewModel = receiver as PromoViewModel
                val screen = viewModel.screen
                screen.tracker.trackPromoClick(screen)
                val navigator = viewModel.navigator
                navigator.navigateTo(navigator.deeplinks.resolve(DeeplinkAction.GoProfile))
                Unit
            }
            13 -> {
                val event = p1 as ContentListEvent
                val viewModel = receiver as TvChannelsViewModel
                // Same shape as kind 8 but tracked with trackTvClick; unlisted events are ignored.
                when (event) {
                    is ItemClicked -> {
                        val id = event.id
                        val screen = viewModel.screen
                        screen.tracker.trackTvClick(screen)
                        viewModel.navigator.open(id)
                    }
                    is RetryClicked -> (viewModel.errorHandler.reloader as ReloadTrigger).reload()
                    else -> {}
                }
                Unit
            }
            14 -> {
                (receiver as BooleanState).setFlag(p1 as Boolean)
                Unit
            }
            15 -> {
                val event = p1 as VideoClickEvent
                val viewModel = receiver as VideoListViewModel
                val video = event.video
                val navigator = viewModel.navigator
                val screen = viewModel.screen
                screen.tracker.trackVideoClick(screen)
                val content = video.content
                val type = content.type
                val id = content.id
                // MOVIE and TV_MOVIE open the movie screen and SERIES opens the series screen. Any
                // other type is tracked but leads nowhere.
                if (type != VideoType.MOVIE && type != VideoType.TV_MOVIE) {
                    if (type == VideoType.SERIES) {
                        navigator.openSeries(id)
                    }
                } else {
                    navigator.openMovie(id)
                }
                Unit
            }
            16 -> {
                val event = p1 as FaqLinkClickEvent
                val viewModel = receiver as FaqViewModel
                val faqQuestion = event.item
                // The tracker comes from the clicked question itself. The link is opened with the
                // FAQ site string resource and the question's own URL.
                faqQuestion.tracker.trackFaqLinkClick(faqQuestion)
                viewModel.linkOpener.openLink(R.string.settings_help_faq_btn_site, faqQuestion.link.url)
                Unit
            }
            17 -> {
                val event = p1 as ContentMenuEvent
                val viewModel = receiver as ContentMenuViewModel
                val navigator = viewModel.navigator
                // Content menu events; unlisted subtypes throw NoWhenBranchMatchedException.
                when (event) {
                    is ContentOpenClicked -> {
                        val item = event.item
                        item.tracker.trackOpenClick(item)
                        val content = item.content
                        when (content.type) {
                            // Types other than MOVIE, TV_MOVIE and SERIES are tracked but not
                            // opened.
                            VideoType.MOVIE, VideoType.TV_MOVIE -> navigator.openMovie(content.id)
                            VideoType.SERIES -> navigator.openSeries(content.id)
                            else -> {}
                        }
                    }
                    is ContentShareClicked -> {
                        val item = event.item
                        item.tracker.trackShareClick(item)
                        val content = item.content
                        viewModel.contentActions.share(content.type, content.id, content.title.asString(), content.description)
                    }
                    is ContentFavoriteClicked -> {
                        val item = event.item
                        val state = viewModel.state
                        // Tracking passes the negation of the current isFavorite, the value the
                        // toggle is about to produce. For example, a non-favorite item is reported
                        // with true.
                        item.tracker.trackFavoriteClick(item, !(state.value as ContentMenuState).isFavorite)
                        // The state is read again here, and callbacks bound to the view model and
                        // the item are handed to toggle.
                        viewModel.favorites.toggle(
                            item.content.id,
                            state.value as ContentMenuState,
                            ContentMenuCallback(viewModel, 1),
                            BoundPairAction(20, viewModel, item)
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            18 -> {
                val event = p1 as EpisodeClickEvent
                val viewModel = receiver as SeriesViewModel
                val episode = event.episode
                val context = viewModel.contextProvider.context()
                val configuration = context?.resources?.configuration
                // Portrait is tracked on the clicked episode. Landscape, undefined orientation or
                // a missing context all fall to the else branch, which tracks on currentEpisode
                // with the clicked episode's itemId.
                when (configuration != null && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    true -> {
                        episode.tracker.trackPortraitClick(episode)
                    }
                    else -> {
                        val current = viewModel.currentEpisode
                        current.tracker.trackEpisodeClick(current, episode.itemId)
                    }
                }
                // Both tracking paths end by opening the series of the clicked episode.
                viewModel.navigator.openSeries(episode.content.id)
                Unit
            }
            19 -> {
                val event = p1 as ChannelClickEvent
                val viewModel = receiver as LiveChannelsViewModel
                val channel = event.channel
                // The tracker comes from the channel item, then the channel's id is opened.
                channel.tracker.trackChannelItemClick(channel)
                viewModel.navigator.open(channel.id)
                Unit
            }
            // Kinds 20 and 28 and the final branch only forward the event to the receiver's
            // onEvent.
            20 -> {
                (receiver as SectionViewModel).onEvent(p1 as SectionEvent)
                Unit
            }
            21 -> {
                val event = p1 as ContentCardEvent
                val viewModel = receiver as ContentCardsViewModel
                // Same three actions as kind 17 with different tracker methods, listed in a
                // different order. Unknown subtypes throw NoWhenBranchMatchedException.
                when (event) {
                    is ContentCardFavoriteClicked -> {
                        val item = event.item
                        val state = viewModel.state
                        item.tracker.trackFavoriteToggle(item, !(state.value as ContentCardState).isFavorite)
                        viewModel.favorites.toggle(
                            item.content.id,
                            state.value as ContentCardState,
                            ContentCardCallback(viewModel, 0),
                            BoundPairAction(22, viewModel, item)
                        )
                    }
                    is ContentCardShareClicked -> {
                        val item = event.item
                        item.tracker.trackShareAction(item)
                        val content = item.content
                        viewModel.contentActions.share(content.type, content.id, content.title.asString(), content.description)
                    }
                    is ContentCardOpenClicked -> {
                        val item = event.item
                        val navigator = viewModel.navigator
                        item.tracker.trackOpenAction(item)
                        val content = item.content
                        when (content.type) {
                            VideoType.MOVIE, VideoType.TV_MOVIE -> navigator.openMovie(content.id)
                            VideoType.SERIES -> navigator.openSeries(content.id)
                            else -> {}
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            22 -> {
                val event = p1 as ContentListEvent
                val viewModel = receiver as BroadcastsViewModel
                // Broadcasts screen: only a retry reloads.
                if (event is RetryClicked) {
                    (viewModel.errorHandler.reloader as ReloadTrigger).reload()
                }
                Unit
            }
            23 -> {
                (receiver as BooleanState).setFlag(p1 as Boolean)
                Unit
            }
            24 -> {
                val position = (p1 as PointerPosition).packedValue
                val node = receiver as PositionInputNode
                // The handler is read from the node's local; without one the position is dropped
                // and nothing else happens.
                val handler = node.readLocal(HandlerLocals.current) as PositionHandler?
                if (handler != null) {
                    val callback = PositionCallback(node, position)
                    // The coroutine runs in the node's own scope and carries the position, the
                    // handler and a PositionCallback tied to the same node and position.
                    node.coroutineScope().startCoroutine(block = HandlePositionBlock(node, position, handler, callback, null))
                }
                Unit
            }
            // Registers the function argument with the receiver's callbacks.
            25 -> {
                (receiver as CallbackOwner).callbacks.add(p1 as (Any?) -> Unit)
                Unit
            }
            26 -> {
                val event = (p1 as ComposeKeyEvent).nativeKeyEvent
                val input = receiver as TextFieldKeyHandler
                val selectionState = input.preparedSelectionState
                val editable = input.editable
                // Only key-down events whose character is not an ISO control character can produce
                // text. Whenever no text results, whether from a key-up, a control character or a
                // dead key, the key-mapping path below is tried instead.
                val command = if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    val combiner = input.keyCombiner
                    val unicodeChar = event.unicodeChar
                    // Dead keys are remembered and combined with the next typed character
                    val codePoint: Int? = if ((0x80000000.toInt() and unicodeChar) != 0) {
                        // The high bit marks a combining accent. It is masked off and stored, and
                        // this key types nothing yet.
                        combiner.deadKeyCode = unicodeChar and 0x7fffffff
                        null
                    } else {
                        val deadKeyCode = combiner.deadKeyCode
                        if (deadKeyCode != null) {
                            // The stored accent is cleared before combining, so it affects only
                            // one following character.
                            combiner.deadKeyCode = null
                            val deadChar = KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar)
                            // getDeadChar returns 0 when the accent and character do not combine,
                            // and then the character is typed alone and the accent is dropped. For
                            // example, an acute accent then e yields é, while an acute accent then
                            // q yields q.
                            if (deadChar == 0) unicodeChar else deadChar
                        } else {
                            unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint turns characters outside the basic plane into a
                        // surrogate pair, so the committed string may hold two chars.
                        TextCommitCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
                var handled = false
                if (command != null) {
                    // Typed text is applied only to an editable field. Otherwise the event stays
                    // unhandled, and because of the else-if no key mapping is tried.
                    if (editable) {
                        input.applyCommands(listOf(command))
                        // Clearing cachedX drops the remembered horizontal caret position once
                        // text has been inserted.
                        selectionState.cachedX = null
                        handled = true
                    }
                } else if (eventType(event) == 2) {
                    val keyCommand = KeyMappings.defaultMapping.map(event)
                    // Commands that edit text are skipped for a read-only field, while commands
                    // with editsText false still run.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        // consumed starts true and is handed to KeyCommandBlock, which can clear
                        // it; its final value becomes the result.
                        val consumed = BooleanHolder(0)
                        consumed.value = true
                        val block = KeyCommandBlock(22, keyCommand, input, consumed)
                        val value = input.value
                        val offsetMapping = input.offsetMapping
                        val layoutResult = input.state.layoutResult()
                        // The command works on a PreparedTextSelection built from the current
                        // value, offset mapping, layout and selection state. The field's value
                        // stays as it was until onValueChange below.
                        val selection = PreparedTextSelection(value, offsetMapping, layoutResult, selectionState)
                        block.invoke(selection)
                        val sameSelection = selection.selection == value.selection
                        val text = selection.annotatedText
                        // Report the edited value only when the command changed it
                        if (!sameSelection || text != value.annotatedText) {
                            // The reported value is a copy of the old one carrying the edited text
                            // and selection.
                            input.onValueChange.invoke(value.copy(text, selection.selection))
                        }
                        // Set after every mapped command, whether or not the value changed.
                        input.undoManager.forceNextSnapshot = true
                        handled = consumed.value
                    }
                }
                // This kind returns a Boolean rather than the Unit of the event branches.
                handled
            }
            27 -> {
                val event = p1 as ProductEvent
                val viewModel = receiver as ProductMainViewModel
                val externalActions = viewModel.externalActions
                val analytics = viewModel.analytics
                val uiState = viewModel.uiState
                val navigator = viewModel.navigator
                // Product screen events; any unlisted subtype throws NoWhenBranchMatchedException.
                when (event) {
                    CloseClicked -> viewModel.close()
                    WatchClicked -> {
                        // Falls back to the first season when none matches selectedSeason. With no
                        // seasons at all, the click does nothing, not even tracking.
                        val season = viewModel.seasons.firstOrNull { it.number == viewModel.selectedSeason }
                            ?: viewModel.seasons.firstOrNull()
                        if (season != null) {
                            analytics.track(AnalyticsAction.CLICK, viewModel.screenProvider.screen(), ItemParams(16, season))
                            val id = season.id
                            val contentId = viewModel.contentId
                            // MovieProduct plays as Movie, and SeriesProduct or SeasonProduct
                            // plays as Series; any other product kind throws.
                            val playbackType = when (viewModel.productKind) {
                                is MovieProduct -> PlaybackType.Movie
                                is SeriesProduct, is SeasonProduct -> PlaybackType.Series
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val selectedSeason = viewModel.selectedSeason
                            val alias = season.alias
                            // The route combines the season's id and alias with the product's
                            // content id and the selected season.
                            navigator.navigate(PlayerRoute(id, contentId, playbackType, selectedSeason, 0L, alias))
                        }
                    }
                    BackClicked -> navigator.goBack()
                    is SeasonSelected -> {
                        // selectedSeason is updated before the lookup, so the tracked id is the
                        // newly chosen season's id, or the content id when no season has that
                        // number.
                        viewModel.selectedSeason = event.season
                        viewModel.seasonSelected = true
                        val season = viewModel.seasons.firstOrNull { it.number == viewModel.selectedSeason }
                        val id = season?.id ?: viewModel.contentId
                        analytics.track(AnalyticsAction.CLICK, viewModel.screenProvider.screen(), SeasonIdParams(id, 2))
                        // loadSeason runs after both fields are set, so it sees the new selection.
                        viewModel.loadSeason()
                    }
                    is LinkedContentClicked -> {
                        analytics.track(
                            AnalyticsAction.CLICK,
                            viewModel.screenProvider.screen(),
                            PositionClickParams(event.position, 2, event.id)
                        )
                        navigator.open(event.id)
                    }
                    is ContentItemClicked -> {
                        val type = event.type
                        // Opens the clicked content unless it is a season, or a TV_MOVIE whose
                        // product has more than one episode; those run ProductActionBlock instead.
                        // For example, a TV_MOVIE with 1 episode opens directly, but with 3 it
                        // does not.
                        if (type != VideoType.SEASON && (type != VideoType.TV_MOVIE || viewModel.product.episodes.size <= 1)) {
                            viewModel.scope().startCoroutine(
                                AppDispatchers.io,
                                block = OpenContentBlock(viewModel, event.type, event.id, event.source, null)
                            )
                        } else {
                            viewModel.scope().startCoroutine(AppDispatchers.io, block = ProductActionBlock(viewModel, null, 5))
                        }
                    }
                    is EpisodeClicked -> {
                        val id = event.id
                        analytics.track(AnalyticsAction.CLICK, viewModel.screenProvider.screen(), EpisodeClickParams(viewModel, id, 1))
                        viewModel.play(id, VideoType.EPISODE)
                    }
                    FavoriteClicked -> {
                        // isFavorite stays false for a signed-out user, so tracking reports false.
                        // Tracking runs before the sign-in check in both cases.
                        var isFavorite = false
                        if (viewModel.currentUser() != null) {
                            isFavorite = (uiState.value as ProductUiState).isFavorite
                        }
                        analytics.track(
                            AnalyticsAction.CLICK,
                            viewModel.screenProvider.screen(),
                            FavoriteClickParams(isFavorite, viewModel, 5)
                        )
                        if (viewModel.currentUser() == null) {
                            viewModel.showSnackbar(R.string.snackbar_please_signup_favorite)
                        } else {
                            viewModel.scope().startCoroutine(block = FavoriteToggleBlock(isFavorite, viewModel, null, 1))
                        }
                    }
                    LikeClicked -> {
                        // Here tracking happens only for a signed-out user, after the snackbar. A
                        // signed-in like starts ProductActionBlock on the io dispatcher without
                        // tracking in this branch.
                        if (viewModel.currentUser() == null) {
                            viewModel.showSnackbar(R.string.snackbar_please_signup_like)
                            analytics.track(AnalyticsAction.CLICK, viewModel.screenProvider.screen(), ProductClickParams(viewModel, 1))
                        } else {
                            viewModel.scope().startCoroutine(AppDispatchers.io, block = ProductActionBlock(viewModel, null, 0))
                        }
                    }
                    ShareClicked -> {
                        analytics.track(AnalyticsAction.CLICK, viewModel.screenProvider.screen(), ShareClickParams(20))
                        val product = viewModel.product
                        // The share text is the product name, a newline, and a link built from the
                        // product's urlPath, sent as plain text.
                        val intentSend = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, "${product.name}\n https://www.videoservice.example${product.urlPath}")
                            type = "text/plain"
                        }
                        externalActions.share(intentSend, viewModel.product.title)
                    }
                    is RecommendationClicked -> {
                        val id = event.id
                        val type = event.type
                        analytics.track(
                            AnalyticsAction.CLICK,
                            viewModel.screenProvider.screen(),
                            PositionClickParams(event.position, 0, id)
                        )
                        // Every type other than MOVIE or TV_MOVIE opens the series screen, unlike
                        // kind 15, where only SERIES does.
                        if (type != VideoType.MOVIE && type != VideoType.TV_MOVIE) {
                            navigator.openSeries(id)
                        } else {
                            navigator.openMovie(id)
                        }
                    }
                    TrailerClicked -> {
                        val firstTrailer = viewModel.product.trailers.firstOrNull()
                        // Without trailers, nothing is tracked or played.
                        if (firstTrailer != null) {
                            analytics.track(AnalyticsAction.CLICK, viewModel.screenProvider.screen(), ItemParams(17, firstTrailer))
                            viewModel.play(firstTrailer.id, VideoType.TRAILER)
                        }
                    }
                    is TrailerItemClicked -> {
                        val id = event.id
                        analytics.track(
                            AnalyticsAction.CLICK,
                            viewModel.screenProvider.screen(),
                            PositionClickParams(event.position, 1, id)
                        )
                        viewModel.play(id, VideoType.TRAILER)
                    }
                    PlayClicked -> {
                        val current = (uiState.value as ProductUiState).current
                        val progress = (uiState.value as ProductUiState).progress
                        analytics.track(
                            AnalyticsAction.CLICK,
                            viewModel.screenProvider.screen(),
                            BoundPairAction(28, progress, current)
                        )
                        // A single video plays directly; otherwise the episode to play is inferred
                        // from the progress text.
                        val isSingleVideo = current.isSingleVideo()
                        val id = current.id
                        val type = current.type
                        if (isSingleVideo) {
                            viewModel.play(id, type)
                        } else {
                            when (type) {
                                VideoType.SEASON, VideoType.SERIES -> {
                                    // The progress text carries the episode and season numbers
                                    val numbers = progress.text.replace(",", " ", false)
                                        .split(" ")
                                        .filter { TextUtils.isDigitsOnly(it) && it.isNotEmpty() }
                                        .map { it.toInt() }
                                        .reversed()
                                    // Numbers are reversed, so the last number is the episode and
                                    // the one before it the season, each defaulting to 1. "Season
                                    // 2, Episode 5" gives 2 and 5, reversed to 5 and 2: episode 5
                                    // of season 2. isNotEmpty is needed because isDigitsOnly
                                    // accepts the empty tokens left by doubled spaces.
                                    val episodeNumber = numbers.getOrElse(0) { 1 }
                                    val seasonNumber = numbers.getOrElse(1) { 1 }
                                    val season = viewModel.seasons.firstOrNull { it.number == seasonNumber }
                                    var played = false
                                    if (season != null) {
                                        val episodes = season.episodes
                                        // Episode numbers are compared after toInt. When no number
                                        // matches, the season's first episode plays.
                                        val episode = episodes.firstOrNull { it.number.toInt() == episodeNumber }
                                            ?: episodes.firstOrNull()
                                        if (episode != null) {
                                            viewModel.play(episode.id, VideoType.EPISODE)
                                            played = true
                                        }
                                    }
                                    if (!played) {
                                        // If the season or its episodes are missing, the first
                                        // episode of the first season plays. With no episode
                                        // anywhere, playFirst decides.
                                        val need = viewModel.seasons.firstOrNull()?.episodes?.firstOrNull()
                                        when (need) {
                                            null -> {
                                                viewModel.playFirst()
                                            }
                                            else -> {
                                                viewModel.play(need.id, VideoType.EPISODE)
                                            }
                                        }
                                    }
                                }
                                VideoType.TV_MOVIE -> {
                                    // Only the first digit-only token counts here, and commas are
                                    // not replaced. For example, "Part 3" gives 3, and text
                                    // without digits keeps the default 1; the number is looked up
                                    // in the first season only.
                                    val numberText = progress.text.split(" ")
                                        .firstOrNull { TextUtils.isDigitsOnly(it) && it.isNotEmpty() }
                                    var tvMovieNo = 1
                                    if (numberText != null) {
                                        tvMovieNo = numberText.toInt()
                                    }
                                    val episodeDefault = viewModel.seasons.firstOrNull()
                                    var played = false
                                    if (episodeDefault != null) {
                                        val episodes = episodeDefault.episodes
                                        val need = episodes.firstOrNull { it.number.toInt() == tvMovieNo }
                                            ?: episodes.firstOrNull()
                                        if (need != null) {
                                            viewModel.play(need.id, VideoType.EPISODE)
                                            played = true
                                        }
                                    }
                                    if (!played) {
                                        // Reached when there are no seasons or the first season
                                        // has no episodes.
                                        viewModel.playFirst()
                                    }
                                }
                                else -> {
                                    // Any other multi-video type plays the current id and type
                                    // unchanged.
                                    viewModel.play(id, type)
                                }
                            }
                        }
                    }
                    is VariantClicked -> {
                        val variant = event.variant
                        // Signed-out users get a sign-up dialog instead of a variants screen.
                        if (viewModel.currentUser() == null) {
                            val product = viewModel.product
                            val type = product.type
                            viewModel.dialogs.show(
                                SignUpDialogRequest(product.info, product.title, viewModel.contentId, type, type.toPlaybackType())
                            )
                        } else {
                            val file = variant.file
                            val descriptor = file.descriptor()
                            // Lists every variant sharing the clicked file's descriptor group,
                            // converted for display with variantContext.
                            val movieEpisodesList = viewModel.allVariants.filter { it.descriptor().group == descriptor.group }
                            val movieEpisodesListDisplay = movieEpisodesList.map { VariantFile.toDisplay(it, viewModel.variantContext) }
                            // hasEpisodes selects the episode screen, which also receives the
                            // product id, type and playback type.
                            val eventNavigation = if (variant.hasEpisodes) {
                                val product = viewModel.product
                                val infoTitle = product.info.title
                                val fileName = file.name
                                EpisodeVariantsScreen(
                                    movieEpisodesListDisplay,
                                    fileName,
                                    infoTitle,
                                    product.id,
                                    product.type,
                                    product.type.toPlaybackType()
                                )
                            } else {
                                VariantsScreen(file.name, viewModel.product.info.title, movieEpisodesListDisplay)
                            }
                            navigator.openScreen(eventNavigation)
                        }
                    }
                    is SeasonScrolled -> {
                        // Stores the scroll position per selected season, replacing any earlier
                        // position for that season.
                        viewModel.seasonPositions.put(viewModel.selectedSeason, event.position)
                    }
                    is ItemShown -> {
                        // Impressions are reported with AnalyticsAction.CLICK, the same action the
                        // clicks use.
                        analytics.track(
                            AnalyticsAction.CLICK,
                            viewModel.screenProvider.screen(),
                            ItemShownParams(event.row, event.column, event.total)
                        )
                    }
                    is CardShown -> {
                        analytics.track(
                            AnalyticsAction.CLICK,
                            viewModel.screenProvider.screen(),
                            CardShownParams(event.position, event.title, event.id)
                        )
                    }
                    is ExternalLinkClicked -> {
                        val url = event.url
                        // Tracking runs before the link is handed to externalActions.
                        analytics.track(AnalyticsAction.CLICK, viewModel.screenProvider.screen(), ProductClickParams(viewModel, 0))
                        externalActions.openLink(R.string.empty_string, url)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            28 -> {
                val event = p1 as PageEvent
                val viewModel = receiver as PageViewModel
                // Page events go to the page view model without any handling here.
                viewModel.onEvent(event)
                Unit
            }
            else -> {
                // Any kind not matched above, including negatives and values above 28, lands here
                // and needs a BlockEvent and a BlockViewModel.
                val event = p1 as BlockEvent
                val viewModel = receiver as BlockViewModel
                viewModel.onEvent(event)
                Unit
            }
        }
    }
}
