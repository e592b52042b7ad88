/*
 * Binds the catalogue TV screen to a CatalogueTvViewModel. The view model, its getNetError
 * LiveData and its loading LiveData each own a bit in mDirtyFlags. A change to any of them
 * requests a rebind, and executeBindings reads only the values those bits cover before updating
 * the pull-to-refresh container and network-problem view. Swipe-to-refresh uses a single
 * Function0Impl, kept in mViewModelRefreshFunction and repointed at the latest view model, whose
 * invoke calls fetchChannels.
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

import com.belroro.entity.NetErrorEntity;
import com.belroro.mvvm.catalogue.tv.CatalogueTvViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;

import kotlin.jvm.functions.Function0;

public class FmtCatalogueTvBindingImpl extends FmtCatalogueTvBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 3, the recycler view, is the only id-mapped view; slots 0 to 2 are bound views.
    sViewsWithIds.put(2131362037, 3);
  }

  // reused wrapper for viewModel::refresh
  public Function0Impl mViewModelRefreshFunction;
  // bit 0: error data, bit 1: loading, bit 2: view model, bit 3: initial bind
  public long mDirtyFlags = -1;

  public FmtCatalogueTvBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root layout, 1 the refresh container, 2 the network-problem view and 3
    // the recycler view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FmtCatalogueTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow this superclass's order: root first, binding component last.
    super(root
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[1]
        , (InternetProblemView) bindings[2]
        , bindingComponent
        );
    // Clears the tags of the bound views once mapBindings has located them.
    this.swipeRefresh.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.internetProblem.setTag(null);
    root.setTag(2131362126, this);
    // Runs after the view fields are assigned so the first bind sees them all.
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
  public final void setViewModel(@Nullable CatalogueTvViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 belongs to masks 0xc, 0xd and 0xe, so all values derived from the view model are
      // recomputed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids match the updateLiveDataRegistration calls: 0 is the error LiveData and 1 is loading;
    // any other id yields false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelErrorEntity((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
      case 1 :
        return onChangeViewModelLoading((MutableSafeLiveData<Boolean>) object, fieldId);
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
  private boolean onChangeViewModelLoading(MutableSafeLiveData<Boolean> ViewModelLoading, int fieldId) {
    // A loading change gives flags 0x2, so of the view updates only setRefreshing reruns.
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
            // Copies and zeroes the flags under the lock; bits set while the views update are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CatalogueTvViewModel viewModel = mViewModel;
        NetErrorEntity viewModelErrorEntityGetValue = null;
        MutableSafeLiveData<Boolean> viewModelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        OnForceRefreshListener viewModelOnForceRefresh = null;
        Boolean viewModelLoadingGetValue = null;
        Function0Impl androidxLifecycleLiveDataBindingFunction0ViewModelRefresh = null;
        MutableSafeLiveData<NetErrorEntity> viewModelErrorEntity = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xc is view model or initial bind; with a null view model, both handlers handed
                // to the views below stay null.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onForceRefresh
                            viewModelOnForceRefresh = viewModel.getOnForceRefresh();

                            // read viewModel::refresh
                            androidxLifecycleLiveDataBindingFunction0ViewModelRefresh = mViewModelRefreshFunction;
                            // Reuses one wrapper and only repoints its viewModel field, so the
                            // refresh container receives the same object on each bind.
                            if (androidxLifecycleLiveDataBindingFunction0ViewModelRefresh == null) {
                                androidxLifecycleLiveDataBindingFunction0ViewModelRefresh = new Function0Impl();
                                mViewModelRefreshFunction = androidxLifecycleLiveDataBindingFunction0ViewModelRefresh;
                            }
                            androidxLifecycleLiveDataBindingFunction0ViewModelRefresh.viewModel = viewModel;
                        }
                }
                // 0xd joins the error, view-model and initial bits; the error LiveData comes from
                // getNetError.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.errorEntity
                            viewModelErrorEntity = viewModel.getNetError();
                        }
                        // Registered even when null so that switching view models drops the
                        // previous observer.
                        updateLiveDataRegistration(0, viewModelErrorEntity);

                        if (viewModelErrorEntity != null) {
                            // read viewModel.errorEntity.getValue()
                            viewModelErrorEntityGetValue = viewModelErrorEntity.getValue();
                        }
                }
                // 0xe joins the loading, view-model and initial bits; safeUnbox maps a null
                // LiveData or value to false.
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
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setOnRefresh(this.swipeRefresh, androidxLifecycleLiveDataBindingFunction0ViewModelRefresh);
            this.internetProblem.setOnRefresh(viewModelOnForceRefresh);
        }
        // setStyle receives null when the view model or its error LiveData is null.
        if ((dirtyFlags & 0xdL) != 0) {

            this.internetProblem.setStyle(viewModelErrorEntityGetValue);
        }
  }

  /**
   * Adapts the view model to the Kotlin Function0 that setOnRefresh takes. invoke calls
   * fetchChannels and returns null, and it dereferences viewModel directly, so a non-null bind
   * must come first.
   */
  public static class Function0Impl implements Function0 {
    public CatalogueTvViewModel viewModel;

    @Override
    public final Object invoke() {
      viewModel.fetchChannels();
      return null;
    }
  }

}
