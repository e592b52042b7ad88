/*
 * Abstract base for the profiles screen. It exposes the add button, the avatar and name views, the
 * list container, the RecyclerView and the header, along with the bindable view model returned by
 * getViewModel. The concrete subclass implements setViewModel and does all of the binding work.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.mvvm.settings.profile.SettingsProfilesViewModel;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsProfilesBinding extends ViewDataBinding {

    @NonNull
    public final TextView addProfileButton;

    @NonNull
    public final AppCompatImageView avatarView;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView profilesList;

    @NonNull
    public final SettingsHeaderView headerView;

    /**
     * Written by the subclass's setViewModel and read when it binds or handles clicks.
     */
    @Bindable
    public SettingsProfilesViewModel mViewModel;

    public FmtSettingsProfilesBinding(Object _bindingComponent, View _root,
        TextView addProfileButton, AppCompatImageView avatarView,
        FrameLayout listContainer, TextView nameText, RecyclerView profilesList,
        SettingsHeaderView headerView) {
        // A local field count of 1 fits the subclass, which observes one LiveData, the selected
        // profile, at local id 0.
        super(_bindingComponent, _root, 1);
        this.addProfileButton = addProfileButton;
        this.avatarView = avatarView;
        this.listContainer = listContainer;
        this.nameText = nameText;
        this.profilesList = profilesList;
        this.headerView = headerView;
    }

    public abstract void setViewModel(
        @Nullable SettingsProfilesViewModel viewModel);

  @Nullable
  public SettingsProfilesViewModel getViewModel() {
    return mViewModel;
  }
}
