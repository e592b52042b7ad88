/*
 * Abstract base binding for the promo episodes item layout. It exposes its MaterialCardView and
 * the bindable item and holder. Implementations provide setListener and setItem, and inflate
 * creates the concrete binding through the default DataBindingComponent.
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

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.episodes.GeneralPromoEpisodesItemHolder;
import com.belroro.repositories.models.GeneralPromoEpisodesItem;
import com.google.android.material.card.MaterialCardView;

public abstract class LiGeneralPromoEpisodesItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @Bindable
    public GeneralPromoEpisodesItem item;
    @Bindable
    public GeneralPromoEpisodesItemHolder holder;

    public LiGeneralPromoEpisodesItemBinding(DataBindingComponent component, View view, MaterialCardView cardView) {
        // The 0 means this layout tracks no local observable fields.
        super(component, view, 0);
        this.cardView = cardView;
    }

    /**
     * Accepts the general listener type, while the stored holder field is typed
     * GeneralPromoEpisodesItemHolder.
     */
    public abstract void setListener(@Nullable OnItemClickListenerBinding holder);

    public abstract void setItem(@Nullable GeneralPromoEpisodesItem item);

  @Nullable
  public OnItemClickListenerBinding getListener() {
    return holder;
  }

  @Nullable
  protected GeneralPromoEpisodesItem mItem;

  @Nullable
  public GeneralPromoEpisodesItem getItem() {
    return item;
  }

    /** Inflates li_general_promo_episodes_item and binds it. */
    @NonNull
    public static LiGeneralPromoEpisodesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the item layout; with attachToRoot false, root only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_episodes_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
