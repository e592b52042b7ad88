/*
 * Declares the support screen's binding: view references handed in by a subclass, the bindable
 * viewModel field, and an abstract setViewModel that the subclass implements to store the view
 * model and schedule a rebind.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.help.support.SettingsHelpSupportViewModel;
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.SettingsHeaderView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FmtSettingsHelpSupportBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView sendButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextInputEditText messageInput;

    @NonNull
    public final CheckableButtonGroupView subjectButtonGroup;

    @NonNull
    public final SettingsHeaderView headerView;

    /**
     * The subclass writes this field in setViewModel and reads it when binding and handling
     * clicks.
     */
    @Bindable
    public SettingsHelpSupportViewModel viewModel;

    public FmtSettingsHelpSupportBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, TextView titleView, TextView sendButton,
        TextView cancelButton, TextInputEditText messageInput,
        CheckableButtonGroupView subjectButtonGroup, SettingsHeaderView headerView) {
        // The 6 reserves six observable slots, matching the LiveData slots 0–5 the subclass
        // registers.
        super(_bindingComponent, _root, 6);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.sendButton = sendButton;
        this.cancelButton = cancelButton;
        this.messageInput = messageInput;
        this.subjectButtonGroup = subjectButtonGroup;
        this.headerView = headerView;
    }

    public abstract void setViewModel(
        @Nullable SettingsHelpSupportViewModel viewModel);

  @Nullable
  protected SettingsHelpSupportViewModel mViewModel;

  @Nullable
  public SettingsHelpSupportViewModel getViewModel() {
    // Prefers the public viewModel field and falls back to mViewModel only when that field is
    // null.
    return viewModel != null ? viewModel : mViewModel;
  }
}
