/*
 * Binds a WatchingDownloadViewModel to a downloads screen: its isFetching LiveData drives the
 * swipe layout's refreshing state, a pull-to-refresh calls the model's fetch, and the model is
 * passed on to an included skeleton binding. setViewModel and LiveData changes set dirtyFlags
 * bits. executeBindings clears them under the lock and re-reads isFetching on any dirty bit. It
 * rebuilds the listener and the child model only for model or full-rebind bits, and always runs
 * the skeleton's pending bindings. A single cached Function0Impl is repointed at each new model.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.mvvm.watching.download.WatchingDownloadViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

import kotlin.jvm.functions.Function0;

public class FmtImWatchingDownloadBindingImpl extends FmtImWatchingDownloadBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The skeleton include lands in slot 2 under the root in slot 0, the list and frame take slots
    // 3 and 4 by id, and the swipe layout sits in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"fmt_im_watching_download_skeleton"},
        new int[] {2},
        new int[] {R.layout.fmt_im_watching_download_skeleton});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.frameLayout, 4);
  }
  @Nullable
  public final FmtImWatchingDownloadSkeletonBinding mboundView0;
  public Function0Impl mViewModelFetchDownloadsAndroidxDatabindingViewDataBindingNullCast;

  public FmtImWatchingDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FmtImWatchingDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[3]
      , (FrameLayout) bindings[4]
      , (SwipeRefreshLayout) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Despite its name, mboundView0 holds the skeleton binding from slot 2, not the root view.
    this.mboundView0 = (FmtImWatchingDownloadSkeletonBinding) bindings[2];
    setContainedBinding(this.mboundView0);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(@Nullable WatchingDownloadViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    WatchingDownloadViewModel viewModel = this.viewModel;
    boolean viewModelIsFetchingGetValueSafeUnboxViewModelIsFetchingGetValue = false;
    Function0Impl viewModelFetchDownloadsAndroidxDatabindingViewDataBindingNullCast = null;

    // 0x7 matches every bit, so any dirty pass re-reads isFetching and re-registers slot 0, moving
    // the observation to the current model's LiveData or dropping it when the model is null.
    if ((dirtyFlags & 0x7L) != 0) {
        MutableSafeLiveData<Boolean> viewModelIsFetching = (viewModel != null) ? viewModel.isFetching() : null;
        updateLiveDataRegistration(0, viewModelIsFetching);
        Boolean viewModelIsFetchingGetValue = (viewModelIsFetching != null) ? viewModelIsFetching.getValue() : null;
        viewModelIsFetchingGetValueSafeUnboxViewModelIsFetchingGetValue = ViewDataBinding.safeUnbox(viewModelIsFetchingGetValue);
        // The listener is built once and then repointed. After setViewModel(m) the flags are 0x2,
        // so the cached Function0Impl gets value m, and because that same object is already
        // installed on the swipe layout, the earlier listener now fetches on m. With a null model
        // the local stays null and setOnRefresh receives null.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            viewModelFetchDownloadsAndroidxDatabindingViewDataBindingNullCast = mViewModelFetchDownloadsAndroidxDatabindingViewDataBindingNullCast;
            if (viewModelFetchDownloadsAndroidxDatabindingViewDataBindingNullCast == null) {
                viewModelFetchDownloadsAndroidxDatabindingViewDataBindingNullCast = new Function0Impl();
                mViewModelFetchDownloadsAndroidxDatabindingViewDataBindingNullCast = viewModelFetchDownloadsAndroidxDatabindingViewDataBindingNullCast;
            }
            viewModelFetchDownloadsAndroidxDatabindingViewDataBindingNullCast.value = viewModel;
        }
    }
    // A bit-0-only pass (0x1 & 0x6 = 0) leaves the skeleton's model and the listener untouched and
    // only updates refreshing below.
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView0.setViewModel(viewModel);
        BindingAdapters.setOnRefresh(this.swipeRefreshLayout, viewModelFetchDownloadsAndroidxDatabindingViewDataBindingNullCast);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        BindingAdapters.setRefreshing(this.swipeRefreshLayout, viewModelIsFetchingGetValueSafeUnboxViewModelIsFetchingGetValue);
    }
    executeBindingsOn(mboundView0);
  }

  /**
   * Refresh callback that forwards to fetch on the stored view model.
   */
  public static class Function0Impl implements Function0 {
    /**
     * Written in executeBindings only when the model is non-null, right after the instance is
     * created or taken from the cache.
     */
    public WatchingDownloadViewModel value;

    @Override
    public final Object invoke() {
      // Returns null because the Kotlin Function0 interface requires a result object.
      this.value.fetch();
      return null;
    }
  }

  // bit 0: viewModel.isFetching, bit 1: viewModel, bit 2: full rebind
  public long dirtyFlags = 0xffffffffffffffffL;
}
