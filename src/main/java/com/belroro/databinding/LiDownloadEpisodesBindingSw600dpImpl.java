/*
 * Performs, line for line, the same binding as LiDownloadEpisodesBindingImpl, with its own static
 * id table and its own listener classes. A DownloadEntity fills the row's text, poster, progress
 * and visibility, and a DownloadEpisodesHolder provides the handlers. setDownloadEntity sets 0x1,
 * setItemClickListener sets 0x2 and invalidateAll sets 0x4, and each requests a rebind.
 * executeBindings then swaps out the bits under the lock, computes all values and writes only the
 * view groups whose mask (0x5 content, 0x6 listeners, 0x7 click) matches.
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
import com.belroro.entity.DownloadEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.watching.download.episodes.DownloadEpisodesHolder;
import com.belroro.repositories.models.DownloadItem;
import com.belroro.repositories.models.DownloadState;
import com.belroro.widget.DownloadStateIconView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingConverters;

public class LiDownloadEpisodesBindingSw600dpImpl extends LiDownloadEpisodesBinding  {

    /**
     * Maps the view with id eastern to slot 12 of the bindings array; no field here holds that
     * slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eastern, 12);
    }
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final AppCompatImageView mboundView3;
    @NonNull
    public final ProgressBar mboundView4;
    @NonNull
    public final View mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    public OnLongClickListenerImpl mEpisodesHolderOnLongClickAndroidViewViewOnLongClickListener;
    public OnClickListenerImpl mEpisodesHolderOnClickAndroidViewViewOnClickListener;

    public LiDownloadEpisodesBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the array mapBindings fills from root, with valid indices 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private LiDownloadEpisodesBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 2, 9, 10, 11 and 8 as deleteIcon, playIcon, titleText,
        // downloadStateIcon and sizeText; see executeBindings for the value each actually shows.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[9]
            , (TextView) bindings[10]
            , (DownloadStateIconView) bindings[11]
            , (TextView) bindings[8]
            );
        // Tags are cleared after mapBindings has used them to locate each view.
        this.deleteIcon.setTag(null);
        this.playIcon.setTag(null);
        this.titleText.setTag(null);
        this.downloadStateIcon.setTag(null);
        this.sizeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Attaches this binding to root so it can be found from the view.
        setRootTag(root);
        // Called after all view fields are set; it overwrites the all-ones initializer with 0x4
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies the 0x5, 0x6 and 0x7 masks, so replacing pending bits loses
                // no work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means at least one bit that executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding binding) {
        // Only DownloadEpisodesHolder or null is valid; another OnItemClickListenerBinding fails
        // this cast before mDirtyFlags changes.
        this.mItemClickListener = (DownloadEpisodesHolder) binding;
        synchronized(this) {
            // 0x2 reaches the listener block (0x6) and the click block (0x7), but not the
            // view-content block (0x5).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setDownloadEntity(@Nullable DownloadEntity DownloadEntity) {
        // A null entity binds null strings, season text "0", hidden state icon and progress bar,
        // and a non-clickable row.
        this.mDownloadEntity = DownloadEntity;
        synchronized(this) {
            // 0x1 reaches the content block (0x5) and the click block (0x7); the long-click and
            // menu handlers are left as they were.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a rebind comes only from the setters or invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits together means a setter call during this pass is kept for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadEntity downloadEntity = mDownloadEntity;
        DownloadEpisodesHolder episodesHolder = (DownloadEpisodesHolder) mItemClickListener;
        long time;
        OnLongClickListenerImpl longClickListener;
        DownloadItem downloadItem;
        int progressInt;
        int percent;
        Drawable stateDrawable;
        String image;
        boolean completed;
        boolean fileExist;
        String episode;
        boolean mayItem;
        String sizeText;
        String seasonText;
        boolean notDownloaded;
        OnClickListenerImpl clickListener;
        // Each write block below tests a subset of 0x7, so when this is false no view changes.
        if ((dirtyFlags & 0x7L) != 0) {
            // Set by an entity change (0x1) or a full rebind (0x4); a holder-only change leaves
            // the entity values alone.
            long entityDirty = dirtyFlags & 0x5L;
            completed = true;
            if (entityDirty != 0) {
                float progress;
                int seasonId;
                boolean downloaded;
                long download;
                if (downloadEntity != null) {
                    downloadItem = downloadEntity.getDownloadItem();
                    seasonId = downloadEntity.getSeasonNumber();
                    download = downloadEntity.getBytesSize();
                    percent = downloadEntity.getDownloadPercent();
                    time = downloadEntity.getDuration();
                    progress = downloadEntity.getProgressPercent();
                    episode = downloadEntity.getTitle();
                    image = downloadEntity.getPoster();
                    // Example: a PAUSED or null state makes downloaded false, picking the second
                    // drawable id and showing mboundView7.
                    downloaded = downloadEntity.getState() == DownloadState.COMPLETED;
                    mayItem = downloadEntity.isLoading();
                    // Any downloaded byte makes mboundView5 visible.
                    fileExist = downloadEntity.getBytesDownloaded() > 0;
                } else {
                    progress = 0;
                    fileExist = false;
                    episode = null;
                    image = null;
                    download = 0;
                    downloaded = false;
                    time = 0;
                    downloadItem = null;
                    seasonId = 0;
                    percent = 0;
                    mayItem = false;
                }
                if (entityDirty != 0) {
                    dirtyFlags |= downloaded ? 0x10L : 0x8L;
                }
                seasonText = String.valueOf(seasonId);
                // formatSize gets the progress as a double; the ProgressBar gets it truncated,
                // e.g. 99.6 becomes 99.
                double progressDouble = progress;
                sizeText = BindingConverters.formatSize(download, progressDouble);
                progressInt = (int) progressDouble;
                stateDrawable = AppCompatResources.getDrawable(mboundView3.getContext(), downloaded ? 2131231523 : 2131231486);
                notDownloaded = !downloaded;
            } else {
                // Only a holder-only pass lands here, and since the 0x5 block is then skipped
                // these values never reach a view.
                progressInt = 0;
                stateDrawable = null;
                sizeText = null;
                fileExist = false;
                episode = null;
                image = null;
                seasonText = null;
                notDownloaded = false;
                time = 0;
                downloadItem = null;
                percent = 0;
                mayItem = false;
            }
            // Read again here so completed is correct when only 0x2 is set and the entity block
            // was skipped.
            DownloadState state = downloadEntity != null ? downloadEntity.getState() : null;
            if (episodesHolder != null) {
                // The cached listener is reused across passes; only its value field is updated.
                clickListener = mEpisodesHolderOnClickAndroidViewViewOnClickListener;
                if (clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                    mEpisodesHolderOnClickAndroidViewViewOnClickListener = clickListener;
                }
                clickListener.value = episodesHolder;
            } else {
                clickListener = null;
            }
            // Only completed downloads are clickable and show the state icon and progress
            if (state != DownloadState.COMPLETED) {
                completed = false;
            }
            // A null listener here is applied only when the 0x6 block runs, so an entity-only pass
            // keeps the current long-click handler.
            if ((dirtyFlags & 0x6L) != 0 && episodesHolder != null) {
                longClickListener = mEpisodesHolderOnLongClickAndroidViewViewOnLongClickListener;
                if (longClickListener == null) {
                    longClickListener = new OnLongClickListenerImpl();
                    mEpisodesHolderOnLongClickAndroidViewViewOnLongClickListener = longClickListener;
                }
                longClickListener.value = episodesHolder;
            } else {
                longClickListener = null;
            }
        } else {
            // No dirty bits: all write blocks are skipped, so these defaults are never applied.
            percent = 0;
            sizeText = null;
            image = null;
            seasonText = null;
            stateDrawable = null;
            episode = null;
            mayItem = false;
            completed = false;
            progressInt = 0;
            fileExist = false;
            time = 0;
            notDownloaded = false;
            downloadItem = null;
            clickListener = null;
            longClickListener = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            AppCompatImageView deleteIcon = this.deleteIcon;
            // deleteIcon receives the poster string, a size from a dimension resource, a
            // placeholder drawable and the entity's isLoading value.
            BindingAdapters.loadImage(deleteIcon, image, deleteIcon.getResources().getDimension(2131165341),
                    AppCompatResources.getDrawable(this.deleteIcon.getContext(), 2131230875), null, mayItem);
            BindingAdapters.setPercent(this.playIcon, percent);
            BindingAdapters.setTimeText(this.titleText, time);
            this.downloadStateIcon.setDownloadState(downloadItem);
            TextViewBindingAdapter.setText(this.sizeText, episode);
            // Not focusable, with state icon and progress bar hidden, unless the state is
            // COMPLETED.
            this.mboundView1.setFocusable(completed);
            this.mboundView3.setImageDrawable(stateDrawable);
            BindingAdapters.setVisible(this.mboundView3, completed);
            this.mboundView4.setProgress(progressInt);
            BindingAdapters.setVisible(this.mboundView4, completed);
            BindingAdapters.setVisible(this.mboundView5, fileExist);
            TextViewBindingAdapter.setText(this.mboundView6, seasonText);
            TextViewBindingAdapter.setText(this.mboundView7, sizeText);
            // The size text shows only while the download is not COMPLETED.
            BindingAdapters.setVisible(this.mboundView7, notDownloaded);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no holder, both handlers are cleared.
            this.downloadStateIcon.setOnMenuClick(clickListener);
            this.mboundView1.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            View view = this.mboundView1;
            // Every pass that has any bit resets the click listener and clickability, keeping them
            // in step with the entity's state.
            view.setOnClickListener(clickListener);
            view.setClickable(completed);
        }
    }
    // 0x1: downloadEntity changed, 0x2: episodesHolder changed, 0x4: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Returning true consumes the long press, so no click is delivered afterwards.
     */
    public static class OnLongClickListenerImpl implements View.OnLongClickListener{
        public DownloadEpisodesHolder value;
        @Override
        public final boolean onLongClick(View arg0) {
            this.value.onLongClick(arg0);
            return true;
        }
    }
    /**
     * Shared by the row click and the downloadStateIcon menu click; value is set before the
     * listener is attached.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public DownloadEpisodesHolder value;
        @Override
        public final void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
