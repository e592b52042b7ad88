/*
 * Holds typed references to one screen's root layout, header and two action text views, plus the
 * view model the layout binds to. A subclass supplies the setter that stores the model and
 * schedules a rebind. The constructor only assigns the views it is given, and it passes zero local
 * observable fields to ViewDataBinding, so nothing in this layout is watched for changes.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.account.control.SettingsAccountControlFragmentViewModel;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsAccountControlBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstActionView;
    @Bindable
    public SettingsAccountControlFragmentViewModel accountViewModel;
    @NonNull
    public final SettingsHeaderView headerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView secondActionView;
    public FmtSettingsAccountControlBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, SettingsHeaderView headerView, TextView firstActionView, TextView secondActionView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.firstActionView = firstActionView;
        this.secondActionView = secondActionView;
    }
    /**
     * Implementations store the model in accountViewModel, which getAccountViewModel() returns,
     * and they accept null.
     */
    public abstract void setAccountViewModel(@Nullable SettingsAccountControlFragmentViewModel accountViewModel);

  @Nullable
  protected SettingsAccountControlFragmentViewModel mAccountViewModel;

  @Nullable
  public SettingsAccountControlFragmentViewModel getAccountViewModel() {
    return accountViewModel;
  }
}
