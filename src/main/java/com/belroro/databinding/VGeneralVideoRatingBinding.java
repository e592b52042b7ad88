/*
 * Abstract data binding for a video rating layout that holds three included bindings (like, review
 * and root) and one bindable RatingView. The subclass's setRating() stores the rating and pushes
 * it into the includes, and getRating() returns the last value stored. inflate() builds the layout
 * through ViewDataBinding with the default binding component.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.widget.RatingView;

public abstract class VGeneralVideoRatingBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final VGeneralVideoRatingLikeBinding likeBinding;

  @NonNull
  public final VGeneralVideoRatingReviewBinding reviewBinding;

  @NonNull
  public final VGeneralVideoRatingRootBinding rootBinding;

  @Bindable
  public RatingView mRating;

  public VGeneralVideoRatingBinding(DataBindingComponent _bindingComponent, View _root,
      VGeneralVideoRatingLikeBinding likeBinding, VGeneralVideoRatingReviewBinding reviewBinding,
      VGeneralVideoRatingRootBinding rootBinding) {
    // Three local observed fields: the implementation's onFieldChange() uses ids 0, 1 and 2 for
    // the like, root and review includes.
    super(_bindingComponent, _root, 3);
    this.likeBinding = likeBinding;
    this.reviewBinding = reviewBinding;
    this.rootBinding = rootBinding;
  }

  public abstract void setRating(@Nullable RatingView rating);

  @Nullable
  public RatingView getRating() {
    return mRating;
  }

  /** Inflates v_general_video_rating and binds it. */
  @NonNull
  public static VGeneralVideoRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.v_general_video_rating, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
