/*
 * Declares the downloads-settings binding: it holds the root layout, the header view and the
 * current SettingsDownloadsViewModel, and leaves setViewModel to the subclasses that observe the
 * model.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.downloads.SettingsDownloadsViewModel;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsDownloadsBinding extends ViewDataBinding {
  @NonNull
  public final SettingsHeaderView headerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Read by getViewModel and written by setViewModel in both subclasses.
   */
  @Bindable
  public SettingsDownloadsViewModel mViewModel;

  public FmtSettingsDownloadsBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, SettingsHeaderView headerView) {
    // The third argument reserves four observable-field slots, matching the registrations 0 to 3
    // used by both subclasses.
    super(_bindingComponent, _root, 4);
    this.rootLayout = rootLayout;
    this.headerView = headerView;
  }

  public abstract void setViewModel(@Nullable SettingsDownloadsViewModel viewModel);

  @Nullable
  public SettingsDownloadsViewModel getViewModel() {
    return mViewModel;
  }
}
