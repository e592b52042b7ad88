/*
 * Declares the binding for the episode row in a video's episode list. It holds seven views from
 * the layout (title, thumbnail, overlay, subtitle, download state icon, description and progress
 * bar) and six bindable inputs: download item, playing and downloaded flags, episode, click holder
 * and position. The setters are abstract and the getters return the protected fields, so a value
 * shows through a getter only once a concrete setter stores it there.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.DownloadItem;
import com.belroro.repositories.models.Episode;
import com.belroro.widget.DownloadStateIconView;

public abstract class LiVideoEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final DownloadStateIconView downloadIcon;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Keeps the views handed in by the concrete binding; the 0 passed up means no observable fields
   * are watched.
   */
  public LiVideoEpisodeBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView, AppCompatImageView thumbnail, View overlay, TextView subtitleView,
      DownloadStateIconView downloadIcon, TextView descriptionView, ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.thumbnail = thumbnail;
    this.overlay = overlay;
    this.subtitleView = subtitleView;
    this.downloadIcon = downloadIcon;
    this.descriptionView = descriptionView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LiVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates li_video_episode with the default binding component and returns the generated
    // binding, attached to root only if attachToRoot is true.
    return inflateInternal(inflater, com.belroro.R.layout.li_video_episode, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public abstract void setDownloadItem(@Nullable DownloadItem downloadItem);

  public abstract void setPlaying(@Nullable Boolean playing);

  public abstract void setEpisode(@Nullable Episode episode);

  public abstract void setDownloaded(@Nullable Boolean downloaded);

  /**
   * Accepts any OnItemClickListenerBinding, and the holder field below is typed as that interface
   * too.
   */
  public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

  public abstract void setPosition(@Nullable Integer position);

  /**
   * Bindable fields get generated BR ids, which notifyPropertyChanged uses to report a change.
   */
  @Bindable
  @Nullable
  protected DownloadItem mDownloadItem;

  @Nullable
  public DownloadItem getDownloadItem() {
    return mDownloadItem;
  }

  @Bindable
  @Nullable
  protected Boolean mPlaying;

  @Nullable
  public Boolean getPlaying() {
    return mPlaying;
  }

  @Bindable
  @Nullable
  protected Episode mEpisode;

  @Nullable
  public Episode getEpisode() {
    return mEpisode;
  }

  @Bindable
  @Nullable
  protected Boolean mDownloaded;

  @Nullable
  public Boolean getDownloaded() {
    return mDownloaded;
  }

  @Bindable
  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return mHolder;
  }

  @Bindable
  @Nullable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
