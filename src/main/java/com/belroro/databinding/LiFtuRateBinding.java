/*
 * Abstract binding for the rate item with one bindable video, shared by two layout variants. Both
 * view fields may be null because a variant can pass null for them. inflate builds the binding for
 * the rate layout with the default component.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.repositories.models.CatalogueVideo;

public abstract class LiFtuRateBinding extends ViewDataBinding {

  @Nullable
  public final AppCompatImageView posterView;

  @Nullable
  public final TextView titleView;

  @Bindable
  public CatalogueVideo mVideo;

  /**
   * Title comes before poster in this parameter list, and subclasses must match that order.
   */
  public LiFtuRateBinding(View _root, TextView titleView, AppCompatImageView posterView,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.posterView = posterView;
    this.titleView = titleView;
  }

  public abstract void setVideo(@Nullable CatalogueVideo video);

  @Nullable
  public CatalogueVideo getVideo() {
    return mVideo;
  }

  /** Inflates li_ftu_rate and binds it. */
  @androidx.annotation.NonNull
  public static LiFtuRateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_ftu_rate, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
