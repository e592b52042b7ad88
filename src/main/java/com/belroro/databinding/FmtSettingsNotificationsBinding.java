/*
 * Declares the abstract binding for the notification settings screen: it keeps the root layout and
 * header view passed in by a subclass and leaves setViewModel for the subclass to implement.
 * getViewModel returns the bindable viewModel field.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.notifications.SettingsNotificationsViewModel;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsNotificationsBinding extends ViewDataBinding {
    public FmtSettingsNotificationsBinding(Object object, View view, ConstraintLayout Layout, SettingsHeaderView headerView) {
        // The third argument 1 is the number of local observable fields, matching the single
        // notification-states registration in the subclass.
        super(object, view, 1);
        this.rootLayout = Layout;
        this.headerView = headerView;
    }
    public abstract void setViewModel(@Nullable SettingsNotificationsViewModel Viewmodel);

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SettingsHeaderView headerView;
    @Bindable
    public SettingsNotificationsViewModel viewModel;

  @Nullable
  protected SettingsNotificationsViewModel mViewModel;

  @Nullable
  public SettingsNotificationsViewModel getViewModel() {
    return viewModel;
  }
}
