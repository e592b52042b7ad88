/*
 * Pushes an episode row's data into its views. Each typed setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits and
 * refreshes only the views whose inputs changed. The episode drives the thumbnail, title, progress
 * and the visibility of progress bar and download icon. The hidden flag and the episode drive the
 * subtitle, and the download item and can-download flag drive the icon. The holder becomes the
 * click listener of both the row and the icon's menu. Setters and binding share the flags, so
 * every read or write of them happens under this object's lock.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.DownloadItem;
import com.belroro.repositories.models.Episode;
import com.belroro.repositories.models.EpisodeState;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.DownloadStateIconView;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Binds one series episode row. Dirty bits: 0x1 episode, 0x2 download item, 0x4 can download, 0x8
 * holder, 0x10 original title hidden, 0x20 full rebind.
 */
public class LiVideoSeriesBindingImpl extends LiVideoSeriesBinding {
    // listeners
    public OnClickListenerImpl mHolderOnClickListener;
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into a six-slot array, with slot 0 for the root and slots 1 to 5 for
     * the views handed to the superclass, then passes it to the private constructor.
     */
    public LiVideoSeriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private LiVideoSeriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each mapped slot to its view type in the order the superclass constructor takes
        // them: thumbnail, title, subtitle, download icon, progress bar.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (DownloadStateIconView) bindings[5]
            , (ProgressBar) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // The layout tags that mapBindings reads to find these views are no longer needed once the
        // views are mapped, so each one is cleared.
        this.thumbnail.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.downloadIcon.setTag(null);
        // Links the root view to this binding, so the data binding library can find the binding
        // from the view.
        setRootTag(root);
        // Replaces the all-ones starting value with the full-rebind bit 0x20 and schedules the
        // first pass; every block in executeBindings tests 0x20, so that pass fills all the views.
        invalidateAll();
    }

    @Override
    public final void setEpisode(@Nullable Episode episode) {
        // The value is stored before the bit is set, so the pass that the bit triggers reads the
        // new episode.
        this.mEpisode = episode;
        synchronized(this) {
            // Only the bit is written under the lock; OR keeps bits that other setters set and
            // that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setDownloadItem(@Nullable DownloadItem downloadItem) {
        this.mDownloadItem = downloadItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setCanDownload(@Nullable Boolean canDownload) {
        // A null here is unboxed to false when the icon is bound.
        this.mCanDownload = canDownload;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        this.mHolder = holder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // A new holder rebinds only the click listeners, through bit 0x8.
        requestRebind();
    }

    @Override
    public final void setOriginalTitleHidden(@Nullable Boolean originalTitleHidden) {
        // A null here counts as false, so the subtitle stays visible.
        this.mOriginalTitleHidden = originalTitleHidden;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through the typed setters only.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads each field once, so every block below uses the same value even if a setter
        // replaces the field during the pass.
        Episode episode = mEpisode;
        DownloadItem downloadItem = mDownloadItem;
        OnItemClickListenerBinding holder = mHolder;
        // Mask 0x21 means the episode changed or a full rebind is due. For example, setHolder
        // alone leaves dirtyFlags at 0x8, and 0x8 & 0x21 is 0, so the thumbnail and title are left
        // as they are.
        if ((dirtyFlags & 0x21L) != 0L) {
            VideoAssets assets = episode != null ? episode.getAssets() : null;
            EpisodeState state = episode != null ? episode.getState() : null;
            // A null episode counts as unpublished, which hides both the progress bar and the
            // download icon below.
            boolean videoPublished = episode != null && episode.getVideoPublished();
            AppCompatImageView thumbnail = this.thumbnail;
            // The freeze frame is null when the episode or its assets are missing, and the last
            // argument is false when there is no episode.
            BindingAdapters.loadImage(thumbnail, assets != null ? assets.getFreezeFrame() : null, 0.0F,
                AppCompatResources.getDrawable(thumbnail.getContext(), 2131230875), null,
                episode != null && episode.isEmpty());
            TextViewBindingAdapter.setText(this.titleView, episode != null ? episode.getTitle() : null);
            // Progress falls back to 0 when the episode or its state is missing.
            this.progressBar.setProgress(state != null ? state.getProgressPercent() : 0);
            BindingAdapters.setVisible(this.progressBar, videoPublished);
            BindingAdapters.setVisible(this.downloadIcon, videoPublished);
        }
        // Mask 0x31 joins the episode, the hidden flag and a full rebind, because the subtitle
        // text comes from the episode while its visibility comes from the flag.
        if ((dirtyFlags & 0x31L) != 0L) {
            // The original title shows unless the row hides it.
            TextViewBindingAdapter.setText(this.subtitleView, episode != null ? episode.getOriginalTitle() : null);
            // safeUnbox turns a null flag into false, so the subtitle shows until the flag is set
            // to true.
            BindingAdapters.setVisible(this.subtitleView, !ViewDataBinding.safeUnbox(mOriginalTitleHidden));
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // A null can-download value is unboxed to false.
            this.downloadIcon.setCanDownload(ViewDataBinding.safeUnbox(mCanDownload));
        }
        // With no download item the state setter is skipped, so the icon keeps the state it last
        // received.
        if ((dirtyFlags & 0x22L) != 0L && downloadItem != null) {
            this.downloadIcon.setDownloadState(downloadItem);
        }
        // Mask 0x28 means the holder changed or a full rebind is due.
        if ((dirtyFlags & 0x28L) != 0L) {
            OnClickListenerImpl listener = null;
            // One listener object is kept and pointed at the current holder instead of being
            // created on each rebind; with a null holder the listener stays null, and null is
            // passed to both the row and the icon menu.
            if (holder != null) {
                listener = mHolderOnClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    mHolderOnClickListener = listener;
                }
                listener.value = holder;
            }
            this.getRoot().setOnClickListener(listener);
            this.downloadIcon.setOnMenuClick(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, means a rebind is still owed.
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 alone selects every block, so other pending bits add
            // nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * executeBindings sets this to the current holder before the listener is attached, so it
         * is non-null whenever this listener is installed.
         */
        public OnItemClickListenerBinding value;

        @Override
        public final void onClick(View view) {
            // Forwards the clicked view to the holder.
            value.onClick(view);
        }
    }
}
