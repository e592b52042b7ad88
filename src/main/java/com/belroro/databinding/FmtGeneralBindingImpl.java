/*
 * Applies GeneralViewModel state to the general screen's views. The constructor maps the layout
 * into an eight-slot array, keeps the swipe layout, GeoErrorView and InternetProblemView, and
 * starts with a full rebind. LiveData changes arrive in onFieldChange and model swaps in
 * setViewModel; both set dirtyFlags bits. executeBindings reads only the model values whose bits
 * or the full-rebind bit are set and pushes them into refreshing state, refresh listeners and the
 * error view style. A pull-to-refresh goes through mCallback1 to _internalCallbackInvoke, which
 * refreshes whichever model is current.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.entity.NetErrorEntity;
import com.belroro.generated.callback.Function0;
import com.belroro.mvvm.general.GeneralViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.GeoErrorView;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;

public class FmtGeneralBindingImpl extends FmtGeneralBinding implements Function0.Listener {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 4 to 7 come from view ids; the constructor takes slots 0 to 3 from the mapped array as
    // the root, swipe layout, GeoErrorView and InternetProblemView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.geoErrorView, 5);
    sViewsWithIds.put(R.id.imageView, 6);
    sViewsWithIds.put(R.id.frameLayout, 7);
  }
  @NonNull
  public final GeoErrorView mboundView2;
  @Nullable
  public final Function0 mCallback1;

  public FmtGeneralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private FmtGeneralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (FrameLayout) bindings[7]
      , (SwipeRefreshLayout) bindings[1]
      , (AppCompatImageView) bindings[6]
      , (RecyclerView) bindings[4]
      , (InternetProblemView) bindings[3]
      );
    // Tags on the mapped views are cleared once mapping is done; the binding keeps direct
    // references from here on.
    this.swipeRefreshLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (GeoErrorView) bindings[2];
    this.mboundView2.setTag(null);
    this.internetProblemView.setTag(null);
    setRootTag(root);
    mCallback1 = new Function0(this);
    // Sets the full-rebind bit, so the first executeBindings applies every value, including the
    // refresh callback.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void setViewModel(@Nullable GeneralViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      if (fieldId == BR._all) {
        synchronized(this) {
            dirtyFlags |= 0x2L;
            changed = true;
        }
      }
      return changed;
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
    GeneralViewModel viewModel = this.viewModel;
    NetErrorEntity viewModelNetError = null;
    boolean viewModelLoadingGetValueSafeUnboxViewModelLoadingLoadingValue = false;
    OnForceRefreshListener viewModelOnForceRefresh2 = null;

    // Each mask names the bits a value depends on: 0xc is model or full rebind, 0xd adds netError,
    // 0xe adds loading. Example: a loading update leaves the flags at 0x2, so only the 0xe branch
    // runs and only setRefreshing is called, while listeners and style stay as they were.
    if ((dirtyFlags & 0xfL) != 0) {
        viewModelOnForceRefresh2 = ((dirtyFlags & 0xcL) != 0 && viewModel != null) ? viewModel.getOnForceRefresh() : null;
        if ((dirtyFlags & 0xdL) != 0) {
            // Re-registering slot 0 on each model change moves the LiveData observation to the new
            // model's netError, or drops it when the model is null.
            MutableSafeLiveData<NetErrorEntity> viewModelNetError4 = (viewModel != null) ? viewModel.getNetError() : null;
            updateLiveDataRegistration(0, viewModelNetError4);
            viewModelNetError = (viewModelNetError4 != null) ? viewModelNetError4.getValue() : null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MutableSafeLiveData<Boolean> viewModelLoading1 = (viewModel != null) ? viewModel.getLoading() : null;
            updateLiveDataRegistration(1, viewModelLoading1);
            Boolean viewModelLoadingGetValue = (viewModelLoading1 != null) ? viewModelLoading1.getValue() : null;
            // safeUnbox turns a null value, or a null model, into false for setRefreshing.
            viewModelLoadingGetValueSafeUnboxViewModelLoadingLoadingValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        BindingAdapters.setRefreshing(this.swipeRefreshLayout, viewModelLoadingGetValueSafeUnboxViewModelLoadingLoadingValue);
    }
    // The callback is set only on full rebind because it reads this.viewModel when it fires, so
    // later model swaps need no new listener.
    if ((dirtyFlags & 0x8L) != 0) {
        BindingAdapters.setOnRefresh(this.swipeRefreshLayout, mCallback1);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.mboundView2.setOnRefresh(viewModelOnForceRefresh2);
        this.internetProblemView.setOnRefresh(viewModelOnForceRefresh2);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.internetProblemView.setStyle(viewModelNetError);
    }
  }

  @Override
  public final void _internalCallbackInvoke() {
    // Reads the model at call time; with no model set, the refresh request is dropped.
    GeneralViewModel viewModel = this.viewModel;
    if (viewModel != null) {
        viewModel.refresh();
    }
  }

  // bit 0: viewModel.netError, bit 1: viewModel.loading, bit 2: viewModel, bit 3: full rebind
  public long dirtyFlags = 0xffffffffffffffffL;
}
