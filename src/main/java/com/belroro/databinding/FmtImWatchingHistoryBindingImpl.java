/*
 * Binds the watching-history screen to a WatchingHistoryViewModel through three LiveData sources
 * (error, loading and empty list) plus the view model reference, each of which owns one dirty bit.
 * executeBindings reads only the sources whose bits are set and pushes their values to the views.
 * setViewModel and the onChange handlers only mark bits and request a rebind; they never touch
 * views themselves. The included skeleton layout is a child binding, and this binding forwards its
 * invalidation, pending state, lifecycle owner and execution to it. The skeleton's visibility
 * depends on two sources: it shows only while the list is empty and no visible error is present.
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
import com.belroro.mvvm.watching.history.WatchingHistoryViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.GeoErrorView;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;

import kotlin.jvm.functions.Function0;

public class FmtImWatchingHistoryBindingImpl extends FmtImWatchingHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots. The skeleton include declared under the root (slot 0) is inflated
        // into slot 4, and the two ids below fill slots 5 and 6, which the superclass receives as
        // the RecyclerView and the FrameLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"fmt_im_watching_history_skeleton"}, new int[]{4}, new int[]{2131558491});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363271, 5);
        sViewsWithIds.put(2131363272, 6);
    }

    @Nullable
    public final FmtImWatchingHistorySkeletonBinding mboundView4;
    @NonNull
    public final GeoErrorView mboundView2;
    /**
     * Kept across rebinds so the swipe layout is handed the same callback object each time;
     * executeBindings only swaps the view model it points to.
     */
    public Function0Impl refreshKotlinFunction0;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces this with 16.
     */
    public long mDirtyFlags = -1L;

    public FmtImWatchingHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns the view array that the private
        // constructor casts by fixed index: 0 root, 1 swipe layout, 2 geo error view, 3 internet
        // problem view, 4 skeleton binding, 5 list, 6 frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FmtImWatchingHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (InternetProblemView) bindings[3], (RecyclerView) bindings[5], (FrameLayout) bindings[6], (SwipeRefreshLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (FmtImWatchingHistorySkeletonBinding) bindings[4];
        if (this.mboundView4 != null) {
            // Registering the skeleton as a contained binding ties it to this binding's rebind
            // cycle.
            setContainedBinding(this.mboundView4);
        }
        this.mboundView2 = (GeoErrorView) bindings[2];
        this.mboundView2.setTag(null);
        this.internetProblemView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Runs last so that every view field and the contained skeleton are assigned before the
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        WatchingHistoryViewModel localViewModel;
        NetErrorEntity viewModelErrorLiveDataValue = null;
        OnForceRefreshListener viewModelForceRefreshListener = null;
        boolean viewModelIsLoadingLiveDataValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyListLiveDataValue = false;
        boolean preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorLiveDataValueRefreshable = false;
        Function0Impl viewModelRefreshKotlinFunction0 = null;
        MutableSafeLiveData<NetErrorEntity> viewModelErrorLiveData = null;
        MutableSafeLiveData<Boolean> viewModelIsLoadingLiveData = null;
        LiveData<Boolean> viewModelEmptyListLiveData = null;
        // The flags are read and cleared under the lock, so a LiveData change that arrives while
        // this method runs sets a fresh bit for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        localViewModel = this.viewModel;
        // Bit meanings: 1 error, 2 loading, 4 empty list (set by the onChange handlers), 8 view
        // model replaced, 16 full invalidation. Each mask pairs a source bit with 8 and 16, so 25
        // re-reads the error, 26 the loading flag and 29 the empty list. Mask 29 also includes the
        // error bit because skeleton visibility depends on both.
        if ((dirtyFlags & 31) != 0) {
            // With a null view model the listener and the callback stay null, and the views below
            // are handed null.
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
                    viewModelErrorLiveData = localViewModel.getErrorLiveData();
                } else {
                    viewModelErrorLiveData = null;
                }
                // Slot 0 matches localFieldId 0 in onFieldChange. Registering makes this LiveData
                // the observed source for that slot, and a null source leaves the slot without
                // one.
                updateLiveDataRegistration(0, viewModelErrorLiveData);
                if (viewModelErrorLiveData != null) {
                    viewModelErrorLiveDataValue = viewModelErrorLiveData.getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (localViewModel != null) {
                    viewModelIsLoadingLiveData = localViewModel.isLoadingLiveData();
                } else {
                    viewModelIsLoadingLiveData = null;
                }
                updateLiveDataRegistration(1, viewModelIsLoadingLiveData);
                // safeUnbox turns a null Boolean into false, so a missing loading value is passed
                // on as false.
                viewModelIsLoadingLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingLiveData != null ? viewModelIsLoadingLiveData.getValue() : null);
            }
            if ((dirtyFlags & 29) != 0) {
                if (localViewModel != null) {
                    viewModelEmptyListLiveData = localViewModel.getEmptyListLiveData();
                } else {
                    viewModelEmptyListLiveData = null;
                }
                updateLiveDataRegistration(2, viewModelEmptyListLiveData);
                Boolean viewModelIsEmptyListLiveDataValue = null;
                if (viewModelEmptyListLiveData != null) {
                    viewModelIsEmptyListLiveDataValue = viewModelEmptyListLiveData.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyListLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyListLiveDataValue);
                if ((dirtyFlags & 29) != 0) {
                    // Bits 64 and 32 exist only in this local copy and choose the branch below; 64
                    // means the list is empty and the error must be consulted. For example,
                    // dirtyFlags 4 with an empty list becomes 68.
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyListLiveDataValue) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
            }
        }
        // the error value only matters while the list is empty
        if ((dirtyFlags & 64) != 0) {
            if (localViewModel != null) {
                viewModelErrorLiveData = localViewModel.getErrorLiveData();
            }
            updateLiveDataRegistration(0, viewModelErrorLiveData);
            if (viewModelErrorLiveData != null) {
                viewModelErrorLiveDataValue = viewModelErrorLiveData.getValue();
            }
            if (viewModelErrorLiveDataValue != null) {
                preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorLiveDataValueRefreshable = viewModelErrorLiveDataValue.getVisible();
            }
            // Stored inverted. A null error gives true, and an error whose visible flag is true gives
            // false.
            preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorLiveDataValueRefreshable = !preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorLiveDataValueRefreshable;
        }
        // Combined result: with an empty list it takes the inverted error value, and with a
        // non-empty list it stays false whatever the error holds, which hides the skeleton.
        boolean preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorLiveDataValueIsEmpty = false;
        if ((dirtyFlags & 29) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyListLiveDataValue) {
                preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorLiveDataValueIsEmpty = preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorLiveDataValueRefreshable;
            }
        }
        // Only a view model change or a full invalidation rewires the refresh callbacks. For
        // example, dirtyFlags 2 (loading only) skips this block and updates just the swipe
        // layout's refreshing state.
        if ((dirtyFlags & 24) != 0) {
            // null check of the included skeleton binding
            this.mboundView4.getClass();
            this.mboundView2.setOnRefresh(viewModelForceRefreshListener);
            this.internetProblemView.setOnRefresh(viewModelForceRefreshListener);
            BindingAdapters.setOnRefresh(this.swipeRefresh, viewModelRefreshKotlinFunction0);
        }
        if ((dirtyFlags & 29) != 0) {
            BindingAdapters.setVisible(this.mboundView4.getRoot(), preinitializeMarginRef4CalculatePreloadViewModelIsEmptyAndViewModelErrorLiveDataValueIsEmpty);
        }
        if ((dirtyFlags & 25) != 0) {
            this.internetProblemView.setStyle(viewModelErrorLiveDataValue);
        }
        if ((dirtyFlags & 26) != 0) {
            BindingAdapters.setRefreshing(this.swipeRefresh, viewModelIsLoadingLiveDataValue);
        }
        // Runs the skeleton's own pending bindings inside this pass; invalidateAll marked them
        // dirty.
        executeBindingsOn(mboundView4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included skeleton also counts as pending here.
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
        switch (localFieldId) {
            case 0:
                // Each case number matches the slot given to updateLiveDataRegistration: 0 error,
                // 1 loading, 2 empty list.
                return onChangeViewModelErrorLiveData((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
            case 1:
                return onChangeViewModelIsLoadingLiveData((MutableSafeLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelEmptyListLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The skeleton gets the same lifecycle owner, so its LiveData observation follows the same
        // lifecycle.
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewModelErrorLiveData(MutableSafeLiveData<NetErrorEntity> mutableSafeLiveData, int fieldId) {
        // Only field id 0 marks the source dirty; any other id leaves the flags alone and returns
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsLoadingLiveData(MutableSafeLiveData<Boolean> mutableSafeLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelEmptyListLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable WatchingHistoryViewModel argViewModel) {
        this.viewModel = argViewModel;
        synchronized (this) {
            // Bit 8 is in every mask, so the next pass re-reads all three sources from the new
            // model and rewires the refresh callbacks.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * Adapts the view model's refresh() to the Kotlin Function0 that the swipe layout adapter
     * takes. value is assigned in executeBindings before the object is handed out, and invoke
     * returns null.
     */
    public static class Function0Impl implements Function0 {
        public WatchingHistoryViewModel value;

        @Override
        public final Object invoke() {
            this.value.refresh();
            return null;
        }
    }
}
