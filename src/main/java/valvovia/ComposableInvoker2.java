/*
 * Renders one item of a list or grid scope, with kind choosing among four layouts: collection
 * cards, offline onboarding rows, catalogue video cards and watching tabs. The state field
 * supplies the item data, and content holds the callback or event flow passed down to the item.
 * The arguments are the item scope, the index, the composer and a change-flag int; each branch
 * refines those flags, then either composes the item or skips the group. Click handlers are kept
 * in the composer's remembered slot and rebuilt only when their callback, index or item changes.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposableInvoker2 implements ComposableFunction4 {
    /**
     * Selects the switch branch: 0, 1 or 2, and any other value takes the watching-tab branch.
     */
    public final int kind;
    public final Object state;
    public final Object content;

    public ComposableInvoker2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.state = obj;
        this.content = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object contentValue = this.content;
        Object stateValue = this.state;
        Object emptyMarker7 = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0:
                CatalogueCollectionsScreenState catalogueCollectionsScreenState = (CatalogueCollectionsScreenState) stateValue;
                Function1 function1 = (Function1) contentValue;
                ListItemScope listItemScope = (ListItemScope) obj;
                int index = ((Integer) obj2).intValue();
                ComposerHandle composer = (ComposerHandle) obj3;
                int flags = ((Integer) obj4).intValue();
                // getClass() here only forces a NullPointerException when the scope is null.
                listItemScope.getClass();
                // The bits under mask 48 describe the index argument; when neither is set, the
                // composer is asked whether the index changed, adding 32 for changed or 16 for
                // unchanged.
                if ((flags & 48) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                // The first argument is false only when the flags masked by 145 equal 144; for
                // example, flags 144 give false while flags 16 or 32 give true, and shouldExecute
                // also receives the low bit.
                if (composer.shouldExecute((flags & 145) != 144, flags & 1)) {
                    VideoCollection videoCollection = (VideoCollection) catalogueCollectionsScreenState.getData().get(index);
                    // Ask for the next page once the last five items come into view
                    if (index >= catalogueCollectionsScreenState.getData().size() - 5 && !catalogueCollectionsScreenState.getListEndReached() && !catalogueCollectionsScreenState.isRefreshing()) {
                        // With 20 items, indices 15 to 19 qualify; the event is sent again on each
                        // composition of such an item while the list end is not reached and no
                        // refresh is running.
                        function1.invoke(LoadMoreEvent.INSTANCE);
                    }
                    // The handler is rebuilt when function1 changed or when the index bits equal
                    // 32, which marks a changed index.
                    boolean changed = composer.changed(function1) | ((flags & 112) != 32 ? false : true);
                    Object remembered = composer.rememberedValue();
                    // emptyMarker7 marks a slot with nothing remembered yet, so the first
                    // composition always builds the handler.
                    if (changed || remembered == emptyMarker7) {
                        remembered = new IndexedClickHandler(function1, index, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    VideoCollectionCompanion companion = VideoCollection.Companion;
                    CollectionCards.CollectionCard(videoCollection, (Function1) remembered, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                OnBoardingOfflineState onBoardingOfflineState = (OnBoardingOfflineState) stateValue;
                Function1 function12 = (Function1) contentValue;
                GridItemScope gridItemScope = (GridItemScope) obj;
                int index2 = ((Integer) obj2).intValue();
                ComposerHandle composer2 = (ComposerHandle) obj3;
                int flags2 = ((Integer) obj4).intValue();
                gridItemScope.getClass();
                if ((flags2 & 48) == 0) {
                    flags2 |= composer2.changedInt(index2) ? 32 : 16;
                }
                if (composer2.shouldExecute((flags2 & 145) != 144, flags2 & 1)) {
                    OfflineItem offlineItem = (OfflineItem) onBoardingOfflineState.onBoardingList.get(index2);
                    // In this branch the handler is keyed on the callback and the item instance
                    // instead of the index.
                    boolean changed2 = composer2.changed(function12) | composer2.changedInstance(offlineItem);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == emptyMarker7) {
                        remembered2 = new SetAction(17, function12, offlineItem);
                        composer2.updateRememberedValue(remembered2);
                    }
                    DimenResolver.SelectableRow((Function1) remembered2, false, ComposableLambdaKt.composableLambda(composer2, -924767787, true, new ComposeLambda6(18, offlineItem)), composer2, 24630);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 2:
                VideoCatalogueUiState videoCatalogueUiState = (VideoCatalogueUiState) stateValue;
                Function1 function13 = (Function1) contentValue;
                ListItemScope listItemScope2 = (ListItemScope) obj;
                int index3 = ((Integer) obj2).intValue();
                ComposerHandle composer3 = (ComposerHandle) obj3;
                int flags3 = ((Integer) obj4).intValue();
                listItemScope2.getClass();
                if ((flags3 & 48) == 0) {
                    flags3 |= composer3.changedInt(index3) ? 32 : 16;
                }
                if (composer3.shouldExecute((flags3 & 145) != 144, flags3 & 1)) {
                    CatalogueVideo2 catalogueVideo2 = (CatalogueVideo2) videoCatalogueUiState.items.get(index3);
                    // The small list type uses SmallContentCard and every other type uses
                    // ContentCard; the distinct startGroup keys keep the two branches in separate
                    // composer groups.
                    if (videoCatalogueUiState.listType == ActionTarget.SMALL) {
                        composer3.startGroup(159422800);
                        boolean changed3 = composer3.changed(function13) | ((flags3 & 112) != 32 ? false : true);
                        Object remembered3 = composer3.rememberedValue();
                        if (changed3 || remembered3 == emptyMarker7) {
                            remembered3 = new IndexedClickHandler(function13, index3, 5);
                            composer3.updateRememberedValue(remembered3);
                        }
                        IndexChecks.SmallContentCard(catalogueVideo2, null, (Function1) remembered3, composer3, 0);
                        // Each startGroup must be paired with an endGroup in its own branch so
                        // that the composer's group nesting stays balanced.
                        composer3.endGroup(false);
                    } else {
                        composer3.startGroup(159644946);
                        boolean changed4 = composer3.changed(function13) | ((flags3 & 112) != 32 ? false : true);
                        Object remembered4 = composer3.rememberedValue();
                        if (changed4 || remembered4 == emptyMarker7) {
                            remembered4 = new IndexedClickHandler(function13, index3, 6);
                            composer3.updateRememberedValue(remembered4);
                        }
                        GeneralUtilsKt.ContentCard(catalogueVideo2, null, (Function1) remembered4, composer3, 0);
                        composer3.endGroup(false);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            default:
                WatchingScreenState watchingScreenState = (WatchingScreenState) stateValue;
                EventFlow eventFlow = (EventFlow) contentValue;
                GridItemScope gridItemScope2 = (GridItemScope) obj;
                int index4 = ((Integer) obj2).intValue();
                ComposerHandle composer4 = (ComposerHandle) obj3;
                int flags4 = ((Integer) obj4).intValue();
                gridItemScope2.getClass();
                if ((flags4 & 48) == 0) {
                    flags4 |= composer4.changedInt(index4) ? 32 : 16;
                }
                if (composer4.shouldExecute((flags4 & 145) != 144, flags4 & 1)) {
                    // Each tab's urlPath becomes the analytics context provided to the tab content
                    // composed inside it.
                    AnalyticsContext analyticsContext = new AnalyticsContext(((WatchingTab) watchingScreenState.tabs.get(index4)).urlPath);
                    ViewModelScopeExt.ProvideLocal(AnalyticsLocals.CURRENT.provides(analyticsContext), ComposableLambdaKt.composableLambda(composer4, 491800021, true, new WatchingTabContent(watchingScreenState, index4, eventFlow)), composer4, 48);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
        }
        // Every branch ends by returning Unit, as the Kotlin function type requires.
        return Unit.INSTANCE;
    }
}
