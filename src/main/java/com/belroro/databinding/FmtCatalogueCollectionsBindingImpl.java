/*
 * Binds the catalogue collections screen to a CatalogueCollectionsViewModel. setViewModel and
 * changes in the error or loading LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads only the values those bits cover, re-registers the LiveData observers
 * and updates the pull-to-refresh container and network-problem view. Swipe-to-refresh uses a
 * Function0Impl that is created once, kept in mViewModelRefreshFunction and pointed at whichever
 * view model the latest bind saw.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.entity.NetErrorEntity;
import com.belroro.mvvm.catalogue.collections.CatalogueCollectionsViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;

import kotlin.jvm.functions.Function0;

public class FmtCatalogueCollectionsBindingImpl extends FmtCatalogueCollectionsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 3, the recycler view, is the only id-mapped view; slots 0 to 2 are bound views.
    sViewsWithIds.put(2131362030, 3);
  }

  // reused wrapper for viewModel::refresh
  public Function0Impl mViewModelRefreshFunction;
  // bit 0: error data, bit 1: loading, bit 2: view model, bit 3: initial bind
  public long mDirtyFlags = -1;

  public FmtCatalogueCollectionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root layout, 1 the refresh container, 2 the network-problem view and 3
    // the recycler view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FmtCatalogueCollectionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's own order: root first, binding component last.
    super(root
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[1]
        , (InternetProblemView) bindings[2]
        , bindingComponent
        );
    // Clears the tags of the bound views now that mapBindings has found them.
    this.swipeRefresh.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.internetProblem.setTag(null);
    root.setTag(2131362126, this);
    // Schedules the first bind only after all view fields are assigned.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The initial-bind bit 0x8 is in every mask tested by executeBindings, so everything is
        // rebound.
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
  public final void setViewModel(@Nullable CatalogueCollectionsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is contained in masks 0xc, 0xd and 0xe, so every derived value is recomputed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 1 are the ones executeBindings registers for the error and loading LiveData; any
    // other id yields false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelErrorEntity((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
      case 1 :
        return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelErrorEntity(MutableSafeLiveData<NetErrorEntity> ViewModelErrorEntity, int fieldId) {
    // Only fieldId 0 sets the error bit 0x1, and returning true requests a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
    // For example, a loading change gives flags 0x2, so of the view updates only setRefreshing
    // reruns.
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
            // Copies and zeroes the flags under the lock; bits set during the updates below are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CatalogueCollectionsViewModel viewModel = mViewModel;
        NetErrorEntity viewModelErrorEntityGetValue = null;
        MutableSafeLiveData<Boolean> viewModelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        OnForceRefreshListener viewModelOnForceRefresh = null;
        Boolean viewModelLoadingGetValue = null;
        Function0Impl androidxLifecycleLiveDataBindingFunction0ViewModelRefresh = null;
        MutableSafeLiveData<NetErrorEntity> viewModelErrorEntity = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // With a null view model, both the force-refresh listener and the refresh wrapper
                // stay null, so both views receive null handlers.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onForceRefresh
                            viewModelOnForceRefresh = viewModel.getOnForceRefresh();

                            // read viewModel::refresh
                            androidxLifecycleLiveDataBindingFunction0ViewModelRefresh = mViewModelRefreshFunction;
                            // One wrapper is reused across binds and only its viewModel field is
                            // repointed, so the refresh container receives the same object each
                            // time.
                            if (androidxLifecycleLiveDataBindingFunction0ViewModelRefresh == null) {
                                androidxLifecycleLiveDataBindingFunction0ViewModelRefresh = new Function0Impl();
                                mViewModelRefreshFunction = androidxLifecycleLiveDataBindingFunction0ViewModelRefresh;
                            }
                            androidxLifecycleLiveDataBindingFunction0ViewModelRefresh.viewModel = viewModel;
                        }
                }
                // 0xd joins the error, view-model and initial bits; a loading-only change skips
                // this read.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.errorEntity
                            viewModelErrorEntity = viewModel.getErrorEntity();
                        }
                        // Registered even with a null LiveData so the old observer is removed when
                        // the view model changes.
                        updateLiveDataRegistration(0, viewModelErrorEntity);

                        if (viewModelErrorEntity != null) {
                            // read viewModel.errorEntity.getValue()
                            viewModelErrorEntityGetValue = viewModelErrorEntity.getValue();
                        }
                }
                // safeUnbox turns a null LiveData or null value into false, which stops the
                // refresh indicator.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(1, viewModelLoading);

                        if (viewModelLoading != null) {
                            // read viewModel.loading.getValue()
                            viewModelLoadingGetValue = viewModelLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setRefreshing(this.swipeRefresh, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        // The swipe handler and the retry listener both depend only on the view model, so they
        // share mask 0xc.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setOnRefresh(this.swipeRefresh, androidxLifecycleLiveDataBindingFunction0ViewModelRefresh);
            this.internetProblem.setOnRefresh(viewModelOnForceRefresh);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.internetProblem.setStyle(viewModelErrorEntityGetValue);
        }
  }

  /**
   * Adapts the view model's refresh to the Kotlin Function0 that setOnRefresh takes. invoke
   * dereferences viewModel directly, so it needs a bind with a non-null view model first, and it
   * returns null.
   */
  public static class Function0Impl implements Function0 {
    public CatalogueCollectionsViewModel viewModel;

    @Override
    public final Object invoke() {
      viewModel.refresh();
      return null;
    }
  }

}
