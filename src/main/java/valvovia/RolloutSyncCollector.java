/*
 * Suspend block run with a NavigationEntry for a rollout item. It reports analytics, then either
 * navigates to the item's payload or removes the item and reloads the list. create copies the
 * captured view model, item and flags into a fresh instance and keeps the entry in result. invoke
 * chains create with invokeSuspend, so every call runs on its own instance.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RolloutSyncCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final DeviceListViewModel controller;
    public final ItemModel rollout;
    public final boolean isRefresh;
    public final boolean isFallback;

    public RolloutSyncCollector(DeviceListViewModel deviceListViewModel, ItemModel itemModel, boolean z, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.controller = deviceListViewModel;
        this.rollout = itemModel;
        this.isRefresh = z;
        this.isFallback = z2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.isRefresh;
        boolean z2 = this.isFallback;
        RolloutSyncCollector rolloutSyncCollector = new RolloutSyncCollector(this.controller, this.rollout, z, z2, continuation);
        rolloutSyncCollector.result = obj;
        return rolloutSyncCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RolloutSyncCollector) create((NavigationEntry) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NavigationEntry navigationEntry = (NavigationEntry) this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Nothing suspends, so the body runs straight through once any failure passed in has been
        // rethrown.
        ResultUtils.throwOnFailure(obj);
        DialogButton dialogButton = navigationEntry.button;
        Integer buttonId = dialogButton != null ? Integer.valueOf(dialogButton.getId()) : null;
        ItemModel itemModel = this.rollout;
        DeviceListViewModel deviceListViewModel = this.controller;
        // Button id -1 takes the primary path and -2 the secondary path. A missing button or any
        // other id does nothing.
        if (buttonId == null || buttonId.intValue() != -1) {
            if (buttonId != null && buttonId.intValue() == -2) {
                ShowcaseLineContinue showcaseLineContinue = deviceListViewModel.screenState;
                showcaseLineContinue.analytics.reportSecondaryAction(showcaseLineContinue, itemModel);
                // Works on a mutable copy, so screenState.items is not edited here. Only the first
                // item with the same key is removed, and none if nothing matches.
                ArrayList arrayList = (ArrayList) CollectionsKt.toMutableList((Collection) deviceListViewModel.screenState.items);
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (RequestUtils.keyOf((ItemModel) obj) == RequestUtils.keyOf(itemModel)) {
                        break;
                    }
                }
                ItemModel itemModel2 = (ItemModel) obj;
                if (itemModel2 != null) {
                    arrayList.remove(itemModel2);
                }
                CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(deviceListViewModel);
                DispatcherHolder dispatcherHolder = Dispatchers.Default;
                CoroutineScopes coroutineScopes = CoroutineScopes.INSTANCE;
                // The trimmed copy is handed to WatchingPurchasesLoader, launched in the view
                // model's scope.
                CoroutineBuilders.launch(scope, coroutineScopes, null, new WatchingPurchasesLoader(this.controller, this.rollout, this.isRefresh, arrayList, null), 2);
            }
        } else {
            ShowcaseLineContinue showcaseLineContinue2 = deviceListViewModel.screenState;
            Navigator navigator = deviceListViewModel.navigator;
            showcaseLineContinue2.analytics.reportPrimaryAction(showcaseLineContinue2, itemModel);
            // isRefresh takes precedence: with both flags true, the refreshed route opens, and
            // openFallback runs only when isRefresh is false.
            if (this.isRefresh) {
                navigator.openRefreshed(itemModel.getPayload());
            } else if (this.isFallback) {
                navigator.openFallback(itemModel.getPayload());
            } else {
                navigator.open(itemModel.getPayload());
            }
        }
        return Unit.INSTANCE;
    }
}
