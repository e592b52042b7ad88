/*
 * Abstract base for the profile data form. It holds the form's views as final fields and keeps the
 * bindable view model, which getViewModel returns as stored. A concrete subclass implements
 * setViewModel and does all of the binding work.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.profile.create.SettingsProfileDataViewModel;
import com.belroro.widget.SettingsHeaderView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FmtSettingsProfileDataBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout submitButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView avatarView;

    @NonNull
    public final TextView photoLabel;

    @NonNull
    public final SettingsHeaderView headerView;

    @NonNull
    public final TextInputEditText nameInput;

    /**
     * Written by the subclass's setViewModel; read by getViewModel and by the subclass when it
     * binds or handles clicks.
     */
    @Bindable
    public SettingsProfileDataViewModel mViewModel;

    public FmtSettingsProfileDataBinding(Object _bindingComponent, View _root,
        LinearLayout submitButton, ConstraintLayout contentLayout,
        AppCompatImageView avatarView, TextView photoLabel, SettingsHeaderView headerView,
        TextInputEditText nameInput) {
        // 7 is the number of observable local fields the subclass tracks; it must cover local ids
        // 0 to 6, which the subclass uses in onFieldChange and updateLiveDataRegistration.
        super(_bindingComponent, _root, 7);
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.photoLabel = photoLabel;
        this.headerView = headerView;
        this.nameInput = nameInput;
    }

    public abstract void setViewModel(
        @Nullable SettingsProfileDataViewModel viewModel);

  @Nullable
  public SettingsProfileDataViewModel getViewModel() {
    return mViewModel;
  }
}
