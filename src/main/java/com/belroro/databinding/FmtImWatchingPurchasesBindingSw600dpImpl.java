/*
 * Binds a WatchingPurchasesViewModel to a screen made of a swipe-to-refresh list, an included
 * skeleton layout, an empty-message view and an internet-problem view. Observers on the model's
 * error, empty-state and loading LiveData report through onFieldChange, which sets bits in
 * mDirtyFlags. setViewModel and invalidateAll set further bits and schedule a rebind.
 * executeBindings then takes and clears the bits, reads only the values behind set bits, and
 * pushes the results into the views and the skeleton binding. Every change to the bits is made
 * under the instance lock.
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

public class FmtImWatchingPurchasesBindingSw600dpImpl extends FmtImWatchingPurchasesBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static
  {
    String[] incs = new String[] {"fmt_im_watching_purchases_skeleton"};
    sIncludes.setIncludes(0, incs, new int[]{4}, new int[]{2131558493});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363277, 5);
  }

  /**
   * Created lazily in executeBindings and then reused across rebinds. Only its viewModel field is
   * swapped, so the swipe layout keeps getting the same callback instance.
   */
  public FmtImWatchingPurchasesBindingSw600dpImpl.Function0Impl refreshAction;
  public FmtImWatchingPurchasesBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view into a six-entry array: 0 root layout, 1 swipe layout, 2
    // empty-message view, 3 internet-problem view, 4 skeleton binding, 5 list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FmtImWatchingPurchasesBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (InternetProblemView) bindings[3]
        , (RecyclerView) bindings[5]
        , (SwipeRefreshLayout) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registering the skeleton as a contained binding makes this binding its parent, so rebinds
    // and the lifecycle owner reach it.
    this.layoutSkeleton = (FmtImWatchingPurchasesSkeletonBinding) bindings[4];
    if (this.layoutSkeleton != null) {
        setContainedBinding(this.layoutSkeleton);
    }
    this.ViewEmptyMessage = (GeoErrorView) bindings[2];
    // The tags used to locate views during mapping are cleared once the views are captured.
    this.ViewEmptyMessage.setTag(null);
    this.internetProblemView.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value, so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 falls inside every mask that executeBindings tests (0x18, 0x19, 0x1b, 0x1c), so all
        // values are reread. The skeleton is invalidated too.
        mDirtyFlags = 0x10L;
    }
    layoutSkeleton.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the skeleton binding counts as pending for this binding.
    if (layoutSkeleton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // Marks the bindings that depend on the changed observable as dirty.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
    // error, 1 is empty state, 2 is loading.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelError((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
        case 1 :
            return onChangeViewModelEmptyState((LiveData<Boolean>) object, fieldId);
        case 2 :
            return onChangeViewModelLoading((MutableSafeLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelError(MutableSafeLiveData<NetErrorEntity> ViewModelError, int fieldId) {
    // Only field id 0 sets the bit; any other id returns false and requests no rebind. The same
    // rule holds in the two handlers below.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmptyState(LiveData<Boolean> ViewModelEmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(MutableSafeLiveData<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutSkeleton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(@Nullable WatchingPurchasesViewModel viewModel) {
    // 0x8 falls inside the refresh-listener, error, empty-state and loading masks. A new model
    // therefore rereads all three LiveData and moves the observers to them.
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelEmpty = false;
    WatchingPurchasesViewModel viewModel = mViewModel;
    MutableSafeLiveData<NetErrorEntity> viewModelError = null;
    NetErrorEntity viewModelErrorD = null;
    boolean viewModelErrorNotVisible = false;
    boolean skeletonVisible = false;
    boolean viewModelLoadingD = false;
    OnForceRefreshListener viewModelForceRefreshListener = null;
    FmtImWatchingPurchasesBindingSw600dpImpl.Function0Impl viewModelRefreshAction = null;

    if ((dirtyFlags & 0x1fL) != 0) {
        // The refresh callbacks change only with the model or on a full invalidate. With a null
        // model both stay null, and the views receive null listeners.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            viewModelForceRefreshListener = viewModel.getOnForceRefresh();
            if (refreshAction == null) {
                refreshAction = new FmtImWatchingPurchasesBindingSw600dpImpl.Function0Impl();
            }
            viewModelRefreshAction = refreshAction;
            viewModelRefreshAction.viewModel = viewModel;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelError = viewModel.getError();
            }
            // Re-registering slot 0 with the current LiveData, or with null, moves the observer
            // when the model changes.
            updateLiveDataRegistration(0, viewModelError);
            if (viewModelError != null) {
                viewModelErrorD = viewModelError.getValue();
            }
        }

        if ((dirtyFlags & 0x1bL) != 0) {
            LiveData<Boolean> viewModelEmptyState = null;
            if (viewModel != null) {
                viewModelEmptyState = viewModel.getEmptyState();
            }
            updateLiveDataRegistration(1, viewModelEmptyState);
            // safeUnbox turns a missing value into false. The result adds a bit that exists only
            // in the local copy: 0x40 for true or 0x20 for false, and 0x40 selects the error
            // branch below.
            viewModelEmpty = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null);
            if (viewModelEmpty) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            MutableSafeLiveData<Boolean> viewModelLoading = null;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(2, viewModelLoading);
            // A null model or an unset loading value binds as not refreshing.
            viewModelLoadingD = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }
    }

    // The error is only needed when the empty state is shown.
    if ((dirtyFlags & 0x40L) != 0) {
        if (viewModel != null) {
            viewModelError = viewModel.getError();
        }
        updateLiveDataRegistration(0, viewModelError);
        if (viewModelError != null) {
            viewModelErrorD = viewModelError.getValue();
        }
        // A null error counts as not visible. For example, an empty state of true with no error
        // gives skeletonVisible true, while an empty state of true with a visible error gives
        // false.
        viewModelErrorNotVisible = !(viewModelErrorD != null ? viewModelErrorD.getVisible() : false);
    }
    // The skeleton is shown for the empty state unless an error is visible.
    if ((dirtyFlags & 0x1bL) != 0 && viewModelEmpty) {
        skeletonVisible = viewModelErrorNotVisible;
    }

    if ((dirtyFlags & 0x18L) != 0) {
        // Both error views and the swipe layout are rewired together whenever the model changes or
        // everything is invalidated.
        this.ViewEmptyMessage.setOnRefresh(viewModelForceRefreshListener);
        this.internetProblemView.setOnRefresh(viewModelForceRefreshListener);
        BindingAdapters.setOnRefresh(this.swipeRefreshLayout, viewModelRefreshAction);
    }
    if ((dirtyFlags & 0x1bL) != 0) {
        // skeletonVisible stays false when the empty state is false, so the skeleton is hidden
        // then.
        BindingAdapters.setVisible(this.layoutSkeleton.getRoot(), skeletonVisible);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // setStyle receives null when there is no model or no error value.
        this.internetProblemView.setStyle(viewModelErrorD);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        BindingAdapters.setRefreshing(this.swipeRefreshLayout, viewModelLoadingD);
    }
    // The skeleton's own pending bindings run after this binding's views are updated.
    executeBindingsOn(layoutSkeleton);
  }
  /**
   * This is the swipe layout's refresh callback. invoke calls fetchResults on whichever model
   * executeBindings assigned last, and returns null.
   */
  public static class Function0Impl implements Function0 {
      public WatchingPurchasesViewModel viewModel;
      @Override
      public final Object invoke() {
          viewModel.fetchResults();
          return null;
      }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
   * the first bind. Bits 0x20 and 0x40 are never stored here, only in the local copy inside
   * executeBindings.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.error
      flag 1 (0x2L): viewModel.emptyState
      flag 2 (0x4L): viewModel.loading
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.emptyState is false
      flag 6 (0x40L): viewModel.emptyState is true
    flag mapping end*/
  @Nullable
  public final FmtImWatchingPurchasesSkeletonBinding layoutSkeleton;
  /**
   * Receives the same force-refresh listener as internetProblemView.
   */
  @NonNull
  public final GeoErrorView ViewEmptyMessage;
}
