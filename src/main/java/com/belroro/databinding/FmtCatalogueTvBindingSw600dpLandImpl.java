/*
 * Binds a layout with a swipe-refresh container, a channel list and an internet-problem view to a
 * CatalogueTvViewModel. setViewModel, invalidateAll and the two LiveData observers record changes
 * as bits in dirtyFlags: 0x1 error LiveData, 0x2 loading LiveData, 0x4 view model replaced, 0x8
 * full rebind. executeBindings then takes and clears those bits under the object lock,
 * re-registers the LiveData it reads and updates only the views whose inputs changed. With no view
 * model bound, the refresh flag becomes false and the listeners and error style are set to null.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.BR;
import com.belroro.entity.NetErrorEntity;
import com.belroro.mvvm.catalogue.tv.CatalogueTvViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;

import kotlin.jvm.functions.Function0;

public class FmtCatalogueTvBindingSw600dpLandImpl extends FmtCatalogueTvBinding {

    /**
     * Refresh callback handed to the swipe layout. It is created lazily the first time
     * executeBindings sees a non-null view model, then reused and repointed at each newly bound
     * view model.
     */
    public Function0Impl refreshCallback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8. Every read
     * and write in this class holds this object's lock.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIdMap = buildSparseIntArray();

    public FmtCatalogueTvBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Collects the layout's four views into an array that the private constructor unpacks by
        // index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private FmtCatalogueTvBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View view, Object[] raw) {
        // Index 0 is the root, 1 the swipe layout, 2 the problem view and 3 the list. These
        // indexes must stay in step with viewIdMap.
        super(view, (RecyclerView) raw[3], (SwipeRefreshLayout) raw[1], (InternetProblemView) raw[2], bindingComponent);
        ConstraintLayout rootView = (ConstraintLayout) raw[0];
        // Clears the tags mapBindings used to locate these views.
        this.swipeRefresh.setTag(null);
        rootView.setTag(null);
        this.internetProblem.setTag(null);
        // Stores this binding on the root view under that key, so it can be recovered from the
        // view.
        view.setTag(2131362126, this);
        // Marks a full rebind and schedules executeBindings, so listeners and state are applied on
        // the first pass.
        invalidateAll();
    }

    private static SparseIntArray buildSparseIntArray() {
        SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362037, 3);
        return viewIdMap;
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear the flags together, so that a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CatalogueTvViewModel viewModel = mViewModel;
        MutableSafeLiveData<NetErrorEntity> viewModelError = null;
        boolean viewModelLoadingGetValue = false;
        NetErrorEntity viewModelErrorG = null;
        OnForceRefreshListener viewModelForceRefreshListener = null;
        FmtCatalogueTvBindingSw600dpLandImpl.Function0Impl viewModelBindingForceRefresh = null;
        MutableSafeLiveData<Boolean> viewModelLoading = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means view model or full rebind. The listeners depend only on which view model
            // is bound, not on its LiveData values, and they stay null when none is bound.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.forceRefreshListener
                viewModelForceRefreshListener = viewModel.getOnForceRefresh();

                // one callback instance is reused and pointed at the current view model
                if (refreshCallback == null) {
                    refreshCallback = new Function0Impl();
                }
                viewModelBindingForceRefresh = refreshCallback;
                // Because the value is reassigned on each pass, a swipe refresh calls
                // fetchChannels on whichever view model was bound last.
                viewModelBindingForceRefresh.value = viewModel;
            }

            // 0xd means error, view model or full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getNetError();
                }
                // Slot 0 must match case 0 in onFieldChange(). Passing null drops the observer on the previous
                // error LiveData.
                updateLiveDataRegistration(0, viewModelError);

                if (viewModelError != null) {
                    // read viewModel.error.getValue()
                    viewModelErrorG = viewModelError.getValue();
                }
            }

            // 0xe means loading, view model or full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Slot 1 must match case 1 in onFieldChange().
                updateLiveDataRegistration(1, viewModelLoading);

                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a missing LiveData or a null value into false, so in those cases the
            // refresh indicator stops.
            BindingAdapters.setRefreshing(this.swipeRefresh, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both refresh entry points are set together: the swipe gesture goes through the
            // callback to fetchChannels, and the problem view uses the view model's own listener.
            BindingAdapters.setOnRefresh(this.swipeRefresh, viewModelBindingForceRefresh);
            this.internetProblem.setOnRefresh(viewModelForceRefreshListener);
        }
        // Example: an error update sets only 0x1. 0x1 & 0xe and 0x1 & 0xc are zero, so setStyle is
        // the only view call that runs.
        if ((dirtyFlags & 0xdL) != 0) {
            this.internetProblem.setStyle(viewModelErrorG);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone is enough: every mask tested in
            // executeBindings includes it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; an unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelError((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelError(MutableSafeLiveData<NetErrorEntity> ViewModelError, int fieldId) {
        // Only a whole-value change (BR._all) sets the error bit. Returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableSafeLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable CatalogueTvViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Property observers are notified first; requestRebind then schedules executeBindings with
        // 0x4 set, which re-reads both LiveData and swaps the observers from the old view model to
        // the new one.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Kotlin Function0 wrapper that calls fetchChannels on value. value must be set before invoke
     * runs, and executeBindings sets it whenever it hands this instance out.
     */
    public static class Function0Impl implements Function0 {
        public CatalogueTvViewModel value;

        @Override
        public final Object invoke() {
            this.value.fetchChannels();
            return (null);
        }
    }
}
