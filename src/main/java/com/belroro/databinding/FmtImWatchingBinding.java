/*
 * Base binding for a screen holding a tab strip, a divider, a ViewPager and an included header
 * binding, plus a bindable WatchingViewModel. The views arrive from the subclass constructor;
 * FmtImWatchingBindingImpl implements setViewModel by storing into viewModel, the field
 * getViewModel returns.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belroro.mvvm.watching.WatchingViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FmtImWatchingBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final VImWatchingHeaderBinding headerBinding;

  @Bindable
  public WatchingViewModel viewModel;

  public FmtImWatchingBinding(DataBindingComponent _bindingComponent, View _root,
      TabLayout tabLayout, View divider, ViewPager viewPager,
      VImWatchingHeaderBinding headerBinding) {
    // One observable local slot; the subclass's onFieldChange handles only slot 0.
    super(_bindingComponent, _root, 1);
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.viewPager = viewPager;
    this.headerBinding = headerBinding;
  }

  public abstract void setViewModel(@Nullable WatchingViewModel viewModel);

  @Nullable
  protected WatchingViewModel mViewModel;

  @Nullable
  public WatchingViewModel getViewModel() {
    return viewModel;
  }
}
