/*
 * Declares the abstract data binding for one row in a downloaded-episodes list. The row holds a
 * title, a size label, play and delete icons and a download state icon. Subclasses implement the
 * two setters, which store the download entity and the item click listener that the getters
 * return.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.DownloadEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.watching.download.episodes.DownloadEpisodesHolder;
import com.belroro.widget.DownloadStateIconView;

public abstract class LiDownloadEpisodesBinding extends ViewDataBinding {

   @NonNull
   public final AppCompatImageView deleteIcon;
   @NonNull
   public final AppCompatImageView playIcon;
   @NonNull
   public final TextView titleText;
   /**
    * Public bindable field. The getter below returns mDownloadEntity, not this field.
    */
   @Bindable
   public DownloadEntity downloadEntity;
   @Bindable
   public DownloadEpisodesHolder episodesHolder;
   @NonNull
   public final DownloadStateIconView downloadStateIcon;
   @NonNull
   public final TextView sizeText;


   /**
    * Implemented by the subclass, which stores the value in mDownloadEntity and schedules binding.
    */
   public abstract void setDownloadEntity(@Nullable DownloadEntity downloadEntity);

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding listener);

    public LiDownloadEpisodesBinding(DataBindingComponent component, View view, AppCompatImageView deleteIcon, AppCompatImageView playIcon, TextView titleText, DownloadStateIconView downloadStateIcon, TextView sizeText) {
      // 0 local fields, so this base observes no LiveData or observables itself.
      super(component, view, 0);
      this.deleteIcon = deleteIcon;
      this.playIcon = playIcon;
      this.titleText = titleText;
      this.downloadStateIcon = downloadStateIcon;
      this.sizeText = sizeText;
   }

  /**
   * Backing value for getDownloadEntity. It stays null until setDownloadEntity stores a value.
   */
  @Nullable
  protected DownloadEntity mDownloadEntity;

  @Nullable
  public DownloadEntity getDownloadEntity() {
    return mDownloadEntity;
  }

  @Nullable
  protected OnItemClickListenerBinding mItemClickListener;

  /**
   * Returns the listener stored by the subclass's setItemClickListener, or null when none has been
   * set.
   */
  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }
}
