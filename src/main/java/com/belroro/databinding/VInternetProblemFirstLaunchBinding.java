/*
 * Declares the abstract binding for the first-launch no-internet view. It holds the buttons row
 * and the icon, which the concrete subclass supplies, and the MainViewModel whose visibility and
 * retry the subclass binds.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.main.MainViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public abstract class VInternetProblemFirstLaunchBinding extends ViewDataBinding {

    @NonNull
    public final AdaptiveButtonsView buttons;
    @NonNull
    public final AppCompatImageView icon;

    @Bindable
    public MainViewModel viewModel;

    public VInternetProblemFirstLaunchBinding(DataBindingComponent component, View v,
                                              AdaptiveButtonsView buttons, AppCompatImageView icon) {
        // One observable slot, which the subclass uses for noInternetVisible.
        super(component, v, 1);
        this.buttons = buttons;
        this.icon = icon;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  protected MainViewModel mViewModel;

  /**
   * Returns the field that setViewModel writes.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return viewModel;
  }
}
