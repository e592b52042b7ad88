/*
 * Declares an abstract binding that holds a bindable PlayerViewModel field, with a getter that
 * returns it and an abstract setter that subclasses implement.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.player.PlayerViewModel;

public abstract class VMainPlayerSmokingControlBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    /**
     * Stores whatever the subclass setter assigns; the getter returns this field.
     */
    @Bindable
    public PlayerViewModel mPlayerViewModel;

    static {
        DEFAULT_STATE = 0;
    }

    public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

    /**
     * The parameters arrive in the order view, count, component, and are reordered to match the
     * super constructor.
     */
    public VMainPlayerSmokingControlBinding(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }

  @Nullable
  public PlayerViewModel getPlayerViewModel() {
    return mPlayerViewModel;
  }
}
