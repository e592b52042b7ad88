package com.belroro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.account.SettingsAccountViewModel;
import com.belroro.widget.SettingsHeaderView;

/**
 * Holds the views of the account settings screen. Subclasses bind them to a
 * SettingsAccountViewModel through setViewModel.
 */
public abstract class FmtSettingsAccountBinding extends ViewDataBinding {

    @NonNull
    public final TextView deleteLabel;
    @NonNull
    public final LinearLayout emailContainer;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final SettingsHeaderView headerView;
    @Nullable
    public final LinearLayout nameContainer;
    @NonNull
    public final TextView nameLabel;
    @Nullable
    public final LinearLayout passwordContainer;
    @NonNull
    public final TextView passwordLabel;
    @Nullable
    public final LinearLayout phoneContainer;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public SettingsAccountViewModel mViewModel;
    @Nullable
    public final android.widget.LinearLayout topContainer;

    /**
     * The parameters come in a different order from the field declarations, so arguments must be
     * matched by name, not by position.
     */
    public FmtSettingsAccountBinding(final Object dataBindingComponent, final View root, android.widget.LinearLayout topContainer, android.widget.LinearLayout nameContainer, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView nameLabel, android.widget.LinearLayout emailContainer, android.widget.TextView emailLabel, android.widget.LinearLayout phoneContainer, android.widget.TextView phoneLabel, android.widget.LinearLayout passwordContainer, android.widget.TextView passwordLabel, android.widget.TextView deleteLabel, com.belroro.widget.SettingsHeaderView headerView) {
        super(dataBindingComponent, root, 4);
        this.topContainer = topContainer;
        this.nameContainer = nameContainer;
        this.rootLayout = rootLayout;
        this.nameLabel = nameLabel;
        this.emailContainer = emailContainer;
        this.emailLabel = emailLabel;
        this.phoneContainer = phoneContainer;
        this.phoneLabel = phoneLabel;
        this.passwordContainer = passwordContainer;
        this.passwordLabel = passwordLabel;
        this.deleteLabel = deleteLabel;
        this.headerView = headerView;
    }

    public abstract void setViewModel(@Nullable SettingsAccountViewModel viewModel);


  @Nullable
  public SettingsAccountViewModel getViewModel() {
    return mViewModel;
  }
}
