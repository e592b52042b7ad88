/*
 * Binds the watching-purchases screen to a WatchingPurchasesViewModel with a dirty-bit scheme:
 * error is bit 1, empty state bit 2, loading bit 4, a new view model bit 8 and full invalidation
 * bit 16. setViewModel and the onChange handlers only set bits and request a rebind, and
 * executeBindings later reads the flagged sources and updates the views. The included skeleton
 * binding follows this one's invalidation, lifecycle owner and execution. The skeleton is shown
 * only while the state is empty and no visible error is present, and pull-to-refresh calls
 * fetchResults on the view model.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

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
import com.belroro.mvvm.watching.purchases.WatchingPurchasesViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.GeoErrorView;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;

import kotlin.jvm.functions.Function0;

public class FmtImWatchingPurchasesBindingImpl extends FmtImWatchingPurchasesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the skeleton include under the root goes to slot 4, and the single id below
        // fills slot 5, which is passed to the superclass as the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"fmt_im_watching_purchases_skeleton"}, new int[]{4}, new int[]{2131558493});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363277, 5);
    }

    @Nullable
    public final FmtImWatchingPurchasesSkeletonBinding mboundView4;
    @NonNull
    public final GeoErrorView mboundView2;
    /**
     * One instance is kept and only its value is swapped, so repeated rebinds hand the swipe
     * layout the same callback object.
     */
    public Function0Impl refreshKotlinFunction0;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces this with 16.
     */
    public long mDirtyFlags = -1L;

    public FmtImWatchingPurchasesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts the returned array by index: 0 root, 1 swipe layout, 2 geo
        // error view, 3 internet problem view, 4 skeleton binding, 5 list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FmtImWatchingPurchasesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (InternetProblemView) bindings[3], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (FmtImWatchingPurchasesSkeletonBinding) bindings[4];
        if (this.mboundView4 != null) {
            setContainedBinding(this.mboundView4);
        }
        this.mboundView2 = (GeoErrorView) bindings[2];
        this.mboundView2.setTag(null);
        this.internetProblemView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Called last so that all view fields and the contained skeleton are in place before the
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        WatchingPurchasesViewModel localViewModel;
        NetErrorEntity viewModelErrorValue = null;
        OnForceRefreshListener viewModelForceRefreshListener = null;
        MutableSafeLiveData<NetErrorEntity> viewModelErrorLiveData = null;
        MutableSafeLiveData<Boolean> viewModelLoadingBooleanLoading = null;
        Function0Impl viewModelRefreshKotlinFunction0 = null;
        boolean viewModelIsEmptyStateValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingBooleanLoadingValue = false;
        boolean preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorValueRefreshable = false;
        // Swapping the flags to zero under the lock lets changes that land during this pass set
        // new bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        localViewModel = this.viewModel;
        // Masks: 25 is the error plus 8 and 16; 27 is the error, the empty state, 8 and 16,
        // because the skeleton depends on both; 28 is loading plus 8 and 16. Example: dirtyFlags 4
        // (loading only) passes 28 but not 24, 25 or 27, so only the refreshing state is updated.
        if ((dirtyFlags & 31) != 0) {
            // A null view model leaves the listener and the callback null, and those nulls reach
            // the views below.
            if ((dirtyFlags & 24) != 0 && localViewModel != null) {
                viewModelForceRefreshListener = localViewModel.getOnForceRefresh();
                if (this.refreshKotlinFunction0 == null) {
                    this.refreshKotlinFunction0 = new Function0Impl();
                }
                viewModelRefreshKotlinFunction0 = this.refreshKotlinFunction0;
                viewModelRefreshKotlinFunction0.value = localViewModel;
            }
            if ((dirtyFlags & 25) != 0) {
                if (localViewModel != null) {
                    viewModelErrorLiveData = localViewModel.getError();
                } else {
                    viewModelErrorLiveData = null;
                }
                // Slot 0 corresponds to case 0 in onFieldChange; passing null leaves the slot
                // without a source.
                updateLiveDataRegistration(0, viewModelErrorLiveData);
                if (viewModelErrorLiveData != null) {
                    viewModelErrorValue = viewModelErrorLiveData.getValue();
                }
            }
            if ((dirtyFlags & 27) != 0) {
                LiveData<Boolean> viewModelEmptyStateLiveData;
                if (localViewModel != null) {
                    viewModelEmptyStateLiveData = localViewModel.getEmptyState();
                } else {
                    viewModelEmptyStateLiveData = null;
                }
                updateLiveDataRegistration(1, viewModelEmptyStateLiveData);
                Boolean viewModelEmptyStateValue = null;
                if (viewModelEmptyStateLiveData != null) {
                    viewModelEmptyStateValue = viewModelEmptyStateLiveData.getValue();
                }
                // A null Boolean unboxes to false, so a missing empty-state value counts as not
                // empty and keeps the skeleton hidden.
                viewModelIsEmptyStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyStateValue);
                if ((dirtyFlags & 27) != 0) {
                    // 64 and 32 live only in the local copy and are never stored back. Example:
                    // dirtyFlags 1 with an empty state becomes 65, which sends control into the
                    // error check below.
                    if (viewModelIsEmptyStateValue) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (localViewModel != null) {
                    viewModelLoadingBooleanLoading = localViewModel.getLoading();
                } else {
                    viewModelLoadingBooleanLoading = null;
                }
                updateLiveDataRegistration(2, viewModelLoadingBooleanLoading);
                Boolean viewModelLoadingBooleanLoadingValue = null;
                if (viewModelLoadingBooleanLoading != null) {
                    viewModelLoadingBooleanLoadingValue = viewModelLoadingBooleanLoading.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingBooleanLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingBooleanLoadingValue);
            }
        }
        // the error value only matters while the list is empty
        if ((dirtyFlags & 64) != 0) {
            if (localViewModel != null) {
                viewModelErrorLiveData = localViewModel.getError();
            }
            updateLiveDataRegistration(0, viewModelErrorLiveData);
            if (viewModelErrorLiveData != null) {
                viewModelErrorValue = viewModelErrorLiveData.getValue();
            }
            if (viewModelErrorValue != null) {
                preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorValueRefreshable = viewModelErrorValue.getVisible();
            }
            // Inverted: a null error, or one whose visible flag is false, yields true and lets the
            // skeleton show; a visible error yields false.
            preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorValueRefreshable = !preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorValueRefreshable;
        }
        // Stays false when the state is not empty, whatever the error holds.
        boolean preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorValueIsEmpty = false;
        if ((dirtyFlags & 27) != 0) {
            if (viewModelIsEmptyStateValue) {
                preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorValueIsEmpty = preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorValueRefreshable;
            }
        }
        // Only bits 8 and 16 rewire the refresh callbacks, so LiveData updates alone never replace
        // them.
        if ((dirtyFlags & 24) != 0) {
            // null check of the included skeleton binding
            this.mboundView4.getClass();
            this.mboundView2.setOnRefresh(viewModelForceRefreshListener);
            this.internetProblemView.setOnRefresh(viewModelForceRefreshListener);
            BindingAdapters.setOnRefresh(this.swipeRefreshLayout, viewModelRefreshKotlinFunction0);
        }
        if ((dirtyFlags & 27) != 0) {
            BindingAdapters.setVisible(this.mboundView4.getRoot(), preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorValueIsEmpty);
        }
        if ((dirtyFlags & 25) != 0) {
            // Runs whenever the error is re-read, and passes null when there is no error value.
            this.internetProblemView.setStyle(viewModelErrorValue);
        }
        if ((dirtyFlags & 28) != 0) {
            BindingAdapters.setRefreshing(this.swipeRefreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingBooleanLoadingValue);
        }
        // Executes the skeleton's pending bindings within this pass.
        executeBindingsOn(mboundView4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included skeleton's pending state also counts.
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: bit 16 is in every mask, so on its own it selects every branch
            // in executeBindings.
            this.mDirtyFlags = 16;
        }
        this.mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the slots passed to updateLiveDataRegistration: 0 error, 1 empty
        // state, 2 loading.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelError((MutableSafeLiveData) object, fieldId);
            case 1:
                return onChangeViewModelEmptyState((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelLoadingBooleanLoading((MutableSafeLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the skeleton the same lifecycle owner for its LiveData observation.
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewModelError(MutableSafeLiveData<NetErrorEntity> mutableSafeLiveData, int fieldId) {
        // Only field id 0 is handled; other ids leave the flags untouched and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelEmptyState(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingBooleanLoading(MutableSafeLiveData<Boolean> mutableSafeLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable WatchingPurchasesViewModel argViewModel) {
        this.viewModel = argViewModel;
        synchronized (this) {
            // Bit 8 is in every mask, so the next pass re-reads all three sources from the new
            // model and rewires the callbacks.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * Wraps fetchResults as a Kotlin Function0 for the swipe layout adapter. executeBindings sets
     * value before the callback is handed out, and invoke returns null.
     */
    public static class Function0Impl implements Function0 {
        public WatchingPurchasesViewModel value;

        @Override
        public final Object invoke() {
            this.value.fetchResults();
            return null;
        }
    }
}
