/*
 * Abstract review binding holding the cancel and send buttons and a bindable RatingView;
 * subclasses implement setRating(), and getRating() returns the stored value.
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

public abstract class VGeneralVideoRatingReviewBinding extends ViewDataBinding {
  @Nullable
  public final TextView cancelButton;

  @NonNull
  public final TextView sendButton;

  @Bindable
  public RatingView mRating;

  public VGeneralVideoRatingReviewBinding(DataBindingComponent _bindingComponent, View _root,
      TextView cancelButton, TextView sendButton) {
    // Two observed fields, matching the message and send-enabled LiveData slots 0 and 1 used by
    // the implementation's onFieldChange().
    super(_bindingComponent, _root, 2);
    this.cancelButton = cancelButton;
    this.sendButton = sendButton;
  }

  public abstract void setRating(@Nullable RatingView rating);

  @Nullable
  public RatingView getRating() {
    return mRating;
  }
}
