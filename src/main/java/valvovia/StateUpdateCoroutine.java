/*
 * Applies a page of loaded results to one of three view models, with kind choosing the target: 0
 * for ScreenViewModel3, 1 for CatalogViewModel, any other value for WatchingViewModel2. invoke
 * never runs the receiving instance; it builds a new coroutine of the same kind, copies in the
 * load result, page value and append flag, and runs invokeSuspend on that copy. Kinds 0 and 1
 * write their state flows through compareAndSet retry loops, so a concurrent writer forces the new
 * state to be recomputed from the latest value.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class StateUpdateCoroutine extends SuspendLambda implements ComposableFunction4 {

    public final int kind;
    public final ActionTarget2 owner;
    public LoadSuccess state;
    /**
     * Page number carried from invoke to invokeSuspend; kinds 1 and 2 store it as the view model's
     * page, and kind 0 passes it into the screen state copy.
     */
    public int value;
    /**
     * For kinds 0 and 1, true appends the results to the list already shown and false replaces
     * that list; kind 2 uses it to choose between replacing the UI state and rebuilding it.
     */
    public boolean flag;

    public StateUpdateCoroutine(ActionTarget2 owner, Continuation continuation, int kind) {
        super(4, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object state, Object value, Object flag, Object continuation) {
        int i = this.kind;
        ActionTarget2 owner = this.owner;
        LoadSuccess loadSuccess = (LoadSuccess) state;
        int intValue = ((Number) value).intValue();
        boolean booleanValue = (Boolean) flag;
        Continuation continuation2 = (Continuation) continuation;
        switch (i) {
            case 0: {
                StateUpdateCoroutine coroutine = new StateUpdateCoroutine((ScreenViewModel3) owner, continuation2, 0);
                coroutine.state = loadSuccess;
                coroutine.value = intValue;
                coroutine.flag = booleanValue;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                StateUpdateCoroutine coroutine = new StateUpdateCoroutine((CatalogViewModel) owner, continuation2, 1);
                coroutine.state = loadSuccess;
                coroutine.value = intValue;
                coroutine.flag = booleanValue;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                StateUpdateCoroutine coroutine = new StateUpdateCoroutine((WatchingViewModel2) owner, continuation2, 2);
                coroutine.state = loadSuccess;
                coroutine.value = intValue;
                coroutine.flag = booleanValue;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        ActionTarget2 owner = this.owner;
        switch (i) {
            case 0: {
                StateFlowImpl stateFlow = ((ScreenViewModel3) owner).stateFlow;
                LoadSuccess state = this.state;
                int newValue = this.value;
                boolean append = this.flag;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                List list;
                Object currentValue;
                ArrayList arrayList;
                // Each pass rereads the flow, rebuilds the filtered list and tries compareAndSet
                // with a copy holding that list, the page value and !hasMoreItems; if another
                // writer changed the flow in the meantime, the loop starts over from the newer
                // value.
                do {
                currentValue = stateFlow.getValue();
                if (append) {
                    Collection data = (Collection) ((CatalogueCollectionsScreenState) currentValue).getData();
                    list = CollectionsKt.plus((Iterable) data, (Iterable) state.results);
                } else {
                    list = state.results;
                }
                Iterable iterable = (Iterable) list;
                arrayList = new ArrayList<>();
                for (Object item : iterable) {
                    ListContentType contentType = (ListContentType) item;
                    ListDetails listDetails = contentType.details;
                    // An item is kept if its details is EDITORS, PARTNER, PROMO_SUBJECT or
                    // PROMO_EDITORS, or if the item is FEATURED itself; for example, [A with
                    // EDITORS, B with other details] keeps only A.
                    if (listDetails != ListDetails.EDITORS && listDetails != ListDetails.PARTNER && listDetails != ListDetails.PROMO_SUBJECT && listDetails != ListDetails.PROMO_EDITORS
                            && contentType != ListContentType.FEATURED) {
                        continue;
                    }
                    arrayList.add(item);
                }
                } while (!stateFlow.compareAndSet(currentValue, CatalogueCollectionsScreenState.copy((CatalogueCollectionsScreenState) currentValue, arrayList, false, null, newValue, !state.hasMoreItems(), false, 38)));
                return Unit.INSTANCE;
            }
            case 1: {
                LoadSuccess state = this.state;
                int newValue = this.value;
                boolean incremental = this.flag;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                CatalogViewModel catalogViewModel = (CatalogViewModel) owner;
                // page is updated once per call, before and outside the retry loop.
                catalogViewModel.page = newValue;
                StateFlowImpl stateFlow = catalogViewModel.stateFlow;
                Object currentValue;
                VideoCatalogueUiState uiState;
                List list;
                // The copy replaces the items and sets the end-of-list flag to !hasMoreItems; the
                // loop repeats only when compareAndSet finds a newer value.
                do {
                    currentValue = stateFlow.getValue();
                    uiState = (VideoCatalogueUiState) currentValue;
                    // With incremental set, 20 shown items plus 10 results give a 30-item list;
                    // without it, the 10 results replace the list.
                    if (incremental) {
                        Collection items = (Collection) uiState.items;
                        list = CollectionsKt.plus((Iterable) items, (Iterable) state.results);
                    } else {
                        list = state.results;
                    }
                } while (!stateFlow.compareAndSet(currentValue, VideoCatalogueUiState.copy(uiState, null, null, null, list, null, false, null, !state.hasMoreItems(), 119)));
                return Unit.INSTANCE;
            }
            default: {
                LoadSuccess state = this.state;
                int newPage = this.value;
                boolean incremental = this.flag;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                WatchingViewModel2 watchingViewModel = (WatchingViewModel2) owner;
                watchingViewModel.page = newPage;
                Iterable results = (Iterable) state.results;
                // Results are mapped one to one into WatchingItems, in a list pre-sized through
                // collectionSizeOrDefault with 10 as the default.
                ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(results, 10));
                for (CatalogueVideo2 catalogueVideo : (Iterable<CatalogueVideo2>) results) {
                    items.add(new WatchingItem(catalogueVideo.id, catalogueVideo.type, catalogueVideo.assets.image, catalogueVideo.newEpisodesCount, false, catalogueVideo.ageRestrictions, catalogueVideo.badge));
                }
                // The new items are added to selectedItems in both branches below, before the UI
                // state is chosen.
                watchingViewModel.selectedItems.addAll(items);
                if (!incremental) {
                    StateFlowImpl uiState = watchingViewModel.uiState;
                    Object currentValue;
                    // The new state does not depend on the current value: an empty page gives
                    // EmptyListState and any other page gives ItemsListState with the items, so
                    // the loop only retries the swap.
                    do {
                        currentValue = uiState.getValue();
                        WatchingUiState watchingUiState = (WatchingUiState) currentValue;
                    } while (!uiState.compareAndSet(currentValue, items.isEmpty() ? new EmptyListState(false) : new ItemsListState(items, false)));
                } else {
                    watchingViewModel.rebuildUiState();
                }
                // refreshItems runs last, after page, selectedItems and the UI state have all been
                // updated.
                watchingViewModel.refreshItems();
                return Unit.INSTANCE;
            }
        }
    }
}
