/*
 * Binds a WatchingFavoritesViewModel to the favorites layout by observing three LiveData values
 * (net error, loading, empty state) and pushing them into the swipe-refresh layout, the
 * internet-problem view, the geo-error view and the included skeleton. Change callbacks and
 * setViewModel only set bits in dirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits, reads the view model and updates only the views whose masks meet them.
 * invalidateAll runs once during construction so the first pass sets everything, and the included
 * skeleton binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.entity.NetErrorEntity;
import com.belroro.mvvm.watching.favorites.WatchingFavoritesViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.GeoErrorView;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;

import kotlin.jvm.functions.Function0;

public class FmtImWatchingFavoritesBindingImpl extends FmtImWatchingFavoritesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings fills 7 slots: 0 root ConstraintLayout, 1 swipe refresh, 2 geo error view, 3
        // internet problem view, 4 the skeleton include, and 5 and 6 for the views located by id
        // through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] includeLayouts = {"fmt_im_watching_favorites_skeleton"};
        // Registers one include in slot 4 under the root in slot 0, so mapBindings puts the
        // skeleton's binding object in that slot instead of a plain view.
        sIncludes.setIncludes(0, includeLayouts, new int[]{4}, new int[]{2131558489});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363263, 5);
        sViewsWithIds.put(2131363264, 6);
    }

    @NonNull
    public final GeoErrorView geoErrorView;
    @Nullable
    public final FmtImWatchingFavoritesSkeletonBinding skeletonBinding;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with 16.
     */
    public long dirtyFlags = -1;

    public FmtImWatchingFavoritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the views into one array first; the private constructor then casts
        // each slot to its type.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FmtImWatchingFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indexes must match the slot layout set up in the static block, or the casts fail
        // at runtime.
        super(bindingComponent, root, (InternetProblemView) bindings[3], (RecyclerView) bindings[5],
                (FrameLayout) bindings[6], (SwipeRefreshLayout) bindings[1]);
        ConstraintLayout objLayoutContent = (ConstraintLayout) bindings[0];
        objLayoutContent.setTag(null);
        skeletonBinding = (FmtImWatchingFavoritesSkeletonBinding) bindings[4];
        if (skeletonBinding != null) {
            // Registering the skeleton as a contained binding makes the base class treat it as a
            // child of this binding.
            setContainedBinding(skeletonBinding);
        }
        geoErrorView = (GeoErrorView) bindings[2];
        geoErrorView.setTag(null);
        internetProblemView.setTag(null);
        swipeRefresh.setTag(null);
        setRootTag(root);
        // Comes last because it touches skeletonBinding and requests a rebind, so every view field
        // must already be assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen under the same lock the change callbacks use, so a change
        // arriving mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WatchingFavoritesViewModel viewModel = this.viewModel;
        OnForceRefreshListener forceRefreshListener;
        boolean isLoading = false;
        MutableSafeLiveData<NetErrorEntity> netError = null;
        Function0Impl kFun = null;
        boolean isEmptyList_AndGeoEnabled = false;
        boolean isEmptyList_AndWithoutGeo = false;
        NetErrorEntity netErrorEntity = null;
        // Bits are 1 netError, 2 isLoading, 4 emptyState, 8 view model replaced and 16 set by invalidateAll().
        // The mask 31 covers all five.
        if ((dirtyFlags & 31) != 0) {
            // With a null view model both forceRefreshListener and kFun stay null, so the refresh
            // wiring below passes null to all three views and clears their handlers.
            if ((dirtyFlags & 24) != 0 && viewModel != null) {
                forceRefreshListener = viewModel.getOnForceRefresh();

                // One Function0Impl is created lazily and reused; each pass only repoints its
                // viewModel field.
                kFun = this.refreshCallback;
                if (kFun == null) {
                    kFun = new Function0Impl();
                    this.refreshCallback = kFun;
                }
                kFun.viewModel = viewModel;
            } else {
                forceRefreshListener = null;
            }

            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    netError = viewModel.getNetError();
                }
                // Observes this LiveData in slot 0, replacing any earlier registration, so its
                // changes return through onFieldChange with id 0; passing null only drops the old
                // observer.
                updateLiveDataRegistration(0, netError);
                if (netError != null) {
                    netErrorEntity = netError.getValue();
                }
            }

            if ((dirtyFlags & 26) != 0) {
                MutableSafeLiveData<Boolean> isLoadingDataSafe = null;
                if (viewModel != null) {
                    isLoadingDataSafe = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, isLoadingDataSafe);
                // safeUnbox maps a null value to false, so a missing model or an unset LiveData
                // means not refreshing.
                isLoading = ViewDataBinding.safeUnbox(isLoadingDataSafe != null ? isLoadingDataSafe.getValue() : null);
            }

            if ((dirtyFlags & 29) != 0) {
                LiveData<Boolean> isEmptyList = null;
                if (viewModel != null) {
                    isEmptyList = viewModel.getEmptyState();
                }
                updateLiveDataRegistration(2, isEmptyList);
                boolean isEmptyListBoolean = ViewDataBinding.safeUnbox(isEmptyList != null ? isEmptyList.getValue() : null);

                if ((dirtyFlags & 29) != 0) {
                    if (isEmptyListBoolean) {
                        // Bit 64 is added to the local copy only, which makes the net-error check
                        // below run later in this same pass.
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // Carries the raw empty-state value into the block below.
                isEmptyList_AndGeoEnabled = isEmptyListBoolean;
            }
        } else {
            forceRefreshListener = null;
        }

        // bit 64 is set only when the empty state is true
        if ((dirtyFlags & 64) != 0) {
            // The net error is read again here because bit 64 can come from an empty-state change
            // alone: bit 4 is outside mask 25, so the read above would have been skipped.
            if (viewModel != null) {
                netError = viewModel.getNetError();
            }
            updateLiveDataRegistration(0, netError);
            if (netError != null) {
                netErrorEntity = netError.getValue();
            }
            // True when there is no entity or its visible flag is false.
            boolean geoError = !(netErrorEntity == null ? false : netErrorEntity.getVisible());
            // Example: empty true with no entity gives true and shows the skeleton; empty true
            // with a visible entity gives false; when the list is not empty, bit 64 is never set
            // and the value stays false.
            isEmptyList_AndWithoutGeo = isEmptyList_AndGeoEnabled && geoError;
        }

        if ((dirtyFlags & 24) != 0) {
            // Runs only on a model swap or invalidateAll, so LiveData changes alone never rewire
            // the refresh handlers.
            geoErrorView.setOnRefresh(forceRefreshListener);
            internetProblemView.setOnRefresh(forceRefreshListener);
            BindingAdapters.setOnRefresh(this.swipeRefresh, kFun);
        }

        if ((dirtyFlags & 29) != 0) {
            // Mask 29 includes bit 1, so a net-error change alone also recomputes this. With dirty
            // bits 1, the pass reads the empty state, sets 64 if it is true, rereads the entity
            // and then sets visibility.
            BindingAdapters.setVisible(skeletonBinding.getRoot(), isEmptyList_AndWithoutGeo);
        }

        if ((dirtyFlags & 25) != 0) {
            // The entity passed here is null when there is no model or the LiveData holds no
            // value.
            this.internetProblemView.setStyle(netErrorEntity);
        }

        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.setRefreshing(this.swipeRefresh, isLoading);
        }

        // The skeleton's pending bindings run after this binding's own views are updated.
        executeBindingsOn(skeletonBinding);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included skeleton counts as pending for this binding too.
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 16, which lies in every mask (24, 25, 26, 29, 31),
            // so the next executeBindings() updates every view.
            dirtyFlags = 16;
        }
        // Invalidates the included binding as well, so both refresh on the next pass.
        skeletonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the slots used in executeBindings(). Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNetError((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((MutableSafeLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelEmptyState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNetError(MutableSafeLiveData<NetErrorEntity> ViewModelNetError, int fieldId) {
        // LiveData change callbacks arrive with fieldId 0; any other id returns false, and no
        // rebind is requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 lies in masks 25, 29 and 31, so the internet-problem style and the
                // skeleton visibility are recomputed.
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableSafeLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 lies only in masks 26 and 31, so a loading change only updates the
                // refreshing indicator.
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyState(LiveData<Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 lies in masks 29 and 31, so an empty-state change recomputes skeleton
                // visibility and, when the list is empty, rereads the net error.
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registrations observe through the lifecycle owner, so the skeleton gets the
        // same owner to keep both bindings in step.
        skeletonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable WatchingFavoritesViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // Bit 8 lies in masks 24, 25, 26 and 29, so the next pass rereads every LiveData from
            // the new model and rewires the refresh handlers.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * Created lazily in executeBindings and then kept, so the swipe refresh adapter receives the
     * same instance on later passes.
     */
    public Function0Impl refreshCallback;

    /**
     * This is the instance handed to the swipe refresh adapter. executeBindings() always sets viewModel before
     * handing it over.
     */
    public static class Function0Impl implements Function0 {
        public WatchingFavoritesViewModel viewModel;

        @Override
        public final Object invoke() {
            // Forwards a swipe-to-refresh gesture to the model set on the last pass that rewired
            // the handlers, then returns null as the result.
            viewModel.refresh();
            return null;
        }
    }

}
