/*
 * Declares the binding for the player's episode list item. It keeps the title view and three
 * bindable values that the layout reads: the selected flag, the episode and the click holder.
 * Their setters are left abstract, so the implementation marks each change dirty and schedules a
 * rebind.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.player.PlayerVideoEpisodeHolder;
import com.belroro.repositories.models.Episode;

public abstract class LiPlayerEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  public Boolean selected;

  @Bindable
  public Episode episode;

  @Bindable
  public PlayerVideoEpisodeHolder holder;

  public LiPlayerEpisodeBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView) {
    // The 0 is the number of observable fields the binding watches, so no field change callbacks
    // are registered.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setEpisode(@Nullable Episode episode);

  /**
   * Takes the general click interface, but the implementation casts it to
   * PlayerVideoEpisodeHolder.
   */
  public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

  @Nullable
  protected Boolean mSelected;

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  @Nullable
  protected Episode mEpisode;

  @Nullable
  public Episode getEpisode() {
    return episode;
  }

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return holder;
  }

  /** Inflates li_player_episode and binds it. */
  @androidx.annotation.NonNull
  public static LiPlayerEpisodeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_player_episode, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
