/*
 * Declares the views and the bindable view model of the parent-control settings layout: a root
 * layout, a header, two switches and a change-PIN text. A subclass builds it from an inflated view
 * and implements setViewModel.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.account.parentcontrol.SettingsParentControlFragmentViewModel;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.SettingsSwitchView;

public abstract class FmtSettingsParentControlBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView changePinText;

    @NonNull
    public final SettingsHeaderView headerView;

    @NonNull
    public final SettingsSwitchView parentControlSwitch;

    @NonNull
    public final SettingsSwitchView pinSwitch;

    @Bindable
    public SettingsParentControlFragmentViewModel viewModel;

    public FmtSettingsParentControlBinding(Object obj, View view, ConstraintLayout rootLayout,
                                           TextView changePinText, SettingsHeaderView headerView, SettingsSwitchView parentControlSwitch,
                                           SettingsSwitchView pinSwitch) {
        // The 3 reserves observable field slots for the subclass, which registers LiveData in
        // slots 0, 1 and 2.
        super(obj, view, 3);
        this.rootLayout = rootLayout;
        this.changePinText = changePinText;
        this.headerView = headerView;
        this.parentControlSwitch = parentControlSwitch;
        this.pinSwitch = pinSwitch;
    }

    public abstract void setViewModel(@Nullable SettingsParentControlFragmentViewModel viewModel);


  @Nullable
  protected SettingsParentControlFragmentViewModel mViewModel;

  /**
   * Returns the public viewModel field, which the subclass's setViewModel assigns. mViewModel is a
   * separate field that this getter does not read.
   */
  @Nullable
  public SettingsParentControlFragmentViewModel getViewModel() {
    return viewModel;
  }
}
