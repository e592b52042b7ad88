/*
 * Single Function1 implementation that serves many unrelated callbacks: the variant given at
 * construction picks one switch branch in invoke, and captured holds that branch's receiver (a
 * view model, registry, state or map). The argument's type depends on the variant and is cast
 * inside the branch, so a mismatched argument fails with ClassCastException. Most branches return
 * Unit. The others return a computed value: a mapped error result, a binding, a string, a sort key
 * or a new view model.
 */
package valvovia;

import android.graphics.Rect;

import com.belroro.compose.player.PlayerActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import ru.welsavia.channelone.tv1player.ui.ProgramGuideView;

public final class CaseLambda implements Function1 {
    /**
     * Fixed at construction; selects the branch invoke runs. Any value not matched by a case,
     * including negatives, runs the default branch.
     */
    public final int variant;
    /**
     * Receiver for the chosen branch; its expected type differs per variant.
     */
    public final Object captured;

    public CaseLambda(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.variant) {
            case 0:
                ((PendingTask) this.captured).finish(null);
                return Unit.INSTANCE;
            case 1:
                // Passes the same argument to every registered entry, in list order, each with its
                // own stored argument.
                for (ListenerEntry entry : (ArrayList<ListenerEntry>) ((ListenerRegistry) this.captured).entries) {
                    entry.listener.dispatch(obj, entry.argument);
                }
                return Unit.INSTANCE;
            case 2:
                // Converts a drag distance into whole item steps. Example: itemSize 200, delta 450
                // gives 2.25, which rounds to 2; current index 3 becomes 5 before clamping. When
                // itemSize is 0 the step is 0, which avoids a division by zero.
                float delta = ((Float) obj).floatValue();
                PagerDragState sliderState = (PagerDragState) this.captured;
                AdStateHolder adStateHolder = sliderState.pager;
                adStateHolder.pendingIndex.set(adStateHolder.clampIndex(adStateHolder.currentIndex() + (FloatRounding.roundToInt(adStateHolder.itemSize() != 0 ? delta / adStateHolder.itemSize() : 0.0f))));
                return Unit.INSTANCE;
            case 3:
                ((SectionEvent) obj).getClass();
                EventPoster.post((PostedEvent) this.captured);
                return Unit.INSTANCE;
            case 4:
                ActionEvent actionEvent = (ActionEvent) obj;
                // The getClass() calls act as null checks: a null event or receiver throws
                // NullPointerException before any mapping.
                actionEvent.getClass();
                ParentalPinViewModel parentalPinViewModel = (ParentalPinViewModel) this.captured;
                parentalPinViewModel.getClass();
                // Transport failures and MissingAccountIdError are ignored. Network errors map to a shared result.
                // Server, timeout and error-detail events are wrapped. Any other type reaches
                // Failures.noWhenBranch.
                if (!(actionEvent instanceof TransportFailure) && !(actionEvent instanceof MissingAccountIdError)) {
                    // TransportFailure and MissingAccountIdError are tested first, so an event
                    // that also matches a later type is still ignored.
                    if (actionEvent instanceof NetworkError) {
                        result = NetworkErrorResult.INSTANCE;
                    } else if ((actionEvent instanceof ServerError) || (actionEvent instanceof TimeoutError) || (actionEvent instanceof ErrorDetailEvent)) {
                        result = new ErrorWrapper(actionEvent);
                    } else {
                        Failures.noWhenBranch();
                        result = null;
                    }
                    return result;
                }
                result = IgnoredResult.INSTANCE;
                return result;
            case 5:
                VideoEntity videoEntity = (VideoEntity) obj;
                PlaybackController playbackController = (PlaybackController) this.captured;
                // A null video is skipped without error; only a non-null entity opens the player.
                if (videoEntity != null) {
                    playbackController.navigator.launchPlayer(videoEntity);
                }
                return Unit.INSTANCE;
            case 6:
                EffectScope effectScope = (EffectScope) obj;
                ObserverSetup observerSetup = (ObserverSetup) this.captured;
                effectScope.getClass();
                // The controller is started before the binding is returned, so it is already
                // running when the caller holds the binding.
                observerSetup.controller.start();
                return new ObserverBinding(effectScope, observerSetup);
            case 7:
                PlayerHandle player = (PlayerHandle) obj;
                EventTracker eventTracker = (EventTracker) this.captured;
                player.getClass();
                // Busy and enabled flags are recomputed from the tracker's own owner handle. The
                // player argument is only null-checked.
                PlayerHandle owner = eventTracker.owner;
                eventTracker.isBusy.setValue(Util2.computeBusy(owner));
                eventTracker.isEnabled.setValue(Util2.computeEnabled(owner, true));
                return Unit.INSTANCE;
            case 8:
                LayoutRequest layoutRequest = (LayoutRequest) obj;
                layoutRequest.getClass();
                FloatRect bounds = FlowUtils.computeBounds(layoutRequest, true);
                ((PlayerActivity) this.captured).pipRect = new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
                return Unit.INSTANCE;
            case 9:
                TypeDescriptor typeDescriptor = (TypeDescriptor) this.captured;
                int index = ((Integer) obj).intValue();
                // Describes one element of the descriptor as its element name, a colon and a
                // space, then the serial name of that element's descriptor.
                return typeDescriptor.elementName(index) + ": " + typeDescriptor.elementDescriptor(index).serialName();
            case 10:
                LineCallbacks lineCallbacks = (LineCallbacks) this.captured;
                NetworkStateHandler networkState = (NetworkStateHandler) obj;
                networkState.getClass();
                // The selection callback runs before visibility is set to false, so the chosen
                // state is delivered before the hide request.
                lineCallbacks.onStateSelected.invoke(networkState);
                lineCallbacks.visibilityCallback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                PolymorphicBuilder polymorphicBuilder = (PolymorphicBuilder) this.captured;
                ClassSerialBuilder classSerialBuilder = (ClassSerialBuilder) obj;
                classSerialBuilder.getClass();
                TypeDescriptor stringDescriptor = BuiltinSerializersKt.serializer(StringCompanion.INSTANCE).getDescriptor();
                EmptyLists emptyAnnotations = EmptyLists.INSTANCE;
                // Element order fixes the indices: "type" (a String descriptor) becomes element 0
                // and "value" becomes element 1.
                classSerialBuilder.element("type", stringDescriptor, emptyAnnotations);
                // The value element gets a contextual descriptor named Polymorphic<SimpleName>
                // with no child descriptors. Neither element carries annotations of its own.
                classSerialBuilder.element("value", DescriptorBuilders.buildDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicBuilder.baseClass.simpleName() + ">", SpecialKind.CONTEXTUAL, new TypeDescriptor[0]), emptyAnnotations);
                EmptyLists classAnnotations = polymorphicBuilder.annotations;
                classAnnotations.getClass();
                // Class-level annotations are taken from the captured builder after both elements
                // are declared.
                classSerialBuilder.annotations = classAnnotations;
                return Unit.INSTANCE;
            case 12:
                ProgramEntry programEntry = (ProgramEntry) obj;
                ProgramGuideView programGuideView = (ProgramGuideView) this.captured;
                int stability = ProgramGuideView.STABILITY;
                Function1 function1 = programGuideView.onProgramClickListener;
                // The click listener is optional; with no listener set the click is dropped.
                if (function1 != null) {
                    function1.invoke(programEntry);
                }
                return Unit.INSTANCE;
            case 13:
                VideoEntity videoEntity2 = (VideoEntity) obj;
                PaywallViewModel paywallViewModel = (PaywallViewModel) this.captured;
                if (videoEntity2 != null) {
                    paywallViewModel.navigator.launchPlayer(videoEntity2);
                }
                return Unit.INSTANCE;
            case 14:
                ItemEvent itemEvent = (ItemEvent) obj;
                ItemHandler itemHandler = (ItemHandler) this.captured;
                itemHandler.handle(itemEvent);
                return Unit.INSTANCE;
            case 15:
                LazyScope lazyScope = (LazyScope) obj;
                ShowLineAction showLineAction = (ShowLineAction) this.captured;
                List items = ((LineShelfAndGridBuilder) showLineAction.content).getItems();
                // Registers one lazy item per list entry. The key provider and the item block both
                // get the same list, and the block also gets the captured action.
                lazyScope.items(items.size(), new KeyProvider(11, items), new ComposableBlock(new ItemBlock(items, showLineAction, 1), true, -1942245546));
                return Unit.INSTANCE;
            case 16:
                ComponentHolder componentHolder = (ComponentHolder) obj;
                WatchSeriesParams watchSeriesParams = (WatchSeriesParams) this.captured;
                RepositoryModule repositoryModule = componentHolder.component.module;
                // Each dependency is fetched from its provider on the repository module in
                // constructor order. The series arguments come from the captured params, not from
                // the module.
                return new PlaybackDownloadsViewModel((SessionRepository) repositoryModule.sessionRepositoryProvider.get(), (TabNavigator) repositoryModule.tabNavigatorProvider.get(), (ViewStateHandler) repositoryModule.viewStateHandlerProvider.get(), (WatchProgressRepository) repositoryModule.watchProgressRepositoryProvider.get(), (ContentRepository3) repositoryModule.contentRepositoryProvider.get(), (PlaybackController) repositoryModule.playbackControllerProvider.get(), (DownloadVideoRepository) repositoryModule.downloadVideoRepositoryProvider.get(), (DownloadSource) repositoryModule.downloadSourceProvider.get(), (ServiceRepository) repositoryModule.serviceRepositoryProvider.get(), (ShowcaseRepository) repositoryModule.showcaseRepositoryProvider.get(), (DialogResolver) repositoryModule.eventTrackerProvider.get(), (AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (BillingRepository2) repositoryModule.billingRepositoryProvider.get(), (ConfigRepository) repositoryModule.configRepositoryProvider.get(), watchSeriesParams.seriesArgs);
            case 17:
                ActionSink actionSink = (ActionSink) obj;
                PlaybackSession playbackSession = (PlaybackSession) this.captured;
                long position = actionSink.position;
                EditorState editorState = (EditorState) playbackSession.editor;
                boolean handled = false;
                // Selection is moved only when the editor has focus, its text is not empty and a
                // layout exists. Without a layout the position cannot be placed, so the event is
                // left alone.
                if (editorState.hasFocus() && editorState.currentValue().annotated.text.length() != 0) {
                    LayoutResultHolder layoutResult = editorState.layoutResult;
                    if (layoutResult != null && layoutResult.getLayout() != null) {
                        playbackSession.updateSelection(editorState.currentValue(), position, false, SelectionAdjust.INITIAL);
                        handled = true;
                    }
                }
                if (handled) {
                    // The pointer event is consumed only when the selection was updated; otherwise
                    // it stays unconsumed.
                    actionSink.consume();
                }
                return Unit.INSTANCE;
            case 18:
                ActionEvent actionEvent2 = (ActionEvent) obj;
                // Same mapping as variant 4, for a different view model: ignored, network,
                // wrapped, or Failures.noWhenBranch for any other type.
                actionEvent2.getClass();
                ScreenViewModel screenViewModel = (ScreenViewModel) this.captured;
                screenViewModel.getClass();
                if (!(actionEvent2 instanceof TransportFailure) && !(actionEvent2 instanceof MissingAccountIdError)) {
                    if (actionEvent2 instanceof NetworkError) {
                        result = NetworkErrorResult.INSTANCE;
                    } else if ((actionEvent2 instanceof ServerError) || (actionEvent2 instanceof TimeoutError) || (actionEvent2 instanceof ErrorDetailEvent)) {
                        result = new ErrorWrapper(actionEvent2);
                    } else {
                        Failures.noWhenBranch();
                        result = null;
                    }
                    return result;
                }
                result = IgnoredResult.INSTANCE;
                return result;
            case 19:
                NetworkStateHandler networkStateHandler = (NetworkStateHandler) obj;
                PlaybackViewModel playbackViewModel = (PlaybackViewModel) this.captured;
                AtomicStateFlow stateFlowImpl = playbackViewModel.uiState;
                Object value;
                // Compare-and-set retry loop: read the state, build a copy carrying the new
                // network state, and retry if another writer changed the value in between. No
                // update is lost, and the copy is rebuilt from the latest value on each try.
                do {
                    value = stateFlowImpl.getValue();
                } while (!stateFlowImpl.compareAndSet(value, PlaybackUiState.copy((PlaybackUiState) value, null, false, networkStateHandler, null, false, 27)));
                return Unit.INSTANCE;
            case 20:
                NetworkStateHandler networkStateHandler2 = (NetworkStateHandler) obj;
                PurchaseDetailViewModel purchaseDetailViewModel = (PurchaseDetailViewModel) this.captured;
                AtomicStateFlow stateFlowImpl2 = purchaseDetailViewModel.stateFlow;
                Object value3;
                // Same retry loop as variant 19, applied to the purchase screen state.
                do {
                    value3 = stateFlowImpl2.getValue();
                } while (!stateFlowImpl2.compareAndSet(value3, PurchasesForeverScreenState.copy((PurchasesForeverScreenState) value3, null, false, networkStateHandler2, null, null, false, null, null, 251)));
                return Unit.INSTANCE;
            case 21:
                PurchaseEntity purchaseEntity = (PurchaseEntity) obj;
                EventSink eventSink = (EventSink) this.captured;
                // Null check only; the purchase is sent to the sink unchanged.
                purchaseEntity.getClass();
                eventSink.send(purchaseEntity);
                return Unit.INSTANCE;
            case 22:
                NetworkStateHandler networkStateHandler3 = (NetworkStateHandler) obj;
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.captured;
                AtomicStateFlow stateFlowImpl3 = subscriptionViewModel.mutableState;
                Object value4;
                // Same retry loop, applied to the subscriptions screen state.
                do {
                    value4 = stateFlowImpl3.getValue();
                } while (!stateFlowImpl3.compareAndSet(value4, SettingsPurchasesSubsScreenState.copy((SettingsPurchasesSubsScreenState) value4, null, false, networkStateHandler3, 3)));
                return Unit.INSTANCE;
            case 23:
                LazyItemsScope lazyScope2 = (LazyItemsScope) obj;
                ShowcaseLineTvState showcaseLineTvState = (ShowcaseLineTvState) this.captured;
                lazyScope2.getClass();
                List list2 = showcaseLineTvState.line.items;
                // Same lazy-items pattern as variant 15, with a different key-provider variant and
                // item-block variant for this state.
                lazyScope2.items(list2.size(), null, new KeyProvider(23, list2), new ComposableBlock(new ItemBlock(list2, showcaseLineTvState, 2), true, 2039820996));
                return Unit.INSTANCE;
            case 24:
                // Sort key for a line item: its trimmed title is looked up in the captured order
                // map. Example: with {"News" → 0}, the title " News " gives 0, and "Sports"
                // (absent) gives Integer.MAX_VALUE, so unknown titles sort last.
                Integer num = (Integer) ((LinkedHashMap) this.captured).get(StringsKt.trim((CharSequence) ((ShowcaseLineItemTv) obj).title).toString());
                return num == null ? Integer.valueOf(Integer.MAX_VALUE) : num;
            case 25:
                LazyItemsScope lazyScope3 = (LazyItemsScope) obj;
                ShowcaseLine2 showcaseLine2 = (ShowcaseLine2) this.captured;
                lazyScope3.getClass();
                List list3 = showcaseLine2.items;
                lazyScope3.items(list3.size(), null, new KeyProvider(24, list3), new ComposableBlock(new ItemBlock(list3, showcaseLine2, 3), true, 2039820996));
                return Unit.INSTANCE;
            case 26:
                LazyItemsScope lazyScope4 = (LazyItemsScope) obj;
                ListViewState listViewState = (ListViewState) this.captured;
                lazyScope4.getClass();
                List items2 = listViewState.items;
                lazyScope4.items(items2.size(), null, new KeyProvider(25, items2), new ComposableBlock(new ItemBlock(items2, listViewState, 4), true, 2039820996));
                return Unit.INSTANCE;
            case 27:
                LazyItemsScope lazyScope5 = (LazyItemsScope) obj;
                ChannelsStateCopier channelsStateCopier = (ChannelsStateCopier) this.captured;
                lazyScope5.getClass();
                List list4 = channelsStateCopier.items;
                lazyScope5.items(list4.size(), null, new KeyProvider(26, list4), new ComposableBlock(new ItemBlock(list4, channelsStateCopier, 5), true, 2039820996));
                return Unit.INSTANCE;
            case 28:
                StateUpdate stateUpdate = (StateUpdate) obj;
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.captured;
                stateUpdate.getClass();
                // currentState is replaced first, so it already holds the new payload when the
                // emit runs. The emit gets both the new state and the triggering update.
                StateReducer newState = paymentViewModel.currentState = StateReducer.copy(paymentViewModel.currentState, stateUpdate.payload, null, 7167);
                StateFlowFactory.emit(paymentViewModel.stateFlow, newState, stateUpdate);
                return Unit.INSTANCE;
            default:
                // Reached by variant 29 and by every value not listed above; it opens the player
                // for a non-null video.
                VideoEntity videoEntity3 = (VideoEntity) obj;
                DeviceListViewModel deviceListViewModel = (DeviceListViewModel) this.captured;
                if (videoEntity3 != null) {
                    deviceListViewModel.navigator.launchPlayer(videoEntity3);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The second captured object is not stored; it behaves exactly like the two-argument
     * constructor.
     */
    public CaseLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.captured = obj;
    }
}
