/*
 * Binds the catalogue screen layout, including an embedded header layout with its own binding, to
 * a CatalogueViewModel. The constructor maps the inflated views into a six-slot array, links the
 * header as a contained binding and schedules a first bind. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later consumes those bits: it passes
 * the view model to the header, gives the error view the force-refresh listener and, on the first
 * bind only, applies system bar insets to the root layout.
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
import androidx.viewpager.widget.ViewPager;

import com.belroro.mvvm.catalogue.CatalogueViewModel;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.GeoErrorView;
import com.google.android.material.tabs.TabLayout;

import com.belroro.widget.binding.BindingAdapters;

public class FmtCatalogueBindingImpl extends FmtCatalogueBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Records that the view at slot 0 includes one layout whose binding is stored at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] { "v_catalogue_header" }, new int[] { 2 }, new int[] { 2131558753 });
    // Maps ids of views without bound expressions to slots 3, 4 and 5, which the constructor casts
    // to the tab layout, divider and pager.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362035, 3);
    sViewsWithIds.put(2131362041, 4);
    sViewsWithIds.put(2131362043, 5);
  }

  // views
  @Nullable
  public final VCatalogueHeaderBinding headerVc;

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final GeoErrorView mboundView1;

  // bit 0: view model, bit 1: initial bind
  public long mDirtyFlags = -1;

  public FmtCatalogueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and fills a six-element array indexed as declared in
    // sIncludes and sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FmtCatalogueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TabLayout) bindings[3]
        , bindings[4] == null ? null : (View) bindings[4]
        , (ViewPager) bindings[5]
        );
    this.headerVc = (VCatalogueHeaderBinding) bindings[2];
    if (this.headerVc != null) {
      // link the included header binding to this one
      setContainedBinding(this.headerVc);
    }
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tags on the bound root and error view once mapBindings has located them.
    this.mboundView0.setTag(null);
    this.mboundView1 = (GeoErrorView) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view under a keyed tag so it can be looked up from the view.
    root.setTag(2131362126, this);
    // Runs last so every field above is assigned before the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the initial-bind bit is set, but executeBindings tests 0x3, so the view model is
        // pushed as well.
        mDirtyFlags = 0x2L;
    }
    // The header is invalidated too, so a full refresh rebinds both layouts.
    headerVc.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header counts as pending here as well.
    if (headerVc.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable CatalogueViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks only the view-model bit, so the header and error view are refreshed but the one-time
      // insets call is skipped.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the header binding uses the same lifecycle as this one.
    headerVc.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; bits set while the views update are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CatalogueViewModel viewModel = mViewModel;
        OnForceRefreshListener androidxLifecycleLiveDataBindingOnForceRefreshLiveDataViewModelOnForceRefresh = null;

        // E.g. after setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so the listener is
        // read; a null view model gives a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

                androidxLifecycleLiveDataBindingOnForceRefreshLiveDataViewModelOnForceRefresh = ((viewModel) != null) ? (viewModel).getOnForceRefresh() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerVc.setViewModel(viewModel);
            this.mboundView1.setOnRefresh(androidxLifecycleLiveDataBindingOnForceRefreshLiveDataViewModelOnForceRefresh);
        }
        // Only invalidateAll sets 0x2, so the insets are applied on the first bind and not on
        // later view-model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.applySystemBarInsets(this.mboundView0, true, false, false);
        }
        // The header runs its own pending bindings now, after receiving the view model above.
        executeBindingsOn(headerVc);
  }

}
