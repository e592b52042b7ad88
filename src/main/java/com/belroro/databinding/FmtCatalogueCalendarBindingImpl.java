/*
 * Binds the calendar screen to a CatalogueCalendarViewModel. Setting the view model, or a change
 * in its error or loading LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads only the values whose bits are set, re-registers the LiveData
 * observers and pushes the results into the pull-to-refresh container and the network-problem
 * view. The swipe gesture goes through mCallback1, a Function0 built with this binding as its
 * listener, so _internalCallbackOnInvoke uses whatever view model is current when the swipe
 * happens.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.entity.NetErrorEntity;
import com.belroro.generated.callback.Function0;
import com.belroro.mvvm.catalogue.calendar.CatalogueCalendarViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.tabs.TabLayout;

public class FmtCatalogueCalendarBindingImpl extends FmtCatalogueCalendarBinding implements Function0.Listener {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids of views with no bound expressions map to slots 3, 4 and 5, later cast to the tab
    // layout, recycler view and frame.
    sViewsWithIds.put(2131362029, 3);
    sViewsWithIds.put(2131362026, 4);
    sViewsWithIds.put(2131362027, 5);
  }

  // callback impls
  @Nullable
  public final Function0 mCallback1;
  // bit 0: error data, bit 1: loading, bit 2: view model, bit 3: initial bind
  public long mDirtyFlags = -1;

  public FmtCatalogueCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 is the root layout, 1 the refresh container, 2 the network-problem view, and 3
    // to 5 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FmtCatalogueCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4 and 5 are checked for null and passed on as null if absent; slots 1 to 3 are cast
    // directly.
    super(bindingComponent, root
        , bindings[4] == null ? null : (RecyclerView) bindings[4]
        , bindings[5] == null ? null : (FrameLayout) bindings[5]
        , (SwipeRefreshLayout) bindings[1]
        , (TabLayout) bindings[3]
        , (InternetProblemView) bindings[2]
        );
    // Clears the tags of the bound views now that mapBindings has found them.
    this.swipeRefresh.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.internetProblem.setTag(null);
    root.setTag(2131362126, this);
    // Created before invalidateAll so the first bind, which installs the swipe callback under bit
    // 0x8, has one to install.
    mCallback1 = new Function0(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the initial-bind bit is set; every mask in executeBindings contains 0x8, so all
        // bound values are refreshed.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable CatalogueCalendarViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in masks 0xc, 0xd and 0xe, so every value derived from the view model is
      // recomputed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids match those passed to updateLiveDataRegistration: 0 is the error LiveData and 1 is
    // loading. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelErrorLiveData((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
      case 1 :
        return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelErrorLiveData(MutableSafeLiveData<NetErrorEntity> ViewModelErrorLiveData, int fieldId) {
    // Only fieldId 0 sets the error bit, and returning true requests a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
    // Works like the error handler but sets bit 0x2, so only the loading-dependent bindings rerun.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives mid-bind sets
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CatalogueCalendarViewModel viewModel = mViewModel;
        NetErrorEntity viewModelErrorLiveDataGetValue = null;
        MutableSafeLiveData<Boolean> viewModelIsLoading = null;
        OnForceRefreshListener androidxLifecycleLiveDataBindingOnForceRefreshLiveDataViewModelForceRefreshListener = null;
        MutableSafeLiveData<NetErrorEntity> viewModelErrorLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        Boolean viewModelIsLoadingGetValue = null;

        // 0xf is the union of all four bits; the nested masks choose which values to read.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd joins the error, view-model and initial bits, so a change to loading alone
                // (flags 0x2) skips this block.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.errorLiveData
                            viewModelErrorLiveData = viewModel.getErrorLiveData();
                        }
                        // Called even with a null LiveData so that a replaced or cleared view
                        // model drops its old observer.
                        updateLiveDataRegistration(0, viewModelErrorLiveData);

                        if (viewModelErrorLiveData != null) {
                            // read viewModel.errorLiveData.getValue()
                            viewModelErrorLiveDataGetValue = viewModelErrorLiveData.getValue();
                        }
                }
                // For example, flags 0x2 from onChangeViewModelIsLoading give 0x2 & 0xe = 0x2, so
                // only this block and setRefreshing run. A null LiveData or null value unboxes to
                // false.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading();
                        }
                        updateLiveDataRegistration(1, viewModelIsLoading);

                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.getValue()
                            viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                }
                // 0xc is view model or initial bind; otherwise the listener stays null and is not
                // reapplied.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.forceRefreshListener
                            androidxLifecycleLiveDataBindingOnForceRefreshLiveDataViewModelForceRefreshListener = viewModel.getOnForceRefresh();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setRefreshing(this.swipeRefresh, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
        }
        // The callback object never changes, so it is installed only on the initial bind.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setOnRefresh(this.swipeRefresh, mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.internetProblem.setOnRefresh(androidxLifecycleLiveDataBindingOnForceRefreshLiveDataViewModelForceRefreshListener);
        }
        // setStyle receives null when the view model or its error LiveData is null.
        if ((dirtyFlags & 0xdL) != 0) {

            this.internetProblem.setStyle(viewModelErrorLiveDataGetValue);
        }
  }

  @Override
  public final void _internalCallbackOnInvoke() {
    // localize variables for thread safety
    // viewModel
    CatalogueCalendarViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A swipe with no view model set does nothing; otherwise the current view model is asked to
    // refresh.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.refresh();
    }
  }

}
