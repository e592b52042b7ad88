/*
 * Declares the player controls layout's reachable views and its bindable PlayerViewModel. The
 * views are the play, next and previous buttons, the time bar with its position and duration
 * texts, the card, the button row, the content frame and an included cast background binding. A
 * subclass passes all ten views in through the constructor, the only place these final fields are
 * set, and implements setViewModel.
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
import androidx.media3.ui.DefaultTimeBar;

import com.belroro.mvvm.player.PlayerViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class VMainPlayerControlsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final MaterialCardView cardContainer;

  /**
   * A nested binding of the type declared above, whose own root shows only while the helper's
   * castActive value is true.
   */
  @NonNull
  public final VMainPlayerChromecastBackgroundBinding chromecastBackground;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView previousButton;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final LinearLayout buttonRow;

  @Bindable
  public PlayerViewModel mViewModel;

  @NonNull
  public final DefaultTimeBar timeBar;

  static {
    DEFAULT_VALUE = 0;
  }

  public VMainPlayerControlsBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView playButton, TextView positionText, DefaultTimeBar timeBar,
      AppCompatImageView nextButton, AppCompatImageView previousButton,
      VMainPlayerChromecastBackgroundBinding chromecastBackground,
      MaterialCardView cardContainer, LinearLayout buttonRow, TextView durationText,
      FrameLayout contentFrame) {
    // Sixteen LiveData slots are reserved for the implementation's observations.
    super(_bindingComponent, _root, 16);
    this.playButton = playButton;
    this.positionText = positionText;
    this.timeBar = timeBar;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.chromecastBackground = chromecastBackground;
    this.cardContainer = cardContainer;
    this.buttonRow = buttonRow;
    this.durationText = durationText;
    this.contentFrame = contentFrame;
  }

  /**
   * Implementations store the model, which may be null, and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }
}
