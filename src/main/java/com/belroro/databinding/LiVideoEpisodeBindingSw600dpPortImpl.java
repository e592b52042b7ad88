/*
 * Binds one video episode row to the views of its own layout variant, with the same rules as
 * LiVideoEpisodeBindingImpl. Setters store a value, set a dirty bit and request a rebind;
 * executeBindings then applies only the changed parts. The bits are 0x1 episode, 0x2 downloaded,
 * 0x4 playing, 0x8 position, 0x10 download item and 0x20 holder, with 0x40 for a full refresh. The
 * description, overlay and download menu report clicks to the holder through one shared listener.
 */
package com.belroro.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.video.seasons.VideoEpisodeHolder;
import com.belroro.repositories.models.DownloadItem;
import com.belroro.repositories.models.Episode;
import com.belroro.repositories.models.EpisodeState;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.DownloadStateIconView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingConverters;

public class LiVideoEpisodeBindingSw600dpPortImpl extends LiVideoEpisodeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // listeners
    public OnClickListenerImpl mHolderOnClickAndroidViewViewOnClickListener;
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatImageView mboundView2;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView9;

    static {
        sViewsWithIds.put(R.id.progressLayout, 12);
        sViewsWithIds.put(R.id.gradientBottom, 13);
    }

    public LiVideoEpisodeBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen view slots (0 to 13) are collected from the root into one array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private LiVideoEpisodeBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views the base class exposes are handed up; the other bound views are kept in the
        // mboundView fields.
        super(bindingComponent, root
            , (TextView) bindings[11]
            , (AppCompatImageView) bindings[1]
            , (View) bindings[6]
            , (TextView) bindings[8]
            , (DownloadStateIconView) bindings[10]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[3]
            );
        // Removes the tag data binding placed on each view to locate it during mapping.
        this.descriptionView.setTag(null);
        this.thumbnail.setTag(null);
        this.overlay.setTag(null);
        this.subtitleView.setTag(null);
        this.downloadIcon.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        // Registers this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Ensures one full pass runs even if no value is ever set.
        invalidateAll();
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // Any holder type other than VideoEpisodeHolder fails the cast here, before a dirty bit is
        // set.
        this.mHolder = (VideoEpisodeHolder) holder;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers are told the holder property changed, then a rebind is queued.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setEpisode(@Nullable Episode episode) {
        this.mEpisode = episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Taking the flags and zeroing them in one locked step means a value set mid-pass sets a
        // new bit and causes another pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Episode episode = mEpisode;
        Boolean downloaded = mDownloaded;
        Boolean playing = mPlaying;
        Integer position = mPosition;
        DownloadItem downloadItem = mDownloadItem;
        VideoEpisodeHolder holder = (VideoEpisodeHolder) mHolder;
        // The episode block runs for an episode change or a full refresh; otherwise its values
        // keep defaults that are not applied.
        long episodeDirty = dirtyFlags & 0x41L;
        int progressPercent;
        String durationText;
        Drawable completedDrawable;
        boolean empty;
        String freezeFrame;
        boolean videoPublished;
        boolean publishedAndNotCompleted;
        String shortDescription;
        String simpleDate;
        String title;
        String originalTitle;
        if (episodeDirty != 0L) {
            VideoAssets assets;
            EpisodeState state;
            double duration;
            // Without an episode every field falls back to null, false or 0, which blanks the row
            // instead of leaving stale text.
            if (episode != null) {
                assets = episode.getAssets();
                videoPublished = episode.getVideoPublished();
                publishedAndNotCompleted = episode.isPublishedAndNotCompleted();
                shortDescription = episode.getShortDescription();
                duration = episode.getDuration();
                state = episode.getState();
                simpleDate = episode.getSimpleDate();
                title = episode.getTitle();
                originalTitle = episode.getOriginalTitle();
                empty = episode.isEmpty();
            } else {
                duration = 0.0;
                empty = false;
                assets = null;
                videoPublished = false;
                publishedAndNotCompleted = false;
                shortDescription = null;
                state = null;
                simpleDate = null;
                title = null;
                originalTitle = null;
            }
            // The thumbnail path is null when either the episode or its assets are missing.
            freezeFrame = assets != null ? assets.getFreezeFrame() : null;
            boolean completed;
            if (state != null) {
                progressPercent = state.getProgressPercent();
                completed = state.isCompleted();
            } else {
                progressPercent = 0;
                completed = false;
            }
            if (episodeDirty != 0L) {
                dirtyFlags |= completed ? 1024L : 512L;
            }
            // Built from both the progress percent and the duration, so it changes when either
            // does.
            durationText = BindingConverters.formatRemainingDuration(progressPercent, duration);
            // icon differs for completed and not completed episodes
            completedDrawable = AppCompatResources.getDrawable(mboundView2.getContext(), completed ? 2131231523 : 2131231486);
        } else {
            // Never shown, since the view writes that would use these values run only under the
            // same mask.
            videoPublished = false;
            progressPercent = 0;
            durationText = null;
            completedDrawable = null;
            publishedAndNotCompleted = false;
            shortDescription = null;
            freezeFrame = null;
            empty = false;
            simpleDate = null;
            title = null;
            originalTitle = null;
        }
        // Description length follows the downloaded flag: true allows 100 lines, false or null
        // allows 3.
        long downloadedDirty = dirtyFlags & 0x42L;
        int maxLines;
        if (downloadedDirty != 0L) {
            boolean downloadedValue = ViewDataBinding.safeUnbox(downloaded);
            if (downloadedDirty != 0L) {
                dirtyFlags |= downloadedValue ? 256L : 128L;
            }
            maxLines = downloadedValue ? 100 : 3;
        } else {
            // A placeholder that is not applied, because the line limit is set only when 0x42
            // matches.
            maxLines = 0;
        }
        long playingDirty = dirtyFlags & 0x44L;
        // The playing value drives setCanDownload; a null value becomes false.
        boolean canDownload = playingDirty != 0L ? ViewDataBinding.safeUnbox(playing) : false;
        long positionDirty = dirtyFlags & 0x48L;
        // A zero-based position is shown one-based, so 2 is shown as "3"; a null position shows
        // "1".
        String positionText = positionDirty != 0L ? String.valueOf(ViewDataBinding.safeUnbox(position) + 1) : null;
        long downloadItemDirty = dirtyFlags & 0x50L;
        long holderDirty = dirtyFlags & 0x60L;
        OnClickListenerImpl listener;
        // A null holder leaves the listener null, and setting it clears click handling on the
        // three views.
        if (holderDirty != 0L && holder != null) {
            listener = mHolderOnClickAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mHolderOnClickAndroidViewViewOnClickListener = listener;
            }
            // Reusing one instance per binding keeps recycled rows from allocating a listener on
            // each pass.
            listener.value = holder;
        } else {
            listener = null;
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            this.descriptionView.setMaxLines(maxLines);
        }
        // Description, overlay and download menu share one listener that forwards the clicked view
        // to the holder.
        if (holderDirty != 0L) {
            this.descriptionView.setOnClickListener(listener);
            this.overlay.setOnClickListener(listener);
            this.downloadIcon.setOnMenuClick(listener);
        }
        // The published flag controls the overlay's enabled state and the visibility of the
        // completed icon, download icon and progress bar; the remaining-time text shows only when
        // the episode is published and not completed.
        if ((dirtyFlags & 0x41L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, shortDescription);
            AppCompatImageView thumbnail = this.thumbnail;
            BindingAdapters.loadImage(thumbnail, freezeFrame, 0.0F, AppCompatResources.getDrawable(thumbnail.getContext(), 2131230875), null, empty);
            this.overlay.setEnabled(videoPublished);
            TextViewBindingAdapter.setText(this.subtitleView, originalTitle);
            BindingAdapters.setVisible(this.downloadIcon, videoPublished);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.mboundView2.setImageDrawable(completedDrawable);
            BindingAdapters.setVisible(this.mboundView2, videoPublished);
            TextViewBindingAdapter.setText(this.mboundView5, durationText);
            BindingAdapters.setVisible(this.mboundView5, publishedAndNotCompleted);
            TextViewBindingAdapter.setText(this.mboundView9, simpleDate);
            this.progressBar.setProgress(progressPercent);
            BindingAdapters.setVisible(this.progressBar, videoPublished);
        }
        if (playingDirty != 0L) {
            this.downloadIcon.setCanDownload(canDownload);
        }
        if (downloadItemDirty != 0L) {
            // The icon receives the download item unchanged, including null.
            this.downloadIcon.setDownloadState(downloadItem);
        }
        if (positionDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, positionText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means the views may be out of date.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only 0x40 is needed, since it is part of every mask and so refreshes all views.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never needs a rebind.
        return false;
    }

    @Override
    public final void setPlaying(@Nullable Boolean playing) {
        this.mPlaying = playing;
        synchronized(this) {
            // Only the download icon's canDownload state depends on bit 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setDownloadItem(@Nullable DownloadItem downloadItem) {
        this.mDownloadItem = downloadItem;
        synchronized(this) {
            // Only the download icon's state depends on bit 0x10.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setDownloaded(@Nullable Boolean downloaded) {
        this.mDownloaded = downloaded;
        synchronized(this) {
            // Only the description's max line count depends on bit 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Filled in by executeBindings with the current holder; onClick passes the tapped view to
         * it.
         */
        public VideoEpisodeHolder value;

        @Override
        public final void onClick(View view) {
            value.onClick(view);
        }
    }
}
