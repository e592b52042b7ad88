/*
 * Declares the binding for one video season row: a VideoSeasonHolder and a Video as bindable
 * inputs, plus title, subtitle and footer texts and an episodes RecyclerView exposed by name.
 * Subclasses implement the setters, and inflate builds a binding for the li_video_season layout.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.video.seasons.VideoSeasonHolder;
import com.belroro.repositories.models.Video;

public abstract class LiVideoSeasonBinding extends ViewDataBinding {
   @Bindable
   public VideoSeasonHolder mHolder;

   @Bindable
   public Video mVideo;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final RecyclerView episodesList;

   @NonNull
   public final TextView footerText;

   public LiVideoSeasonBinding(DataBindingComponent _bindingComponent, View _root,
       TextView titleText, TextView subtitleText, RecyclerView episodesList, TextView footerText) {
     // Zero means no observable fields are tracked.
     super(_bindingComponent, _root, 0);
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.episodesList = episodesList;
     this.footerText = footerText;
   }

   @NonNull
   public static LiVideoSeasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
       boolean attachToRoot) {
     // Uses the default DataBindingComponent for binding adapters.
     return inflateInternal(inflater, com.belroro.R.layout.li_video_season, root, attachToRoot,
         DataBindingUtil.getDefaultComponent());
   }

   public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

   public abstract void setVideo(@Nullable Video video);
 
  /**
   * Returns the VideoSeasonHolder through the wider OnItemClickListenerBinding type that setHolder
   * accepts.
   */
  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return mHolder;
  }

  @Nullable
  public Video getVideo() {
    return mVideo;
  }
}
