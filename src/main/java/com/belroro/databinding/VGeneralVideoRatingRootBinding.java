/*
 * Abstract binding for a layout with cancel and send TextViews and a RatingView variable.
 * Subclasses implement setRatingView and the update logic, and getRatingView returns the stored
 * field.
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

public abstract class VGeneralVideoRatingRootBinding extends ViewDataBinding {

  /**
   * Read by subclasses at click time; set only through setRatingView.
   */
  @Bindable
  public RatingView mRatingView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView sendButton;

  public VGeneralVideoRatingRootBinding(DataBindingComponent _bindingComponent, View _root,
      TextView cancelButton, TextView sendButton) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.sendButton = sendButton;
  }

  public abstract void setRatingView(@Nullable RatingView ratingView);

  @Nullable
  public RatingView getRatingView() {
    return mRatingView;
  }
}
