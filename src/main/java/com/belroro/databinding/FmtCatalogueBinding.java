/*
 * Holds the catalogue screen's tab strip, divider and pager, all fixed at construction, plus a
 * nullable CatalogueViewModel. Subclasses store the view model through setViewModel, and
 * getViewModel reads it back.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belroro.mvvm.catalogue.CatalogueViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FmtCatalogueBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public CatalogueViewModel mViewModel;

  public FmtCatalogueBinding(Object _bindingComponent, View _root, TabLayout tabLayout,
      View divider, ViewPager viewPager) {
    // The local field count is zero, so this binding observes no fields of its own.
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  /**
   * Implementations assign mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable CatalogueViewModel viewModel);

  @Nullable
  public CatalogueViewModel getViewModel() {
    return mViewModel;
  }
}
