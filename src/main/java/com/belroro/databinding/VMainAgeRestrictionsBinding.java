/*
 * Declares the bindable player view model for an age-restriction overlay. The implementation reads
 * the model's visibility live data and shows or hides the overlay root by it.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.player.PlayerViewModel;

public abstract class VMainAgeRestrictionsBinding extends ViewDataBinding {
    public static final int initialValue = 0;
    @Bindable
    public PlayerViewModel playerViewModel;

    /**
     * The image view argument is accepted for the layout's view slot but is not kept in a field
     * here.
     */
    public VMainAgeRestrictionsBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView initialValue1
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

  @Nullable
  protected PlayerViewModel mPlayerViewModel;

  @Nullable
  public PlayerViewModel getPlayerViewModel() {
    return playerViewModel;
  }
}
