/*
 * Base for a binding with no bindable model and no observed fields, whose subclass must implement
 * release.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VRootedDeviceBinding
  extends ViewDataBinding
{
  public VRootedDeviceBinding(Object bindingComponent, View root)
  {
    super(bindingComponent, root, 0);
  }
  
  public abstract void release();
}
