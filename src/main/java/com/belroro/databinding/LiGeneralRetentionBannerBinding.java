/*
 * Abstract binding for the retention banner row. It keeps the views the concrete subclass passes
 * in, plus the bindable banner and click listener that the subclass setters write and the getters
 * read back. Three view fields are marked nullable because a subclass may pass null for them, and
 * the rest are declared non-null.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.banner.BannerTimerView;

public abstract class LiGeneralRetentionBannerBinding extends ViewDataBinding {

  @Nullable
  public final View accentView;

  @Nullable
  public final View backgroundView;

  @NonNull
  public final TextView bannerTextView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final AppCompatImageView imageView;

  @Nullable
  public final View overlayView;

  @NonNull
  public final BannerTimerView timerView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public GeneralLines.RetentionUserBanner mBanner;

  @Bindable
  public OnItemClickListenerBinding mItemClickListener;

  /**
   * The argument order differs from the field order: overlayView and accentView come between
   * imageView and bannerTextView, so a subclass must match this order exactly.
   */
  public LiGeneralRetentionBannerBinding(Object _bindingComponent, View _root,
      View backgroundView, TextView buttonView, AppCompatImageView imageView, View overlayView,
      View accentView, TextView bannerTextView, BannerTimerView timerView, TextView titleView) {
    // With 0 observed fields, changes inside a banner object are not watched; only calling
    // setBanner rebinds.
    super(_bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.buttonView = buttonView;
    this.imageView = imageView;
    this.overlayView = overlayView;
    this.accentView = accentView;
    this.bannerTextView = bannerTextView;
    this.timerView = timerView;
    this.titleView = titleView;
  }

  public abstract void setBanner(@Nullable GeneralLines.RetentionUserBanner banner);

  public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

  @Nullable
  public GeneralLines.RetentionUserBanner getBanner() {
    return mBanner;
  }

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }
}
