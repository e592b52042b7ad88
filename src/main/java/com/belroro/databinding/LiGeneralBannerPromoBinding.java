/*
 * Declares the typed binding for a promo banner list item: four views from the layout and three
 * bindable values, namely a click listener, a banner entity and a text. The subclass implements
 * the three setters, while the getters only return the stored fields. The static inflate builds
 * the concrete binding for the li_general_banner_promo layout.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.GeneralBannerEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import androidx.media3.ui.PlayerView;

public abstract class LiGeneralBannerPromoBinding extends ViewDataBinding {
  /**
   * icon is the only view field that may be null, so code that touches it must check it first.
   */
  @Nullable
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final AppCompatImageView badge;

  @Bindable
  public OnItemClickListenerBinding mListener;

  @Bindable
  public GeneralBannerEntity mBanner;

  @Bindable
  public String mText;

  public LiGeneralBannerPromoBinding(Object _bindingComponent, View _root,
      AppCompatImageView icon, TextView title, PlayerView player, AppCompatImageView badge) {
    // Zero local observable slots, so this binding registers no observed fields of its own.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.title = title;
    this.player = player;
    this.badge = badge;
  }

  public abstract void setListener(@Nullable OnItemClickListenerBinding listener);

  public abstract void setBanner(@Nullable GeneralBannerEntity banner);

  public abstract void setText(@Nullable String text);

  @Nullable
  public OnItemClickListenerBinding getListener() {
    return mListener;
  }

  @Nullable
  public GeneralBannerEntity getBanner() {
    return mBanner;
  }

  @Nullable
  public String getText() {
    return mText;
  }

    /** Inflates li_general_banner_promo and binds it. */
    @NonNull
    public static LiGeneralBannerPromoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters and the caller adds the view.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_banner_promo, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
