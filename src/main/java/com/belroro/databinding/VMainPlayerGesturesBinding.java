/*
 * Abstract binding base for a gesture layout: it holds one FrameLayout gesture area and a
 * PlayerViewModel, and leaves setViewModel to subclasses.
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

public abstract class VMainPlayerGesturesBinding extends ViewDataBinding {

    public VMainPlayerGesturesBinding(DataBindingComponent bindings, View root,
                                      FrameLayout gestureArea) {
        // The 1 passed to ViewDataBinding is the count of locally observed fields.
        super(bindings, root, 1);
        this.gestureArea = gestureArea;
    }


    public abstract void setViewModel(@Nullable PlayerViewModel viewModel);
    public static final int DEFAULT_FLAGS;
    @Bindable
    public PlayerViewModel viewModel;
    @NonNull
    public final FrameLayout gestureArea;

    static {
        DEFAULT_FLAGS = 0;
    }

  @Nullable
  protected PlayerViewModel mViewModel;

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }
}
