/*
 * Declares the two views of li_general_promo_seasons_cover, a ComposeView and a cover image, and
 * the holder and item variables a subclass binds into them. The two abstract setters are left to
 * the subclass. getItemClickListener returns the holder field, typed as
 * GeneralPromoSeasonsCoverHolder, and getItem returns the item field.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.seasons.GeneralPromoSeasonsCoverHolder;
import com.belroro.repositories.models.GeneralPromoSeasonsItem;

public abstract class LiGeneralPromoSeasonsCoverBinding extends ViewDataBinding {

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

    public abstract void setItem(@Nullable GeneralPromoSeasonsItem item);

    @Bindable
    public GeneralPromoSeasonsCoverHolder holder;
    @Bindable
    public GeneralPromoSeasonsItem item;

    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final AppCompatImageView coverImageView;

    /**
     * Both views are required here; 0 observable local fields means changes inside the item are
     * not tracked, so it must be set again to refresh the views.
     */
    public LiGeneralPromoSeasonsCoverBinding(DataBindingComponent _bindingComponent, View _root, ComposeView composeView, AppCompatImageView coverImageView) {
        super(_bindingComponent, _root, 0);
        this.composeView = composeView;
        this.coverImageView = coverImageView;
    }

  @Nullable
  protected OnItemClickListenerBinding mItemClickListener;

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return holder;
  }

  @Nullable
  protected GeneralPromoSeasonsItem mItem;

  @Nullable
  public GeneralPromoSeasonsItem getItem() {
    return item;
  }

  /** Inflates li_general_promo_seasons_cover and binds it. */
  @androidx.annotation.NonNull
  public static LiGeneralPromoSeasonsCoverBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal picks the binding class for this layout id through the default component;
    // with a null root and attachToRoot false, the caller adds the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_seasons_cover, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
