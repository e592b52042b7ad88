/*
 * Declares the abstract binding for a layout that exposes only its root, holding a nullable
 * SuitableProductViewModel that a subclass stores through setModel and callers read through
 * getModel.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.purchase.SuitableProductViewModel;

public abstract class VSuitablePurchaseProceedBinding extends ViewDataBinding {

    public VSuitablePurchaseProceedBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setModel(@Nullable SuitableProductViewModel model);


  @Nullable
  protected SuitableProductViewModel mModel;

  @Nullable
  public SuitableProductViewModel getModel() {
    return mModel;
  }
}
