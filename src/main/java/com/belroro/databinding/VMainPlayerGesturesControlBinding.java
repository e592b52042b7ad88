/*
 * Base binding for the gesture hint overlay. It holds the view model and the left and right areas,
 * and leaves setViewModel to the implementing class, which observes live values and updates these
 * views.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.player.PlayerViewModel;

public abstract class VMainPlayerGesturesControlBinding extends ViewDataBinding {

  @Bindable
  public PlayerViewModel
      mViewModel;

  @NonNull
  public final FrameLayout leftArea;

  @NonNull
  public final FrameLayout rightArea;

  public VMainPlayerGesturesControlBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout leftArea, FrameLayout rightArea) {
    // The 4 is the number of local observer slots handed to ViewDataBinding, one per live value
    // the implementation watches.
    super(_bindingComponent, _root, 4);
    this.leftArea = leftArea;
    this.rightArea = rightArea;
  }

  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }
}
