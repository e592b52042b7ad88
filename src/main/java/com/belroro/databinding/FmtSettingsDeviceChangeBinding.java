/*
 * Holds typed references to the views of a device editing screen, namely the hint text, icon, name
 * input, root layout, submit button and header, along with the bound device change view model,
 * whose setter a subclass supplies. The 7 passed to ViewDataBinding reserves seven local
 * observable field slots, which the implementation fills with the view model's LiveData values.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.devices.change.SettingsDeviceChangeViewModel;
import com.belroro.widget.SettingsHeaderView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FmtSettingsDeviceChangeBinding extends ViewDataBinding {
    @Bindable
    public SettingsDeviceChangeViewModel deviceChangeViewModel;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final SettingsHeaderView headerView;
    /**
     * The parameters arrive in a different order from the field declarations, so each one is
     * matched by name in the assignments below.
     */
    public FmtSettingsDeviceChangeBinding(Object _bindingComponent, View _root,
            TextView hintView, ConstraintLayout rootLayout, TextView submitButton, SettingsHeaderView headerView, AppCompatImageView iconView, TextInputEditText inputField) {
        super(_bindingComponent, _root, 7);
        this.hintView = hintView;
        this.iconView = iconView;
        this.inputField = inputField;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.headerView = headerView;
    }
    /**
     * Implementations store the model in deviceChangeViewModel and schedule a rebind of every
     * value read from it.
     */
    public abstract void setDeviceChangeViewModel(@Nullable SettingsDeviceChangeViewModel deviceChangeViewModel);

  @Nullable
  protected SettingsDeviceChangeViewModel mDeviceChangeViewModel;

  @Nullable
  public SettingsDeviceChangeViewModel getDeviceChangeViewModel() {
    return deviceChangeViewModel;
  }
}
