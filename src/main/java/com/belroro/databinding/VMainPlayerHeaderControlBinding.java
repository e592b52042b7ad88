/*
 * Base binding for the player header. It holds the PlayerViewModel and final references to the
 * header's views, resolved once by the implementing class and fixed for the binding's lifetime.
 * setViewModel is abstract so the implementation can flag and rebind its observed values.
 * getViewModel returns the stored field, which may be null.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.belroro.mvvm.player.PlayerViewModel;

public abstract class VMainPlayerHeaderControlBinding extends ViewDataBinding {

  @Bindable
  public PlayerViewModel
      mViewModel;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The implementation binds no expression to castButton; its view comes from the id-only slot 9.
   */
  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final FrameLayout clickableContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout actionsLayout;

  public VMainPlayerHeaderControlBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout topContainer, AppCompatImageView iconImage,
      MediaRouteButton castButton, FrameLayout clickableContainer, TextView titleText,
      TextView subtitleText, LinearLayout actionsLayout) {
    // The 8 is the number of local observer slots, one per live value the implementation watches.
    super(_bindingComponent, _root, 8);
    this.topContainer = topContainer;
    this.iconImage = iconImage;
    this.castButton = castButton;
    this.clickableContainer = clickableContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionsLayout = actionsLayout;
  }

  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }
}
