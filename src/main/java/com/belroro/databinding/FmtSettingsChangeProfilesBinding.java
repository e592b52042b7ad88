/*
 * Holds typed references to the profiles list and header view of one screen, plus the bound
 * profiles view model, whose setter a subclass supplies. ViewDataBinding receives zero local
 * observable fields, so the layout observes nothing.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.mvvm.settings.profile.change.SettingsChangeProfilesViewModel;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsChangeProfilesBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter and read by its click handler at the moment of the click.
     */
    @Bindable
    public SettingsChangeProfilesViewModel changeProfilesViewModel;
    @NonNull
    public final RecyclerView profilesList;
    @NonNull
    public final SettingsHeaderView headerView;
    public FmtSettingsChangeProfilesBinding(Object _bindingComponent, View _root,
            RecyclerView profilesList, SettingsHeaderView headerView) {
        super(_bindingComponent, _root, 0);
        this.profilesList = profilesList;
        this.headerView = headerView;
    }
    /**
     * Implementations store the model in changeProfilesViewModel, which
     * getChangeProfilesViewModel() returns, and they accept null.
     */
    public abstract void setChangeProfilesViewModel(@Nullable SettingsChangeProfilesViewModel changeProfilesViewModel);

  @Nullable
  protected SettingsChangeProfilesViewModel mChangeProfilesViewModel;

  @Nullable
  public SettingsChangeProfilesViewModel getChangeProfilesViewModel() {
    return changeProfilesViewModel;
  }
}
