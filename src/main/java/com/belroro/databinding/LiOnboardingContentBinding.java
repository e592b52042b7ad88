/*
 * Declares the views and bindable properties of an onboarding content item, an image, a progress
 * bar and a video player view, plus the assets and click listener bound to them, and leaves both
 * setters abstract for a subclass to implement.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.ContentAssets;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class LiOnboardingContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerView playerView;

  @Bindable
  public OnItemClickListenerBinding mListener;

  @Bindable
  public ContentAssets mAssets;

  public LiOnboardingContentBinding(Object _bindingComponent, View _root,
      AppCompatImageView image, ProgressBar progressBar, PlayerView playerView) {
    // The final 0 tells the base class that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.progressBar = progressBar;
    this.playerView = playerView;
  }

  public abstract void setAssets(@Nullable ContentAssets assets);

  public abstract void setListener(@Nullable OnItemClickListenerBinding listener);

  @Nullable
  public ContentAssets getAssets() {
    // Returns whatever the subclass setter last stored, which may be null.
    return mAssets;
  }

  @Nullable
  public OnItemClickListenerBinding getListener() {
    return mListener;
  }

  /** Inflates li_onboarding_content and binds it. */
  @NonNull
  public static LiOnboardingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through inflateInternal with the default component; root and attachToRoot act
    // as they do in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_onboarding_content, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
