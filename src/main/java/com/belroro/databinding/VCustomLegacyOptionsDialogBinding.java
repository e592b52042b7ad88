/*
 * Abstract data-binding base for a dialog layout that only forwards its three constructor
 * arguments to ViewDataBinding.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VCustomLegacyOptionsDialogBinding extends ViewDataBinding {
  public VCustomLegacyOptionsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
