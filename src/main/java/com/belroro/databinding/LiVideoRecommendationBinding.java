/*
 * Declares the binding for one video recommendation row: a holder and a recommendation as bindable
 * inputs, plus a ComposeView kept by name. Subclasses implement the setters and decide how the
 * values reach the views; inflate builds a binding for the li_video_recommendation layout.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.AbstractHolder;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.Recommendation;

public abstract class LiVideoRecommendationBinding extends ViewDataBinding {
   /**
    * Typed as AbstractHolder, yet getHolder returns it through the wider
    * OnItemClickListenerBinding interface.
    */
   @Bindable
   public AbstractHolder mHolder;

   @Bindable
   public Recommendation mRecommendation;

   @NonNull
   public final ComposeView composeView;

   public LiVideoRecommendationBinding(DataBindingComponent _bindingComponent, View _root,
       ComposeView composeView) {
     // Zero means the binding observes no observable fields.
     super(_bindingComponent, _root, 0);
     this.composeView = composeView;
   }

   public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

   public abstract void setRecommendation(@Nullable Recommendation recommendation);
 
  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return mHolder;
  }

  @Nullable
  public Recommendation getRecommendation() {
    return mRecommendation;
  }

  /** Inflates li_video_recommendation and binds it. */
  @androidx.annotation.NonNull
  public static LiVideoRecommendationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so any binding adapters set up there apply to this
    // row.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_video_recommendation, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
