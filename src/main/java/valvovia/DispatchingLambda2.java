/*
 * Single Function1 that runs one of 29 numbered behaviours chosen by id, or a Parcel read for any
 * other id, using owner and payload captured at construction plus the invoke argument. Most cases
 * fall into three groups. Lazy-list content builders add items to a LazyListScope. Guarded
 * initialisers store a line model on a view model only while its current value still equals the
 * type's EMPTY, publish a new UI state through a compare-and-set loop, and usually start
 * collecting the model's source flow in the view model's scope. Click handlers log an analytics
 * CLICK event and then navigate.
 */
package valvovia;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingLambda2 implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 reaches the Parcel branch.
     */
    public final int id;
    /**
     * Runtime type depends on id and each case casts it, so a mismatched id and owner throw
     * ClassCastException on invoke.
     */
    public final Object owner;
    /**
     * Also cast per case; for ids 0, 6, 17, 22 and 24 it is a Function1 callback, and for 28 it is
     * a CheckedChangeCallback.
     */
    public final Object payload;

    /**
     * Stores the three values as given; nothing is checked until invoke casts them.
     */
    public DispatchingLambda2(int i, Object obj, Object obj2) {
        this.id = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            // Adds one lazy-list item whose content is SettingsScreenLambda, built from the
            // settings state and callback and wrapped as a composable lambda instance.
            case 0: {
                SettingsScreenState settingsScreenState = (SettingsScreenState) this.owner;
                Function1 function1 = (Function1) this.payload;
                LazyListScope lazyListScope = (LazyListScope) obj;
                SettingsScreenLambda content = new SettingsScreenLambda(settingsScreenState, function1, 0);
                LazyListScope.item(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(440946917, true, content), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                ProfileViewModel profileViewModel = (ProfileViewModel) this.owner;
                ShowcaseLine showcaseLine = (ShowcaseLine) this.payload;
                // Only while selectedTab still equals ShowcaseLine.EMPTY is the line stored, the
                // state replaced and the source flow launched; any later call skips straight to
                // returning the result.
                if (profileViewModel.selectedTab.equals(ShowcaseLine.EMPTY)) {
                    profileViewModel.selectedTab = showcaseLine;
                    StateFlowImpl stateFlowImpl = profileViewModel.stateFlow;
                    // Compare-and-set retry: reread the current value and retry until no
                    // concurrent writer changed it in between. Here the new state ignores the old
                    // value entirely.
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        if (stateFlowImpl.compareAndSet(value, new ShowcaseLineTvState(showcaseLine))) {
                            break;
                        }
                    }
                    // Converts the line's source to a flow, wraps it in TransformingFlow with
                    // SuspendTask4, and starts collecting it in the view model's scope.
                    ListFlow flow = FlowBuilders.asFlow(showcaseLine.source);
                    SuspendTask4 task = new SuspendTask4(profileViewModel, null, 29);
                    FlowLaunch.launchIn(new TransformingFlow(flow, task, 2), ViewModelScopeExt.viewModelScope(profileViewModel));
                }
                return new ActionResult(0);
            }
            case 2: {
                ErrorStateViewModel errorStateViewModel = (ErrorStateViewModel) this.owner;
                ShowcaseLine2 showcaseLine2 = (ShowcaseLine2) this.payload;
                // Same guard as case 1, keyed on uiState and ShowcaseLine2.EMPTY.
                if (errorStateViewModel.uiState.equals(ShowcaseLine2.EMPTY)) {
                    errorStateViewModel.uiState = showcaseLine2;
                    StateFlowImpl stateFlowImpl = errorStateViewModel.mutableState;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        // Unlike case 1, the new state is a copy of the current one with only the
                        // line replaced, so its other fields survive the update.
                        if (stateFlowImpl.compareAndSet(value, ShowcaseLineBroadcastCategoryState.copy((ShowcaseLineBroadcastCategoryState) value, showcaseLine2))) {
                            break;
                        }
                    }
                    // uiState now holds the new line, so this tests the new line for emptiness. A
                    // non-empty line with a positive timeMillis starts SuspendTaskLambda3 with
                    // that duration on the IO dispatcher. For example, 5000 launches the task,
                    // while 0 or a negative value launches nothing.
                    if (!errorStateViewModel.uiState.isEmpty()) {
                        long j = showcaseLine2.timeMillis;
                        if (j > 0L) {
                            ViewModelScope scope = ViewModelScopeExt.viewModelScope(errorStateViewModel);
                            DefaultDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
                            CoroutineBuilders.launch(scope, IoDispatcher.INSTANCE, null, new SuspendTaskLambda3(errorStateViewModel, j, null, 8), 2);
                        }
                    }
                }
                return new ActionResult(1);
            }
            case 3: {
                TariffListViewModel tariffListViewModel = (TariffListViewModel) this.owner;
                ListViewState listViewState = (ListViewState) this.payload;
                // Same as case 2 for the tariff list: store the line, copy the state with it, then
                // launch SuspendTaskLambda3 on IO only for a non-empty line with positive
                // timeMillis.
                if (tariffListViewModel.currentState.equals(ListViewState.EMPTY)) {
                    tariffListViewModel.currentState = listViewState;
                    StateFlowImpl stateFlowImpl = tariffListViewModel.stateFlow;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        if (stateFlowImpl.compareAndSet(value, ListStateUpdater.copy((ListStateUpdater) value, listViewState))) {
                            break;
                        }
                    }
                    if (!tariffListViewModel.currentState.isEmpty()) {
                        long j = listViewState.timeMillis;
                        if (j > 0L) {
                            ViewModelScope scope = ViewModelScopeExt.viewModelScope(tariffListViewModel);
                            DefaultDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
                            CoroutineBuilders.launch(scope, IoDispatcher.INSTANCE, null, new SuspendTaskLambda3(tariffListViewModel, j, null, 9), 2);
                        }
                    }
                }
                return new ActionResult(2);
            }
            case 4: {
                MutableUiState mutableUiState = (MutableUiState) this.owner;
                ChannelsStateCopier channelsStateCopier = (ChannelsStateCopier) this.payload;
                // Same as case 3, except the new state is built fresh from the line rather than
                // copied, so earlier state fields are dropped.
                if (mutableUiState.currentState.equals(ChannelsStateCopier.EMPTY)) {
                    mutableUiState.currentState = channelsStateCopier;
                    StateFlowImpl stateFlowImpl = mutableUiState.stateFlow;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        if (stateFlowImpl.compareAndSet(value, new ShowcaseLineCategoryState(channelsStateCopier))) {
                            break;
                        }
                    }
                    if (!mutableUiState.currentState.isEmpty()) {
                        long j = channelsStateCopier.timeMillis;
                        if (j > 0L) {
                            ViewModelScope scope = ViewModelScopeExt.viewModelScope(mutableUiState);
                            DefaultDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
                            CoroutineBuilders.launch(scope, IoDispatcher.INSTANCE, null, new SuspendTaskLambda3(mutableUiState, j, null, 10), 2);
                        }
                    }
                }
                return new ActionResult(3);
            }
            case 5: {
                DeviceListViewModel deviceListViewModel = (DeviceListViewModel) this.owner;
                ShowcaseLineContinue showcaseLineContinue = (ShowcaseLineContinue) this.payload;
                // Guarded like case 1, but the state is copied from the current one with the new
                // line, and ShowcaseFlowTask transforms the source flow.
                if (deviceListViewModel.screenState.equals(ShowcaseLineContinue.EMPTY)) {
                    deviceListViewModel.screenState = showcaseLineContinue;
                    StateFlowImpl stateFlowImpl = deviceListViewModel.mutableState;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        if (stateFlowImpl.compareAndSet(value, ShowcaseLineContinueState.copy((ShowcaseLineContinueState) value, showcaseLineContinue, 2))) {
                            break;
                        }
                    }
                    ListFlow flow = FlowBuilders.asFlow(showcaseLineContinue.source);
                    ShowcaseFlowTask task = new ShowcaseFlowTask(deviceListViewModel, null, 20);
                    FlowLaunch.launchIn(new TransformingFlow(flow, task, 2), ViewModelScopeExt.viewModelScope(deviceListViewModel));
                }
                return new ActionResult(4);
            }
            case 6: {
                ShowcaseLineContinueState showcaseLineContinueState = (ShowcaseLineContinueState) this.owner;
                Function1 function1 = (Function1) this.payload;
                LazyListScope lazyListScope = (LazyListScope) obj;
                // The item count comes from the same list that the content-type and item-content
                // lambdas index into, so indices 0 to size-1 are valid for both when this runs.
                List list = showcaseLineContinueState.line.items;
                int size = list.size();
                ListIndexLambda contentType = new ListIndexLambda(27, list);
                ItemContentLambda itemContent = new ItemContentLambda(list, function1, 8);
                lazyListScope.items(size, null, contentType, ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));
                return Unit.INSTANCE;
            }
            case 7: {
                ContentTypeViewModel contentTypeViewModel = (ContentTypeViewModel) this.owner;
                OnCoverModel onCoverModel = (OnCoverModel) this.payload;
                List list = onCoverModel.items;
                // items is read before the guard but used only inside it.
                if (contentTypeViewModel.selectedType.equals(OnCoverModel.EMPTY)) {
                    contentTypeViewModel.selectedType = onCoverModel;
                    StateFlowImpl stateFlowImpl = contentTypeViewModel.stateFlow;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        if (stateFlowImpl.compareAndSet(value, GeneralLineGenresState.copy((GeneralLineGenresState) value, onCoverModel, null, null, false, 14))) {
                            break;
                        }
                    }
                    // Only ChannelEntry elements reach setChannels, and other item types are
                    // dropped. An empty list skips setChannels entirely. For items [ChannelEntry
                    // a, other b, ChannelEntry c], setChannels receives [a, c].
                    if (!list.isEmpty()) {
                        ArrayList<ChannelEntry> channels = new ArrayList<>();
                        for (ListItem listItem : (Iterable<ListItem>) list) {
                            if (listItem instanceof ChannelEntry) {
                                channels.add((ChannelEntry) listItem);
                            }
                        }
                        contentTypeViewModel.setChannels(channels);
                    }
                    ListFlow flow = FlowBuilders.asFlow(onCoverModel.source);
                    // Unlike case 5, the flow task also receives the line model itself.
                    ShowcaseFlowTask task = new ShowcaseFlowTask(contentTypeViewModel, onCoverModel, null, 22);
                    FlowLaunch.launchIn(new TransformingFlow(flow, task, 2), ViewModelScopeExt.viewModelScope(contentTypeViewModel));
                }
                return new ActionResult(5);
            }
            case 8: {
                ChannelListState channelListState = (ChannelListState) this.owner;
                ChannelGroup channelGroup = (ChannelGroup) this.payload;
                // EMPTY comes from ChannelGroup's companion here, but the guard works as in the
                // other initialisers and the state is rebuilt fresh.
                if (channelListState.selectedGroup.equals(ChannelGroup.Companion.getEMPTY())) {
                    channelListState.selectedGroup = channelGroup;
                    StateFlowImpl stateFlowImpl = channelListState.stateFlow;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        if (stateFlowImpl.compareAndSet(value, new ChannelGroupState(channelGroup))) {
                            break;
                        }
                    }
                    ListFlow flow = FlowBuilders.asFlow(channelGroup.source);
                    ShowcaseFlowTask task = new ShowcaseFlowTask(channelListState, channelGroup, null, 23);
                    FlowLaunch.launchIn(new TransformingFlow(flow, task, 2), ViewModelScopeExt.viewModelScope(channelListState));
                }
                return new ActionResult(6);
            }
            case 9: {
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.owner;
                AnalyticsLineContext analyticsLineContext = (AnalyticsLineContext) this.payload;
                ShowcaseLineItemBroadcastCategory showcaseLineItemBroadcastCategory = (ShowcaseLineItemBroadcastCategory) obj;
                TabNavigator tabNavigator = notificationsViewModel.navigator;
                // The click is logged before any navigation, so it is recorded even when the
                // content type leads nowhere.
                AnalyticsTracker.trackEvent(notificationsViewModel.appInfo, AnalyticsEvent.CLICK, notificationsViewModel.deviceInfo.get(), new AnalyticsPropertiesLambda(20, showcaseLineItemBroadcastCategory, notificationsViewModel, analyticsLineContext), 4);
                ContentType contentType = showcaseLineItemBroadcastCategory.contentType;
                String str = showcaseLineItemBroadcastCategory.slug;
                // Catalogue opens the catalogue tab at a route built from slug and title. Showcase
                // opens catalogue search by slug. Unknown does nothing. Any other constant reaches
                // NoWhenBranch.raise, and invoke returns null if that call ever returns.
                switch (contentType) {
                    case Catalogue: {
                        String str2 = showcaseLineItemBroadcastCategory.title;
                        TabNavigator.navigateToTab(tabNavigator, Tab.Catalogue, new CatalogueRoute(str, str2), 12);
                        break;
                    }
                    case Showcase:
                        tabNavigator.openCatalogueSearch(str);
                        break;
                    case Unknown:
                        break;
                    default:
                        NoWhenBranch.raise();
                        return null;
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ActionItem actionItem = (ActionItem) this.owner;
                AnalyticsLineContext analyticsLineContext = (AnalyticsLineContext) this.payload;
                ActionTarget actionTarget = (ActionTarget) obj;
                // Always logs the click and opens the catalogue tab for the target's slug and
                // title, with no branching on content type.
                AnalyticsTracker.trackEvent(actionItem.appInfo, AnalyticsEvent.CLICK, actionItem.deviceInfo.get(), new AnalyticsPropertiesLambda(21, actionTarget, actionItem, analyticsLineContext), 4);
                TabNavigator tabNavigator = actionItem.navigator;
                String str = actionTarget.slug;
                String str2 = actionTarget.title;
                TabNavigator.navigateToTab(tabNavigator, Tab.Catalogue, new CatalogueRoute(str, str2), 12);
                return Unit.INSTANCE;
            }
            case 11: {
                FilterViewModel filterViewModel = (FilterViewModel) this.owner;
                AnalyticsLineContext analyticsLineContext = (AnalyticsLineContext) this.payload;
                ShowcaseEpisodeItem showcaseEpisodeItem = (ShowcaseEpisodeItem) obj;
                // Nothing is logged or opened unless the analytics section is a ContentHolder; in
                // any other case the click has no effect.
                if (analyticsLineContext.section instanceof ContentHolder) {
                    AnalyticsTracker.trackEvent(filterViewModel.appInfo, AnalyticsEvent.CLICK, filterViewModel.deviceInfo.get(), new AnalyticsPropertiesLambda(25, showcaseEpisodeItem, filterViewModel, analyticsLineContext), 4);
                    // The third argument is bannerReflect's value read at click time, passed along
                    // with the material, content and episode ids.
                    filterViewModel.router.openEpisode(showcaseEpisodeItem.materialId, showcaseEpisodeItem.contentId, showcaseEpisodeItem.bannerReflect.value(), showcaseEpisodeItem.episodeId);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                CounterShowcaseViewModel counterShowcaseViewModel = (CounterShowcaseViewModel) this.owner;
                AnalyticsLineContext analyticsLineContext = (AnalyticsLineContext) this.payload;
                CounterState counterState = (CounterState) obj;
                long j = counterState.id;
                TabNavigator tabNavigator = counterShowcaseViewModel.navigator;
                AnalyticsTracker.trackEvent(counterShowcaseViewModel.appInfo, AnalyticsEvent.CLICK, counterShowcaseViewModel.deviceInfo.get(), new AnalyticsPropertiesLambda(26, counterState, counterShowcaseViewModel, analyticsLineContext), 4);
                MediaType type = counterState.type;
                // MOVIE and TV_MOVIE open a movie and SERIES opens a series, both by the item's
                // id. Any other media type does nothing beyond the logged event.
                if (type != MediaType.MOVIE && type != MediaType.TV_MOVIE) {
                    if (type == MediaType.SERIES) {
                        tabNavigator.openSeries(j);
                    }
                } else {
                    tabNavigator.openMovie(j);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                RecommendationsViewModel recommendationsViewModel = (RecommendationsViewModel) this.owner;
                AnalyticsLineContext analyticsLineContext = (AnalyticsLineContext) this.payload;
                RecommendationItemState itemState = (RecommendationItemState) obj;
                SectionItem sectionItem = analyticsLineContext.section;
                // A section that is not a ContentHolder means no event and no navigation. The
                // content id comes from the section, while the clicked item supplies only the
                // link. The analytics properties here are built from the view model and context,
                // without the clicked item.
                if (sectionItem instanceof ContentHolder) {
                    AnalyticsTracker.trackEvent(recommendationsViewModel.appInfo, AnalyticsEvent.CLICK, recommendationsViewModel.deviceInfo.get(), new AnalyticsContextLambda(17, recommendationsViewModel, analyticsLineContext), 4);
                    TabNavigator tabNavigator = recommendationsViewModel.navigator;
                    long contentId = ((ContentHolder) sectionItem).getContent().id;
                    tabNavigator.openItem(itemState.link, contentId);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                EpisodeShowcaseViewModel episodeShowcaseViewModel = (EpisodeShowcaseViewModel) this.owner;
                AnalyticsLineContext analyticsLineContext = (AnalyticsLineContext) this.payload;
                ShowcaseEpisode showcaseEpisode = (ShowcaseEpisode) obj;
                long j = showcaseEpisode.id;
                TabNavigator tabNavigator = episodeShowcaseViewModel.navigator;
                AnalyticsTracker.trackEvent(episodeShowcaseViewModel.appInfo, AnalyticsEvent.CLICK, episodeShowcaseViewModel.deviceInfo.get(), new AnalyticsPropertiesLambda(29, showcaseEpisode, episodeShowcaseViewModel, analyticsLineContext), 4);
                // Same media-type routing as case 12, using the episode's id and type.
                MediaType type = showcaseEpisode.type;
                if (type != MediaType.MOVIE && type != MediaType.TV_MOVIE) {
                    if (type == MediaType.SERIES) {
                        tabNavigator.openSeries(j);
                    }
                } else {
                    tabNavigator.openMovie(j);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ShowcaseLinePromoEditorsState showcaseLinePromoEditorsState = (ShowcaseLinePromoEditorsState) this.owner;
                ShowcaseLinePromoEditors showcaseLinePromoEditors = (ShowcaseLinePromoEditors) this.payload;
                // Guarded like the other initialisers, but the flow receives the line model itself
                // rather than a wrapping state object.
                if (showcaseLinePromoEditorsState.editors.equals(ShowcaseLinePromoEditors.EMPTY)) {
                    showcaseLinePromoEditorsState.editors = showcaseLinePromoEditors;
                    // Sets the editors value directly instead of an inline retry loop.
                    showcaseLinePromoEditorsState.stateFlow.setValue(showcaseLinePromoEditors);
                    ListFlow flow = FlowBuilders.asFlow(showcaseLinePromoEditors.source);
                    CmdTask task = new CmdTask(showcaseLinePromoEditorsState, null, 2);
                    FlowLaunch.launchIn(new TransformingFlow(flow, task, 2), ViewModelScopeExt.viewModelScope(showcaseLinePromoEditorsState));
                }
                return new ActionResult(7);
            }
            case 16: {
                ShowcaseLinePromoSeasonsHolder showcaseLinePromoSeasonsHolder = (ShowcaseLinePromoSeasonsHolder) this.owner;
                ShowcaseLinePromoEpisodes showcaseLinePromoEpisodes = (ShowcaseLinePromoEpisodes) this.payload;
                // Fresh EpisodesState wrapping the line; PromoFlowTask receives both the holder
                // and the line.
                if (showcaseLinePromoSeasonsHolder.episodes.equals(ShowcaseLinePromoEpisodes.EMPTY)) {
                    showcaseLinePromoSeasonsHolder.episodes = showcaseLinePromoEpisodes;
                    StateFlowImpl stateFlowImpl = showcaseLinePromoSeasonsHolder.stateFlow;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        if (stateFlowImpl.compareAndSet(value, new EpisodesState(showcaseLinePromoEpisodes))) {
                            break;
                        }
                    }
                    ListFlow flow = FlowBuilders.asFlow(showcaseLinePromoEpisodes.source);
                    PromoFlowTask task = new PromoFlowTask(showcaseLinePromoSeasonsHolder, showcaseLinePromoEpisodes, null, 5);
                    FlowLaunch.launchIn(new TransformingFlow(flow, task, 2), ViewModelScopeExt.viewModelScope(showcaseLinePromoSeasonsHolder));
                }
                return new ActionResult(8);
            }
            case 17: {
                Function1 function1 = (Function1) this.payload;
                ShowcaseLinePromoEpisodes showcaseLinePromoEpisodes = (ShowcaseLinePromoEpisodes) this.owner;
                // Reports a click on the episodes line to the callback. In this case owner is the
                // line model, not a view model.
                function1.invoke(new EpisodesClick(showcaseLinePromoEpisodes));
                return Unit.INSTANCE;
            }
            case 18: {
                ShowcaseLinePromoExternalHolder showcaseLinePromoExternalHolder = (ShowcaseLinePromoExternalHolder) this.owner;
                ShowcaseLinePromoExternal showcaseLinePromoExternal = (ShowcaseLinePromoExternal) this.payload;
                // Initialises only the state; this case launches no source flow.
                if (showcaseLinePromoExternalHolder.external.equals(ShowcaseLinePromoExternal.EMPTY)) {
                    showcaseLinePromoExternalHolder.external = showcaseLinePromoExternal;
                    StateFlowImpl stateFlowImpl = showcaseLinePromoExternalHolder.stateFlow;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        ExternalState externalState = (ExternalState) value;
                        // Keeps isFavourite and inProgress from the value just read, so the retry
                        // loop never overwrites a concurrent change to those two flags.
                        if (stateFlowImpl.compareAndSet(value, new ExternalState(showcaseLinePromoExternal, externalState.isFavourite, externalState.inProgress))) {
                            break;
                        }
                    }
                }
                return new ActionResult(9);
            }
            case 19: {
                PlaybackViewModel playbackViewModel = (PlaybackViewModel) this.owner;
                PlaybackLine playbackLine = (PlaybackLine) this.payload;
                // No EMPTY guard: every call copies the line into the state and binds favourites
                // again.
                StateFlowImpl stateFlowImpl = playbackViewModel.stateFlow;
                while (true) {
                    Object value = stateFlowImpl.getValue();
                    if (stateFlowImpl.compareAndSet(value, PlaybackState.copy((PlaybackState) value, playbackLine, false, false, 6))) {
                        break;
                    }
                }
                // Reads the state back after the loop, so bind gets it, cast to Toggleable, as it
                // stands right after the update. The bind key is the line's content id.
                playbackViewModel.favourites.bind(playbackLine.content.id, (Toggleable) stateFlowImpl.getValue(), new FavouriteCallback(playbackViewModel, 0));
                return new ActionResult(10);
            }
            case 20: {
                ProductPromoViewModel productPromoViewModel = (ProductPromoViewModel) this.owner;
                ShowcaseLinePromoProduct showcaseLinePromoProduct = (ShowcaseLinePromoProduct) this.payload;
                // Guarded initialiser with a fresh state object and a PromoFlowTask that also
                // receives the line.
                if (productPromoViewModel.product.equals(ShowcaseLinePromoProduct.EMPTY)) {
                    productPromoViewModel.product = showcaseLinePromoProduct;
                    StateFlowImpl stateFlowImpl = productPromoViewModel.stateFlow;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        if (stateFlowImpl.compareAndSet(value, new ShowcaseLinePromoProductState(showcaseLinePromoProduct))) {
                            break;
                        }
                    }
                    ListFlow flow = FlowBuilders.asFlow(showcaseLinePromoProduct.source);
                    PromoFlowTask task = new PromoFlowTask(productPromoViewModel, showcaseLinePromoProduct, null, 7);
                    FlowLaunch.launchIn(new TransformingFlow(flow, task, 2), ViewModelScopeExt.viewModelScope(productPromoViewModel));
                }
                return new ActionResult(11);
            }
            case 21: {
                SeasonsPromoViewModel seasonsPromoViewModel = (SeasonsPromoViewModel) this.owner;
                ShowcaseLinePromoSeasons showcaseLinePromoSeasons = (ShowcaseLinePromoSeasons) this.payload;
                // Same guarded pattern as case 20, for seasons.
                if (seasonsPromoViewModel.seasons.equals(ShowcaseLinePromoSeasons.EMPTY)) {
                    seasonsPromoViewModel.seasons = showcaseLinePromoSeasons;
                    StateFlowImpl stateFlowImpl = seasonsPromoViewModel.stateFlow;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        if (stateFlowImpl.compareAndSet(value, new ShowcaseLinePromoSeasonsState(showcaseLinePromoSeasons))) {
                            break;
                        }
                    }
                    ListFlow flow = FlowBuilders.asFlow(showcaseLinePromoSeasons.source);
                    PromoFlowTask task = new PromoFlowTask(seasonsPromoViewModel, showcaseLinePromoSeasons, null, 9);
                    FlowLaunch.launchIn(new TransformingFlow(flow, task, 2), ViewModelScopeExt.viewModelScope(seasonsPromoViewModel));
                }
                return new ActionResult(12);
            }
            case 22: {
                Function1 function1 = (Function1) this.payload;
                ShowcaseLinePromoSeasons showcaseLinePromoSeasons = (ShowcaseLinePromoSeasons) this.owner;
                // Same as case 17, reporting a click on the seasons line.
                function1.invoke(new SeasonsClick(showcaseLinePromoSeasons));
                return Unit.INSTANCE;
            }
            case 23: {
                PlayerStateViewModel playerStateViewModel = (PlayerStateViewModel) this.owner;
                ShowcaseLinePromoSubject showcaseLinePromoSubject = (ShowcaseLinePromoSubject) this.payload;
                // Same guarded pattern as case 20, but this case returns EmptyResult instead of an
                // ActionResult.
                if (playerStateViewModel.status.equals(ShowcaseLinePromoSubject.EMPTY)) {
                    playerStateViewModel.status = showcaseLinePromoSubject;
                    StateFlowImpl stateFlowImpl = playerStateViewModel.stateFlow;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        if (stateFlowImpl.compareAndSet(value, new TvScheduleState(showcaseLinePromoSubject))) {
                            break;
                        }
                    }
                    ListFlow flow = FlowBuilders.asFlow(showcaseLinePromoSubject.source);
                    PromoFlowTask task = new PromoFlowTask(playerStateViewModel, showcaseLinePromoSubject, null, 11);
                    FlowLaunch.launchIn(new TransformingFlow(flow, task, 2), ViewModelScopeExt.viewModelScope(playerStateViewModel));
                }
                return new EmptyResult();
            }
            case 24: {
                Function1 function1 = (Function1) this.payload;
                ShowcaseLinePromoSubject showcaseLinePromoSubject = (ShowcaseLinePromoSubject) this.owner;
                // Same as case 17, reporting a click on the subject line.
                function1.invoke(new SubjectClick(showcaseLinePromoSubject));
                return Unit.INSTANCE;
            }
            case 25: {
                TrailersViewModel trailersViewModel = (TrailersViewModel) this.owner;
                ShowcaseLinePromoTrailers showcaseLinePromoTrailers = (ShowcaseLinePromoTrailers) this.payload;
                EventScope eventScope = (EventScope) obj;
                // On the first call, replaces only the line in a copy of the current PlayerSession
                // and starts TrailerFlowTask collection.
                if (trailersViewModel.playerBinding.equals(ShowcaseLinePromoTrailers.EMPTY)) {
                    trailersViewModel.playerBinding = showcaseLinePromoTrailers;
                    StateFlowImpl stateFlowImpl = trailersViewModel.uiState;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        if (stateFlowImpl.compareAndSet(value, PlayerSession.copy((PlayerSession) value, showcaseLinePromoTrailers, null, 0, false, false, false, false, false, false, null, false, 8190))) {
                            break;
                        }
                    }
                    ListFlow flow = FlowBuilders.asFlow(showcaseLinePromoTrailers.source);
                    TrailerFlowTask task = new TrailerFlowTask(trailersViewModel, null, 1);
                    FlowLaunch.launchIn(new TransformingFlow(flow, task, 2), ViewModelScopeExt.viewModelScope(trailersViewModel));
                }
                // Runs on every call, guarded or not: sends StateChange(true) to the view model
                // and returns an EventEffect tied to the event scope and the view model.
                trailersViewModel.handleEvent(new StateChange(true));
                return new EventEffect(eventScope, trailersViewModel);
            }
            case 26: {
                PlaybackPromoViewModel playbackPromoViewModel = (PlaybackPromoViewModel) this.owner;
                ShowcaseLinePromoPlaybackState showcaseLinePromoPlaybackState = (ShowcaseLinePromoPlaybackState) this.payload;
                // Same guarded pattern as case 20, with a fresh MutableTvState.
                if (playbackPromoViewModel.playback.equals(ShowcaseLinePromoPlaybackState.EMPTY)) {
                    playbackPromoViewModel.playback = showcaseLinePromoPlaybackState;
                    StateFlowImpl stateFlowImpl = playbackPromoViewModel.stateFlow;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        if (stateFlowImpl.compareAndSet(value, new MutableTvState(showcaseLinePromoPlaybackState))) {
                            break;
                        }
                    }
                    ListFlow flow = FlowBuilders.asFlow(showcaseLinePromoPlaybackState.source);
                    PromoFlowTask task = new PromoFlowTask(playbackPromoViewModel, showcaseLinePromoPlaybackState, null, 17);
                    FlowLaunch.launchIn(new TransformingFlow(flow, task, 2), ViewModelScopeExt.viewModelScope(playbackPromoViewModel));
                }
                return new ActionResult(13);
            }
            case 27: {
                VideoBannerViewModel videoBannerViewModel = (VideoBannerViewModel) this.owner;
                ShowcaseVideoBanner showcaseVideoBanner = (ShowcaseVideoBanner) this.payload;
                StateFlowImpl stateFlowImpl = videoBannerViewModel.stateFlow;
                // Like case 19, this copies the line into the state and binds favourites by
                // content id, but only while banner still equals ShowcaseVideoBanner.EMPTY. Any
                // later call returns without binding again.
                if (videoBannerViewModel.banner.equals(ShowcaseVideoBanner.EMPTY)) {
                    videoBannerViewModel.banner = showcaseVideoBanner;
                    while (true) {
                        Object value = stateFlowImpl.getValue();
                        if (stateFlowImpl.compareAndSet(value, VideoBannerState.copy((VideoBannerState) value, showcaseVideoBanner, false, false, 6))) {
                            break;
                        }
                    }
                    videoBannerViewModel.favourites.bind(showcaseVideoBanner.content.id, (Toggleable) stateFlowImpl.getValue(), new VideoBannerFavouriteCallback(videoBannerViewModel, 1));
                }
                return new ActionResult(14);
            }
            case 28: {
                SwitchItem switchItem = (SwitchItem) this.owner;
                CheckedChangeCallback callback = (CheckedChangeCallback) this.payload;
                Boolean checked = (Boolean) obj;
                // The item holds the new checked value before the callback runs, and the callback
                // receives the item's key and that Boolean.
                switchItem.checked = checked;
                callback.invoke(switchItem.key, checked);
                return Unit.INSTANCE;
            }
            default: {
                // Any id outside 0 to 28 treats owner as a Parcel and payload as a ClassLoader,
                // and returns the next value read from the parcel.
                Parcel parcel = (Parcel) this.owner;
                ClassLoader loader = (ClassLoader) this.payload;
                return parcel.readValue(loader);
            }
        }
    }

    /**
     * Same field values as the three-Object constructor, but with payload typed as a Function1 for
     * the callback cases.
     */
    public DispatchingLambda2(int i, Object obj, Function1 function1) {
        this.id = i;
        this.payload = function1;
        this.owner = obj;
    }
}
