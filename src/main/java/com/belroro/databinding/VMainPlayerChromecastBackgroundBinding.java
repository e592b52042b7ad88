/*
 * Declares the views of the cast background layout that other code can reach: the title and
 * subtitle texts and the background image. It also holds the bindable PlayerViewModel; the
 * subclass supplies the views and implements setViewModel.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.player.PlayerViewModel;

public abstract class VMainPlayerChromecastBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public PlayerViewModel mViewModel;

  public VMainPlayerChromecastBackgroundBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, AppCompatImageView backgroundImage, TextView subtitleText) {
    // Three is the number of LiveData slots that the implementation observes.
    super(_bindingComponent, _root, 3);
    this.titleText = titleText;
    this.backgroundImage = backgroundImage;
    this.subtitleText = subtitleText;
  }

  /**
   * Implementations accept null, mark the model dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }
}
