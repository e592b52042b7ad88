/*
 * Binds one video episode row to its views. Each setter stores its value, sets its own bit in
 * mDirtyFlags and asks for a rebind; executeBindings later reads and clears those bits and updates
 * only the views tied to the bits that were set. The bits are 0x1 episode, 0x2 downloaded, 0x4
 * playing, 0x8 position, 0x10 download item and 0x20 holder. Bit 0x40 asks for a full refresh, and
 * every mask tested in executeBindings includes it. Clicks on the description, overlay and
 * download menu all reach the holder through one reused OnClickListenerImpl.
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

public class LiVideoEpisodeBindingImpl extends LiVideoEpisodeBinding  {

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

    public LiVideoEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 14 views, so mapBindings fills an array of that size (indices 0 to 13)
        // starting from the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private LiVideoEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views passed up are the ones the base binding exposes by name; the remaining bound
        // views become the mboundView fields below.
        super(bindingComponent, root
            , (TextView) bindings[11]
            , (AppCompatImageView) bindings[1]
            , (View) bindings[6]
            , (TextView) bindings[8]
            , (DownloadStateIconView) bindings[10]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[3]
            );
        // Clearing each tag removes the marker data binding used to find the view, so no view
        // keeps a leftover tag.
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
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Queues a first full pass, so every view is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // The cast throws ClassCastException for any holder that is not a VideoEpisodeHolder, and
        // it does so before any dirty bit is set.
        this.mHolder = (VideoEpisodeHolder) holder;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding get a change event for the holder property before the rebind
        // runs.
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
        // Flags are copied and reset under the lock. A setter that runs during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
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
        // Non-zero when the episode changed or a full refresh was asked for; the episode-derived
        // values below are computed only in that case.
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
            // A null episode falls through to defaults: null texts, progress 0 and not completed.
            // The row is therefore cleared rather than keeping the previous episode's data.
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
            // A missing episode and missing assets both give the thumbnail a null image path.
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
            // The remaining-time text depends on both the progress percent and the total duration,
            // so a change to either one alters it.
            durationText = BindingConverters.formatRemainingDuration(progressPercent, duration);
            // icon differs for completed and not completed episodes
            completedDrawable = AppCompatResources.getDrawable(mboundView2.getContext(), completed ? 2131231523 : 2131231486);
        } else {
            // These defaults never reach a view, because every update that reads them is guarded
            // by the same 0x41 mask.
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
        // Downloaded rows show more of the description: true gives 100 max lines, while false or
        // null gives 3, since safeUnbox turns null into false.
        long downloadedDirty = dirtyFlags & 0x42L;
        int maxLines;
        if (downloadedDirty != 0L) {
            boolean downloadedValue = ViewDataBinding.safeUnbox(downloaded);
            if (downloadedDirty != 0L) {
                dirtyFlags |= downloadedValue ? 256L : 128L;
            }
            maxLines = downloadedValue ? 100 : 3;
        } else {
            // Placeholder only; setMaxLines runs under the same mask, so 0 is never applied.
            maxLines = 0;
        }
        long playingDirty = dirtyFlags & 0x44L;
        // The playing flag is what feeds setCanDownload; a null value unboxes to false.
        boolean canDownload = playingDirty != 0L ? ViewDataBinding.safeUnbox(playing) : false;
        long positionDirty = dirtyFlags & 0x48L;
        // The position is stored zero-based and shown one-based: 0 shows "1" and 4 shows "5". A
        // null position unboxes to 0 and also shows "1".
        String positionText = positionDirty != 0L ? String.valueOf(ViewDataBinding.safeUnbox(position) + 1) : null;
        long downloadItemDirty = dirtyFlags & 0x50L;
        long holderDirty = dirtyFlags & 0x60L;
        OnClickListenerImpl listener;
        // With a null holder the listener stays null and is still set on all three views, which
        // removes their click handling.
        if (holderDirty != 0L && holder != null) {
            listener = mHolderOnClickAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mHolderOnClickAndroidViewViewOnClickListener = listener;
            }
            // Retargeting the existing instance avoids creating a new listener object on every
            // rebind of a recycled row.
            listener.value = holder;
        } else {
            listener = null;
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            this.descriptionView.setMaxLines(maxLines);
        }
        if (holderDirty != 0L) {
            // The three targets share one listener, which passes the clicked view on to the
            // holder.
            this.descriptionView.setOnClickListener(listener);
            this.overlay.setOnClickListener(listener);
            this.downloadIcon.setOnMenuClick(listener);
        }
        // All episode-driven views refresh together. The completed icon, download icon and
        // progress bar are visible only for published videos, the overlay is enabled only then,
        // and the remaining-time text also needs the episode to be not completed.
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
            // The download item, null or not, is handed to the icon unchanged.
            this.downloadIcon.setDownloadState(downloadItem);
        }
        if (positionDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, positionText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a pass is still owed.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because 0x40 alone matches every mask in
            // executeBindings and so refreshes every view.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor registers zero observable fields, so there are never field changes
        // to react to.
        return false;
    }

    @Override
    public final void setPlaying(@Nullable Boolean playing) {
        this.mPlaying = playing;
        synchronized(this) {
            // Bit 0x4 refreshes only the download icon's canDownload state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setDownloadItem(@Nullable DownloadItem downloadItem) {
        this.mDownloadItem = downloadItem;
        synchronized(this) {
            // Bit 0x10 refreshes only the download icon's state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setDownloaded(@Nullable Boolean downloaded) {
        this.mDownloaded = downloaded;
        synchronized(this) {
            // Bit 0x2 changes only the description's line limit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached to any view; onClick forwards the
         * tapped view to it.
         */
        public VideoEpisodeHolder value;

        @Override
        public final void onClick(View view) {
            value.onClick(view);
        }
    }
}
