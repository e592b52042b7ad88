/*
 * Declares the binding for the li_general_promo_seasons_item layout: an image view plus bindable
 * holder and item variables. Abstract setters are left for an implementation class to fill in. A
 * static inflate() builds the binding through the default DataBindingComponent.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.seasons.GeneralPromoSeasonsItemHolder;
import com.belroro.repositories.models.GeneralPromoSeasonsItem;

public abstract class LiGeneralPromoSeasonsItemBinding extends ViewDataBinding {
    // Variables
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @Bindable
    public GeneralPromoSeasonsItemHolder holder;
    @Bindable
    public GeneralPromoSeasonsItem item;


    // Constructor
    public LiGeneralPromoSeasonsItemBinding(DataBindingComponent component, View view, AppCompatImageView appCompatImageViewuint) {
        // Passing 0 as the local field count means no observable fields are tracked. Changes
        // inside item or holder reach the views only when the setter is called again.
        super(component, view, 0);

        imageView = appCompatImageViewuint;
    }


    // Setter of Variables

    public abstract void setItem(@androidx.annotation.Nullable GeneralPromoSeasonsItem item);

    /**
     * This setter takes the general listener type while the holder field is a
     * GeneralPromoSeasonsItemHolder, so implementations must cast it.
     */
    public abstract void setHolder(@androidx.annotation.Nullable OnItemClickListenerBinding clickListener);

  /** Inflates li_general_promo_seasons_item and binds it. */
  @androidx.annotation.NonNull
  public static LiGeneralPromoSeasonsItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_seasons_item, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
