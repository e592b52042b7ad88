/*
 * Base binding for the payment error layout, exposing its one bound view, an AdaptiveButtonsView;
 * the 0 passed to ViewDataBinding is the count of observed fields, so nothing is watched.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.widget.AdaptiveButtonsView;

public abstract class VPayturePaymentErrorBinding extends ViewDataBinding {
  @NonNull
  public final AdaptiveButtonsView buttons;

  public VPayturePaymentErrorBinding(DataBindingComponent _bindingComponent, View _root,
      AdaptiveButtonsView buttons) {
    super(_bindingComponent, _root, 0);
    this.buttons = buttons;
  }
}
