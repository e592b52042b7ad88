/*
 * Holds typed references to the avatar list and header view of one screen, plus the bound avatars
 * view model, whose setter a subclass supplies. ViewDataBinding receives zero local observable
 * fields, so nothing here is observed for changes.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.mvvm.settings.profile.avatars.SettingsAvatarsViewModel;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsAvatarsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView avatarsList;
    @Bindable
    public SettingsAvatarsViewModel avatarsViewModel;
    @NonNull
    public final SettingsHeaderView headerView;
    public FmtSettingsAvatarsBinding(Object _bindingComponent, View _root,
            RecyclerView avatarsList, SettingsHeaderView headerView) {
        super(_bindingComponent, _root, 0);
        this.avatarsList = avatarsList;
        this.headerView = headerView;
    }
    /**
     * Implementations store the model in avatarsViewModel, which getAvatarsViewModel() returns.
     */
    public abstract void setAvatarsViewModel(@Nullable SettingsAvatarsViewModel avatarsViewModel);

  @Nullable
  protected SettingsAvatarsViewModel mAvatarsViewModel;

  @Nullable
  public SettingsAvatarsViewModel getAvatarsViewModel() {
    return avatarsViewModel;
  }
}
