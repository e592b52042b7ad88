/*
 * Declares the background image view and two bindable inputs for a product background layout: a
 * nullable selected flag and a SuitableProductViewModel. A subclass provides setSelected and
 * setViewModel to store these inputs and update the views. The constructor passes 2 to
 * ViewDataBinding as the number of observable fields a subclass may register.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.purchase.SuitableProductViewModel;

public abstract class VSuitableProductBackgroundDefaultBinding extends ViewDataBinding {

    @Bindable
    public Boolean selected;
    @Bindable
    public SuitableProductViewModel viewModel;
    @NonNull
    public final AppCompatImageView backgroundImage;

    public VSuitableProductBackgroundDefaultBinding(Object _bindingComponent, View _root,
        AppCompatImageView backgroundImage) {
        super(_bindingComponent, _root, 2);
        this.backgroundImage = backgroundImage;
    }

    public abstract void setSelected(@Nullable Boolean Selected);

    public abstract void setViewModel(@Nullable SuitableProductViewModel ViewModel);

  @Nullable
  protected Boolean mSelected;

  /**
   * Returns the public selected field, which stays null until setSelected stores a value.
   */
  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  @Nullable
  protected SuitableProductViewModel mViewModel;

  @Nullable
  public SuitableProductViewModel getViewModel() {
    return viewModel;
  }
}
