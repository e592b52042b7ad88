/*
 * Packs many small callbacks into one Function0: kind picks the behavior, and first, second and
 * third hold the values it works on, cast to that branch's types inside invoke. Action branches
 * run UI steps and then return Unit. These include a throttled status update, closing a menu after
 * a callback, flipping state, enabling a button, unregistering a network callback and running a
 * nested compose with swapped state. Other branches compute a value: bring-into-view bounds, a
 * LayoutResult of combined items, or an analytics parameter map whose keys depend on the group of
 * the view model's UI event.
 */
package valvovia;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.widget.Button;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.belroro.database.downloads.api.entity.DownloadItem;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each instance is one closure. The runtime type of each field must match the casts of the branch
 * its kind selects, or invoke throws ClassCastException.
 */
public final class TaskRunner2 implements Function0 {
    /**
     * Branch selector read once in invoke. Values 0 to 28 have their own cases, and every other
     * value falls through to the channel analytics branch at the end.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the Function1 in first although it is passed as the second argument, so branches that
     * cast first to Function1, such as 0, 4, 6 and 7, get it from this constructor. The kind comes
     * from the last argument.
     */
    public TaskRunner2(Object second, Function1 first, Object third, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Positional constructor: each argument goes to the field of the same name, so callers must
     * order values as the chosen branch casts them.
     */
    public TaskRunner2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 8, whose branch calls render on the renderer with the action and the layout
     * direction.
     */
    public TaskRunner2(ListItemRenderer listItemRenderer, Function0 action, String text, LayoutDirection layoutDirection) {
        this.kind = 8;
        this.first = listItemRenderer;
        this.second = action;
        this.third = layoutDirection;
    }

    /**
     * Fixes kind 10, whose branch runs a nested compose with the given pipeline and content state
     * swapped in.
     */
    public TaskRunner2(ComposeComposer composeComposer, ContentPipelineHolder contentPipelineHolder, ContentState contentState, ScopeHolder scopeHolder) {
        this.kind = 10;
        this.first = composeComposer;
        this.second = contentPipelineHolder;
        this.third = contentState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Fields are copied to locals once, and each branch then casts them to its own types.
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Returned by the action branches. Value-producing branches return bounds, a LayoutResult,
        // a Map or the credential helper's result instead.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Function1 updateState = (Function1) first;
                DownloadStatusHolder downloadStatusHolder = (DownloadStatusHolder) second;
                LastUpdateHolder lastUpdateHolder = (LastUpdateHolder) third;
                // Uses the monotonic clock since boot, so wall-clock changes do not affect
                // throttling. Example: with the last accepted call at 10000 ms, a call at 10300
                // gives 300 and is dropped. A call at 10600 gives 600, is accepted, and becomes
                // the new last time.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Ignore repeated calls within 500 ms of the last accepted one
                if (elapsedRealtime - lastUpdateHolder.getLastUpdate() >= 500) {
                    // The timestamp is stored before updateState runs, so a call triggered from
                    // inside updateState is measured against this one and dropped.
                    lastUpdateHolder.setLastUpdate(elapsedRealtime);
                    updateState.invoke(downloadStatusHolder);
                }
                return unit;
            case 1:
                ScrollSession scrollSession = (ScrollSession) first;
                // A null result means there are no bounds to bring into view, and the branch then
                // returns null as well.
                Rect2 requestedBounds = ScrollSession.resolveBounds(scrollSession, (ScrollTarget) second, (io.sentry.android.sqlite.d) third);
                Rect2 localBounds;
                if (requestedBounds != null) {
                    ScrollFlingAnimation parent = scrollSession.parent;
                    // The not-yet-placed case is only reported. The offset is still computed from
                    // whatever size the parent currently holds.
                    if (PackedLongs.equal(parent.placedSize, -1L)) {
                        ErrorReporter.reportError("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // XOR flips the sign bits of both packed coordinates, negating the offset
                    localBounds = requestedBounds.translate(parent.computeOffset(requestedBounds, parent.getViewportSize(), 0L) ^ 0x8000000080000000L);
                } else {
                    localBounds = null;
                }
                return localBounds;
            case 2:
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) first;
                Function0 onDone = (Function0) second;
                ChangeHolder changeHolder = (ChangeHolder) third;
                // launch returns without waiting, so onDone runs right after the coroutine is
                // started, not after it finishes.
                CoroutineBuilders.launch(coroutineScope2, null, null, new DispatchLambda2(changeHolder, null, 1), 3);
                onDone.invoke();
                return unit;
            case 3:
                ScrollFlingAnimation scrollFlingAnimation = (ScrollFlingAnimation) first;
                ScrollState scrollState = (ScrollState) second;
                ContinuationHolder continuationHolder = (ContinuationHolder) third;
                // Drains satisfied requests from the end of the pending vector, resuming each
                // removed continuation with Unit. It stops at the first request whose bounds are
                // still not visible, leaving that request and those before it queued.
                MutableVectorHolder mutableVectorHolder = scrollFlingAnimation.pendingRequests;
                while (true) {
                    MutableNodeList mutableNodeList = mutableVectorHolder.entries;
                    int pendingCount = mutableNodeList.size;
                    if (pendingCount == 0) {
                        break;
                    }
                    if (pendingCount == 0) {
                        CoroutineErrors.fail("MutableVector is empty.");
                        return null;
                    }
                    // Only the last entry is examined. Its bounds supplier is invoked now, so the
                    // visibility check uses the current layout.
                    Rect2 bounds = (Rect2) ((PendingEntry) mutableNodeList.content[pendingCount - 1]).bounds.invoke();
                    // Null bounds count as satisfied, so such a request is resumed together with
                    // the visible ones.
                    if (bounds != null && !ScrollFlingAnimation.isVisible(scrollFlingAnimation, bounds, 0L, 0L, 3)) {
                        break;
                    }
                    // The vector is read again and its last element removed, which is the entry
                    // just checked.
                    MutableNodeList remaining = mutableVectorHolder.entries;
                    ((PendingEntry) remaining.removeAt(remaining.size - 1)).continuation.resumeWith(unit);
                }
                // Focus tracking turns off once the focused bounds are visible. A null rect or a
                // rect still out of view leaves it on.
                if (scrollFlingAnimation.trackFocused) {
                    Rect2 rect2 = (Rect2) scrollFlingAnimation.focusedBounds.invoke();
                    if (rect2 != null && ScrollFlingAnimation.isVisible(scrollFlingAnimation, rect2, 0L, 0L, 3)) {
                        scrollFlingAnimation.trackFocused = false;
                    }
                }
                // The scroll target is recomputed only after the queue has been pruned, so it
                // reflects the requests still waiting.
                scrollState.target = scrollFlingAnimation.computeTarget(continuationHolder, 0L);
                return unit;
            case 4:
                Function1 onAction = (Function1) first;
                ViewHolder viewHolder = (ViewHolder) second;
                MutableBooleanState mutableBooleanState = (MutableBooleanState) third;
                // The callback receives the item first, and only then is the menu state set to
                // false.
                onAction.invoke(new OnMenuAction(viewHolder.getItem()));
                mutableBooleanState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                // Forwards the exception, executor and callback to a static helper on the Play
                // Services credential provider and returns its result unchanged.
                return CredentialProviderPlayServicesImpl.$r8$lambda$I96JcpYfaG8OJdM_2J7UmFIJHiE((Exception) first, (Executor) second, (LoadCallback) third);
            case 6:
                DownloadItem downloadItem = (DownloadItem) second;
                Function1 onDownloadEvent = (Function1) first;
                MutableBooleanState dialogState = (MutableBooleanState) third;
                // An unknown download status is reported as a UI event instead of opening the
                // dialog. Any other status sets the dialog state to true.
                if (downloadItem.status == com.belroro.repositories.models.DownloadState.UNKNOWN) {
                    onDownloadEvent.invoke(DownloadUiEvent.unknownStatus);
                } else {
                    dialogState.setValue(Boolean.TRUE);
                }
                return unit;
            case 7:
                Function1 onSelect = (Function1) first;
                DownloadMenuAction menuAction = (DownloadMenuAction) second;
                MutableBooleanState mutableBooleanState2 = (MutableBooleanState) third;
                // Same order as kind 4: the selection is delivered before the menu state is
                // cleared.
                onSelect.invoke(menuAction);
                mutableBooleanState2.setValue(Boolean.FALSE);
                return unit;
            // Renders with the action and layout direction stored by the kind-8 constructor.
            case 8:
                ((ListItemRenderer) first).render((Function0) second, (LayoutDirection) third);
                return unit;
            // The button is enabled only when the count is positive and the toggle is on. Example:
            // a count of 0 disables it even with the toggle on.
            case 9:
                ((Button) first).setEnabled(((CountHolder) second).value > 0 && ((ToggleHolder) third).value);
                return unit;
            case 10:
                // Runs compose once with the given pipeline and content state, then restores
                // everything it changed.
                ComposeComposer composeComposer = (ComposeComposer) first;
                ContentPipelineHolder newPipeline = (ContentPipelineHolder) second;
                ContentState newState = (ContentState) third;
                ComposerHolder composerHolder = composeComposer.holder;
                ContentPipelineHolder previousPipeline = composerHolder.pipeline;
                // Three nested try/finally blocks undo the changes in reverse order. An exception
                // thrown by compose still leaves the pipeline, content state, slot indices, map
                // holder and active flag as they were before.
                try {
                    composerHolder.pipeline = newPipeline;
                    ContentState previousState = composeComposer.contentState;
                    int[] previousIndices = composeComposer.slotIndices;
                    MapHolder previousMapHolder = composeComposer.mapHolder;
                    // Slot indices and map holder are cleared for the nested pass and put back
                    // afterwards from the saved copies.
                    composeComposer.slotIndices = null;
                    composeComposer.mapHolder = null;
                    try {
                        composeComposer.contentState = newState;
                        boolean wasActive = composerHolder.active;
                        try {
                            // The holder is marked inactive during the nested compose. Its earlier
                            // flag is restored afterwards, whatever that value was.
                            composerHolder.active = false;
                            composeComposer.compose(null, null);
                        } finally {
                            composerHolder.active = wasActive;
                        }
                    } finally {
                        composeComposer.contentState = previousState;
                        composeComposer.slotIndices = previousIndices;
                        composeComposer.mapHolder = previousMapHolder;
                    }
                } finally {
                    composerHolder.pipeline = previousPipeline;
                }
                return unit;
            case 11:
                ToggleHolder toggleHolder = (ToggleHolder) first;
                ConnectivityManager connectivityManager = (ConnectivityManager) second;
                NetworkCallbackHolder networkCallbackHolder = (NetworkCallbackHolder) third;
                // The callback is unregistered only while the toggle is true. When it is false,
                // the branch does nothing.
                if (toggleHolder.value) {
                    LogFactory.get().debug(NetworkRequestConstraints.TAG, "NetworkRequestConstraintController unregister callback");
                    connectivityManager.unregisterNetworkCallback(networkCallbackHolder);
                }
                return unit;
            case 12:
                DownloadsUiState downloadsUiState = (DownloadsUiState) second;
                Function1 dispatch = (Function1) first;
                String label = (String) third;
                // The error is picked from the connection type. NETWORK gives the no-network state
                // and an Undefined click target. Any other type gives a service error carrying
                // canRetry and a Support target.
                ConnectionType connectionType = downloadsUiState.connectionType;
                ConnectionType network = ConnectionType.NETWORK;
                Object errorState = connectionType == network ? NoNetworkState.INSTANCE : new ServiceErrorState(downloadsUiState.canRetry);
                ClickTarget clickTarget = connectionType == network ? ClickTarget.Undefined : ClickTarget.Support;
                // The error state is dispatched before the action button data, so receivers see
                // the state first.
                dispatch.invoke(errorState);
                dispatch.invoke(new ActionButtonData(ActionType.CLICK, label, downloadsUiState.getErrorCode(), clickTarget));
                return unit;
            case 13:
                ScreenPresenter screenPresenter = (ScreenPresenter) first;
                MutableBooleanState firstState = (MutableBooleanState) second;
                MutableBooleanState secondState = (MutableBooleanState) third;
                // Asks the sheet's confirmChange predicate whether moving to HIDDEN is allowed.
                // Only a true answer dismisses the sheet with both states.
                if (((Boolean) screenPresenter.sheetState.confirmChange.invoke(SheetDetent.HIDDEN)).booleanValue()) {
                    RequestUtils.dismissSheet(screenPresenter, firstState, secondState);
                }
                return unit;
            case 14:
                AnchorKey anchorKey = (AnchorKey) first;
                MeasureScope measureScope = (MeasureScope) second;
                ItemProvider itemProvider = (ItemProvider) third;
                // With an anchor, the value passed is the anchor's offset minus the current
                // offset. Example: an anchor at 300 with a current offset of 120 gives
                // setOffset(180). Without an anchor, no offset is set.
                if (anchorKey != null) {
                    measureScope.setOffset(measureScope.offsetOf(anchorKey) - measureScope.currentOffset);
                }
                // Items are collected from the current offset, which the setOffset call above may
                // already have changed.
                List visibleItems = UiHelpers2.collectItems(measureScope, null, measureScope.currentOffset, null);
                LayoutItem layoutItem = (LayoutItem) CollectionsKt.X(visibleItems);
                // The key of the chosen visible item, or null when there is none, decides which
                // items the provider returns.
                Integer edgeKey = layoutItem != null ? layoutItem.key : null;
                List providedItems = itemProvider.itemsFor(edgeKey);
                // When a key exists and the provider returned items, a new LayoutItem is combined
                // into the provided list. It pairs that key with the index of one of the provided
                // items.
                if (edgeKey != null && !providedItems.isEmpty()) {
                    LayoutItem layoutItem2 = (LayoutItem) CollectionsKt.O(providedItems);
                    List restItems = CollectionsKt.J((Iterable) providedItems, 1);
                    providedItems = CollectionsKt.f0((Iterable) restItems, (Collection) kotlin.collections.a.c(new LayoutItem(layoutItem2.index, null, edgeKey)));
                }
                List combinedItems = CollectionsKt.f0((Iterable) providedItems, (Collection) visibleItems);
                // The combined list is wrapped together with the provider's hasMore flag.
                return new LayoutResult(combinedItems, itemProvider.hasMore());
            case 15:
                WrapHolder wrapHolder = (WrapHolder) first;
                ResultHolder resultHolder = (ResultHolder) second;
                PinButtonData pinButtonData = (PinButtonData) third;
                // When resetOnClick is set, the result holder is updated to 0 before the optional
                // click handler runs. A null onClick ends the branch there.
                if (wrapHolder.resetOnClick) {
                    ((ResultHolderImpl) resultHolder).update(0);
                }
                Function0 onClick = pinButtonData.onClick;
                if (onClick != null) {
                    onClick.invoke();
                }
                return unit;
            case 16:
                Function1 onTariffSelected = (Function1) first;
                MultiTariff multiTariff = (MultiTariff) second;
                MutableValueHolder mutableValueHolder = (MutableBooleanState) third;
                // The tariff is read from the state at click time, so the selection carries the
                // latest chosen tariff together with the multi-tariff.
                onTariffSelected.invoke(new TariffSelection((SubscriptionTariff) mutableValueHolder.getValue(), multiTariff));
                return unit;
            case 17:
                CoroutineScope2 scope = (CoroutineScope2) first;
                MutableBooleanState showSection = (MutableBooleanState) second;
                HandlerDispatcher handlerDispatcher = (HandlerDispatcher) third;
                // Flips the flag, and the coroutine is launched only on the transition to false.
                // Example: true becoming false launches it, while false becoming true launches
                // nothing.
                showSection.setValue(Boolean.valueOf(!((Boolean) showSection.getValue()).booleanValue()));
                if (!((Boolean) showSection.getValue()).booleanValue()) {
                    CoroutineBuilders.launch(scope, null, null, new MultiStepSuspendLambda(handlerDispatcher, null, 4), 3);
                }
                return unit;
            case 18:
                QualityDialogController qualityDialogController = (QualityDialogController) first;
                PlayerArgsHolder playerArgsHolder = (PlayerArgsHolder) second;
                Dialog dialog = (Dialog) third;
                // The selection hook is optional, but the dialog is dismissed in both cases.
                PlaybackHook playbackHook = qualityDialogController.onSelected;
                if (playbackHook != null) {
                    playbackHook.invoke(playerArgsHolder);
                }
                dialog.dismiss();
                return unit;
            case 19:
                Function0 toggleAction = (Function0) second;
                Function1 onToggled = (Function1) first;
                MutableBooleanState toggleState = (MutableBooleanState) third;
                // XOR with true negates the stored flag. The action runs after the flip, and the
                // callback then receives the new value.
                toggleState.setValue(Boolean.valueOf(true ^ ((Boolean) toggleState.getValue()).booleanValue()));
                toggleAction.invoke();
                onToggled.invoke(toggleState.getValue());
                return unit;
            case 20:
                ShowcaseBroadcastCategory showcaseBroadcastCategory = (ShowcaseBroadcastCategory) first;
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) second;
                AnalyticsLineContext lineContext = (AnalyticsLineContext) third;
                // getClass() throws NullPointerException when the event is null, so the branch
                // fails before building any map.
                UiEvent uiEvent = notificationsViewModel.uiEvent;
                uiEvent.getClass();
                long broadcastGenreId = showcaseBroadcastCategory.id;
                // The event's group decides the map. General and Broadcast copy the base params
                // and add the genre id, while Search and Unknown give the shared empty map.
                ContentType3 group = AnalyticsGroups.groupOf(uiEvent);
                MultiTypeHelper multiTypeHelper = LineHelpers.helperFor(lineContext.item);
                group.getClass();
                Map broadcastParams;
                switch (group) {
                    case General:
                    case Broadcast:
                        // The base map is copied into a new LinkedHashMap, keeping its order,
                        // before the id key is added.
                        broadcastParams = new LinkedHashMap<>(AnalyticsParams.baseParamsOf(multiTypeHelper));
                        broadcastParams.put("daznGenreId", broadcastGenreId);
                        break;
                    case Search:
                    case Unknown:
                        broadcastParams = EmptyParams.INSTANCE;
                        break;
                    default:
                        // Reached only for a group value outside the four listed. The null
                        // assignment satisfies Java's definite-assignment rule after the helper
                        // call.
                        ThrowHelper.throwNoWhenBranch();
                        broadcastParams = null;
                        break;
                }
                return broadcastParams;
            case 21:
                ShowcaseGenre showcaseGenre = (ShowcaseGenre) first;
                ShowcaseViewModel showcaseViewModel = (ShowcaseViewModel) second;
                AnalyticsLineContext lineContext2 = (AnalyticsLineContext) third;
                UiEvent uiEvent2 = showcaseViewModel.uiEvent;
                uiEvent2.getClass();
                long showcaseGenreId = showcaseGenre.id;
                // Same shape as kind 20, with the showcase genre's id as the added value.
                ContentType3 group2 = AnalyticsGroups.groupOf(uiEvent2);
                MultiTypeHelper multiTypeHelper2 = LineHelpers.helperFor(lineContext2.item);
                group2.getClass();
                Map genreParams;
                switch (group2) {
                    case General:
                    case Broadcast:
                        genreParams = new LinkedHashMap<>(AnalyticsParams.baseParamsOf(multiTypeHelper2));
                        genreParams.put("daznGenreId", showcaseGenreId);
                        break;
                    case Search:
                    case Unknown:
                        genreParams = EmptyParams.INSTANCE;
                        break;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        genreParams = null;
                        break;
                }
                return genreParams;
            case 22:
                ShowcaseBanner showcaseBanner = (ShowcaseBanner) first;
                ScreenStateHolder screenStateHolder = (ScreenStateHolder) second;
                AnalyticsLineContext lineContext3 = (AnalyticsLineContext) third;
                UiEvent uiEvent3 = screenStateHolder.uiEvent;
                uiEvent3.getClass();
                String url = showcaseBanner.webUrl;
                long bannerCollectionId = showcaseBanner.collection.id;
                // A collection id of 0 or less is treated as absent, so no collectionId key is
                // added. Example: id 0 gives base, index, webUrl and name, while id 42 also merges
                // collectionId 42.
                Long collectionKey = bannerCollectionId;
                if (bannerCollectionId <= 0) {
                    collectionKey = null;
                }
                int bannerIndex = lineContext3.index;
                ContentType3 group3 = AnalyticsGroups.groupOf(uiEvent3);
                MultiTypeHelper multiTypeHelper3 = LineHelpers.helperFor(lineContext3.item);
                group3.getClass();
                Object bannerParams;
                switch (group3) {
                    case General:
                    case Broadcast:
                        // Keys are added in steps, each into a fresh LinkedHashMap copy: index,
                        // then webUrl, then the name taken from the Card click target.
                        Map withIndex = new LinkedHashMap<>(AnalyticsParams.baseParamsOf(multiTypeHelper3));
                        withIndex.put("index", bannerIndex);
                        LinkedHashMap withUrl = new LinkedHashMap<>(withIndex);
                        withUrl.put("webUrl", url);
                        ClickTarget cardTarget = ClickTarget.Card;
                        LinkedHashMap namedParams = BuilderAppender.with(withUrl, "name", cardTarget.value);
                        Map collectionParams;
                        // An absent collection key falls back to the empty map, so the merge adds
                        // nothing.
                        if (collectionKey == null || (collectionParams = SingleMaps.of(new Pair<>("collectionId", collectionKey))) == null) {
                            collectionParams = EmptyParams.INSTANCE;
                        }
                        bannerParams = MapUtils.merge(namedParams, collectionParams);
                        break;
                    case Search:
                    case Unknown:
                        bannerParams = EmptyParams.INSTANCE;
                        break;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        bannerParams = null;
                        break;
                }
                return bannerParams;
            case 23:
                ShowcaseCollection showcaseCollection = (ShowcaseCollection) first;
                ChildViewModel childViewModel = (ChildViewModel) second;
                AnalyticsLineContext lineContext4 = (AnalyticsLineContext) third;
                UiEvent uiEvent4 = childViewModel.uiEvent;
                uiEvent4.getClass();
                long showcaseCollectionId = showcaseCollection.id;
                int collectionIndex = lineContext4.index;
                ContentType3 group4 = AnalyticsGroups.groupOf(uiEvent4);
                MultiTypeHelper multiTypeHelper4 = LineHelpers.helperFor(lineContext4.item);
                group4.getClass();
                Map showcaseCollectionParams;
                switch (group4) {
                    case General:
                    case Broadcast:
                        // General and Broadcast return at once with base params plus collectionId.
                        // Search gives only collectionId and index, without base params.
                        Map withCollection = new LinkedHashMap<>(AnalyticsParams.baseParamsOf(multiTypeHelper4));
                        withCollection.put("collectionId", showcaseCollectionId);
                        return withCollection;
                    case Search:
                        showcaseCollectionParams = MapUtils.of(new Pair[]{
                                new Pair<>("collectionId", showcaseCollectionId),
                                new Pair<>("index", collectionIndex)
                        });
                        break;
                    case Unknown:
                        showcaseCollectionParams = EmptyParams.INSTANCE;
                        break;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                }
                return showcaseCollectionParams;
            case 24:
                ShowcaseItemClickHandler showcaseItemClickHandler = (ShowcaseItemClickHandler) first;
                ItemClickHandler3 itemClickHandler3 = (ItemClickHandler3) second;
                AnalyticsLineContext lineContext5 = (AnalyticsLineContext) third;
                UiEvent uiEvent5 = itemClickHandler3.uiEvent;
                // Both getClass() calls throw NullPointerException on a null handler or event
                // before any id is read.
                showcaseItemClickHandler.getClass();
                uiEvent5.getClass();
                long itemContentId = showcaseItemClickHandler.id;
                int itemIndex = lineContext5.index;
                ContentType3 group5 = AnalyticsGroups.groupOf(uiEvent5);
                MultiTypeHelper multiTypeHelper5 = LineHelpers.helperFor(lineContext5.item);
                group5.getClass();
                Map itemParams;
                switch (group5) {
                    case General:
                    case Broadcast:
                        // General and Broadcast delegate to ContentParams.build with the id, index
                        // and helper. Search builds a two-key map of contentId and index.
                        itemParams = ContentParams.build(itemContentId, itemIndex, multiTypeHelper5);
                        break;
                    case Search:
                        itemParams = MapUtils.of(new Pair[]{
                                new Pair<>("contentId", itemContentId),
                                new Pair<>("index", itemIndex)
                        });
                        break;
                    case Unknown:
                        itemParams = EmptyParams.INSTANCE;
                        break;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        itemParams = null;
                        break;
                }
                return itemParams;
            case 25:
                ShowcaseEpisode showcaseEpisode = (ShowcaseEpisode) first;
                EpisodeViewModel episodeViewModel = (EpisodeViewModel) second;
                AnalyticsLineContext lineContext6 = (AnalyticsLineContext) third;
                UiEvent uiEvent6 = episodeViewModel.uiEvent;
                uiEvent6.getClass();
                LineItem lineItem = lineContext6.item;
                Map episodeParams;
                // Only content line items produce parameters. Any other line type returns the
                // empty map before the group is consulted.
                if (!(lineItem instanceof ContentLineItem)) {
                    episodeParams = EmptyParams.INSTANCE;
                } else {
                    long episodeContentId = showcaseEpisode.id;
                    int seasonNumber = showcaseEpisode.seasonNumber;
                    // episodeId comes from the line's content, while contentId comes from the
                    // showcase episode, so the two ids can differ.
                    long episodeId = ((ContentLineItem) lineItem).getContent().id;
                    ContentType3 group6 = AnalyticsGroups.groupOf(uiEvent6);
                    MultiTypeHelper multiTypeHelper6 = LineHelpers.helperFor(lineItem);
                    group6.getClass();
                    switch (group6) {
                        case General:
                        case Broadcast:
                            ClickTarget episodeTarget = ClickTarget.Episode;
                            // Keys end up in this order: base params, name from the Episode click
                            // target, episodeId, contentId, seasonNumber.
                            LinkedHashMap namedParams = BuilderAppender.with(AnalyticsParams.baseParamsOf(multiTypeHelper6), "name", episodeTarget.value);
                            LinkedHashMap copiedParams = new LinkedHashMap<>(namedParams);
                            LinkedHashMap withEpisode = ParamMaps.putLong(episodeId, copiedParams, "episodeId", copiedParams);
                            episodeParams = ParamMaps.putLong(episodeContentId, withEpisode, "contentId", withEpisode);
                            episodeParams.put("seasonNumber", seasonNumber);
                            break;
                        case Search:
                        case Unknown:
                            episodeParams = EmptyParams.INSTANCE;
                            break;
                        default:
                            ThrowHelper.throwNoWhenBranch();
                            episodeParams = null;
                            break;
                    }
                }
                return episodeParams;
            case 26:
                ShowcaseEditors showcaseEditors = (ShowcaseEditors) first;
                ReportViewModel reportViewModel = (ReportViewModel) second;
                AnalyticsLineContext lineContext7 = (AnalyticsLineContext) third;
                UiEvent uiEvent7 = reportViewModel.uiEvent;
                uiEvent7.getClass();
                long editorsContentId = showcaseEditors.id;
                int editorsIndex = lineContext7.index;
                ContentType3 group7 = AnalyticsGroups.groupOf(uiEvent7);
                MultiTypeHelper multiTypeHelper7 = LineHelpers.helperFor(lineContext7.item);
                group7.getClass();
                Map editorsParams;
                switch (group7) {
                    case General:
                    case Broadcast:
                        // Adds contentId and then index to a copy of the base params.
                        LinkedHashMap copiedParams = new LinkedHashMap<>(AnalyticsParams.baseParamsOf(multiTypeHelper7));
                        editorsParams = ParamMaps.putLong(editorsContentId, copiedParams, "contentId", copiedParams);
                        editorsParams.put("index", editorsIndex);
                        break;
                    case Search:
                    case Unknown:
                        editorsParams = EmptyParams.INSTANCE;
                        break;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        editorsParams = null;
                        break;
                }
                return editorsParams;
            case 27:
                ShowcaseSeries showcaseSeries = (ShowcaseSeries) first;
                ContentViewModel contentViewModel = (ContentViewModel) second;
                AnalyticsLineContext lineContext8 = (AnalyticsLineContext) third;
                UiEvent uiEvent8 = contentViewModel.uiEvent;
                uiEvent8.getClass();
                long seriesGenre = showcaseSeries.id;
                ContentType2 contentType2 = showcaseSeries.contentType;
                int seriesIndex = lineContext8.index;
                ContentType3 group8 = AnalyticsGroups.groupOf(uiEvent8);
                MultiTypeHelper multiTypeHelper8 = LineHelpers.helperFor(lineContext8.item);
                group8.getClass();
                // Default label for the SERIES content type. MOVIES and UNKNOWN overwrite it.
                // Example: MOVIES gives contentType "movies".
                String typeName = "series";
                switch (group8) {
                    case General:
                    case Broadcast:
                        LinkedHashMap baseParams = AnalyticsParams.baseParamsOf(multiTypeHelper8);
                        switch (contentType2) {
                            case SERIES:
                                break;
                            case MOVIES:
                                typeName = "movies";
                                break;
                            case UNKNOWN:
                                typeName = "unknown";
                                break;
                            default:
                                ThrowHelper.throwNoWhenBranch();
                                return null;
                        }
                        LinkedHashMap typedParams = BuilderAppender.with(baseParams, "contentType", typeName);
                        LinkedHashMap copiedParams = new LinkedHashMap<>(typedParams);
                        // The showcase id is stored under the genre key after contentType,
                        // followed by index.
                        Map seriesParams = ParamMaps.putLong(seriesGenre, copiedParams, "genre", copiedParams);
                        seriesParams.put("index", seriesIndex);
                        return seriesParams;
                    case Search:
                        switch (contentType2) {
                            case SERIES:
                                break;
                            case MOVIES:
                                typeName = "movies";
                                break;
                            case UNKNOWN:
                                typeName = "unknown";
                                break;
                            default:
                                ThrowHelper.throwNoWhenBranch();
                                return null;
                        }
                        // Search returns only contentType and genre, without base params or index.
                        return MapUtils.of(new Pair[]{
                                new Pair<>("contentType", typeName),
                                new Pair<>("genre", seriesGenre)
                        });
                    case Unknown:
                        return EmptyParams.INSTANCE;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        break;
                }
                // Reached only after the default group branch.
                return null;
            case 28:
                ShowcaseChannelItem showcaseChannelItem = (ShowcaseChannelItem) first;
                ChannelListViewModel channelListViewModel = (ChannelListViewModel) second;
                AnalyticsLineContext lineContext9 = (AnalyticsLineContext) third;
                UiEvent uiEvent9 = channelListViewModel.uiEvent;
                uiEvent9.getClass();
                long channelItemId = showcaseChannelItem.id;
                int channelItemIndex = lineContext9.index;
                ContentType3 group9 = AnalyticsGroups.groupOf(uiEvent9);
                MultiTypeHelper multiTypeHelper9 = LineHelpers.helperFor(lineContext9.item);
                group9.getClass();
                Map channelItemParams;
                switch (group9) {
                    case General:
                    case Broadcast:
                        channelItemParams = ContentParams.build(channelItemId, channelItemIndex, multiTypeHelper9);
                        break;
                    case Search:
                        // Search reports a fixed GOVERNMENT channel type next to the id, whatever
                        // the channel item is.
                        ChannelType channelType = ChannelType.GOVERNMENT;
                        channelItemParams = MapUtils.of(new Pair[]{
                                new Pair<>("channelId", channelItemId),
                                new Pair<>("channelType", channelType)
                        });
                        break;
                    case Unknown:
                        channelItemParams = EmptyParams.INSTANCE;
                        break;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        channelItemParams = null;
                        break;
                }
                return channelItemParams;
            default:
                // Any kind not matched above ends here, so a kind that does not fit surfaces as a
                // ClassCastException in these casts.
                ShowcaseChannel showcaseChannel = (ShowcaseChannel) first;
                ChannelViewModel channelViewModel = (ChannelViewModel) second;
                AnalyticsLineContext lineContext10 = (AnalyticsLineContext) third;
                UiEvent uiEvent10 = channelViewModel.uiEvent;
                uiEvent10.getClass();
                long channelId = showcaseChannel.id;
                int channelIndex = lineContext10.index;
                ContentType3 group10 = AnalyticsGroups.groupOf(uiEvent10);
                MultiTypeHelper multiTypeHelper10 = LineHelpers.helperFor(lineContext10.item);
                group10.getClass();
                Object channelParams;
                // Unlike the other analytics branches, only General builds params here. Broadcast
                // joins Search and Unknown with the empty map.
                switch (group10) {
                    case General:
                        channelParams = ContentParams.build(channelId, channelIndex, multiTypeHelper10);
                        break;
                    case Broadcast:
                    case Search:
                    case Unknown:
                        channelParams = EmptyParams.INSTANCE;
                        break;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        channelParams = null;
                        break;
                }
                return channelParams;
        }
    }
}
