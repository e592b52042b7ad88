/*
 * Abstract base binding for the promo episodes cover layout. It holds the poster image,
 * ComposeView, frame and material card views, plus the bindable item and holder that
 * implementations fill in. Subclasses implement setHolder and setItem. inflate builds the concrete
 * binding for the cover layout through the default DataBindingComponent.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.episodes.GeneralPromoEpisodesCoverHolder;
import com.belroro.repositories.models.GeneralPromoEpisodesItem;
import com.google.android.material.card.MaterialCardView;

public abstract class LiGeneralPromoEpisodesCoverBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final MaterialCardView cardView;
    @Bindable
    public GeneralPromoEpisodesCoverHolder holder;
    @Bindable
    public GeneralPromoEpisodesItem item;
    @NonNull
    public final AppCompatImageView posterView;
    @NonNull
    public final ComposeView composeView;

    public LiGeneralPromoEpisodesCoverBinding(DataBindingComponent component, View view, AppCompatImageView posterView,
            ComposeView composeView, FrameLayout frame, MaterialCardView cardView) {
        // The 0 means no local observable fields are tracked for this layout.
        super(component, view, 0);
        this.posterView = posterView;
        this.composeView = composeView;
        this.frame = frame;
        this.cardView = cardView;
    }

    /**
     * Takes the general listener type; the implementation shown casts it to
     * GeneralPromoEpisodesCoverHolder, so a non-null holder of another type throws
     * ClassCastException.
     */
    public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

    public abstract void setItem(@Nullable GeneralPromoEpisodesItem item);

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return (OnItemClickListenerBinding) holder;
  }

  @Nullable
  protected GeneralPromoEpisodesItem mItem;

  /**
   * Returns the item field assigned by setItem, which is null before the first call.
   */
  @Nullable
  public GeneralPromoEpisodesItem getItem() {
    return item;
  }

    /** Inflates li_general_promo_episodes_cover and binds it. */
    @NonNull
    public static LiGeneralPromoEpisodesCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot false, root only
        // supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_episodes_cover, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
