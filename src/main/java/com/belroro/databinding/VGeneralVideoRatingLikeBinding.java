/*
 * Abstract like/dislike binding holding the two label views and a bindable RatingView; subclasses
 * implement setRating(), and getRating() returns the stored value.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.widget.RatingView;

public abstract class VGeneralVideoRatingLikeBinding extends ViewDataBinding {
  @NonNull
  public final TextView dislikeLabel;

  @NonNull
  public final TextView likeLabel;

  @Bindable
  public RatingView mRating;

  public VGeneralVideoRatingLikeBinding(DataBindingComponent _bindingComponent, View _root,
      TextView dislikeLabel, TextView likeLabel) {
    // Zero observed fields, so onFieldChange() has nothing to route.
    super(_bindingComponent, _root, 0);
    this.dislikeLabel = dislikeLabel;
    this.likeLabel = likeLabel;
  }

  /**
   * Implementations keep the value for click handling; the labels' text is not bound to it.
   */
  public abstract void setRating(@Nullable RatingView rating);

  @Nullable
  public RatingView getRating() {
    return mRating;
  }
}
