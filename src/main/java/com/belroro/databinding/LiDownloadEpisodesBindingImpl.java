/*
 * Binds one downloaded-episode row: a DownloadEntity supplies the text, poster, progress and
 * visibility of the mapped views, and a DownloadEpisodesHolder supplies the click, long-click and
 * menu handlers. Each setter stores its value, sets a dirty bit (0x1 entity, 0x2 holder) and
 * requests a rebind, and invalidateAll sets 0x4. executeBindings takes and clears the bits under
 * the lock, derives every value, then writes only the view groups whose mask matches. mDirtyFlags
 * is the state shared between the setters, invalidateAll and executeBindings, and each of them
 * touches it inside synchronized(this).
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

public class LiDownloadEpisodesBindingImpl extends LiDownloadEpisodesBinding  {

    /**
     * Static id-to-index table for mapBindings: the view with id eastern is put at index 12 of the
     * bindings array, and no field of this class keeps that slot.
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

    public LiDownloadEpisodesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 13-slot array (indices 0 to 12) with the views the
        // layout marks; the private constructor then casts each slot to its type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private LiDownloadEpisodesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 9, 10, 11 and 8 go to the base class as deleteIcon, playIcon, titleText,
        // downloadStateIcon and sizeText, in that order; executeBindings shows what each receives,
        // e.g. titleText gets the duration and sizeText the title.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[9]
            , (TextView) bindings[10]
            , (DownloadStateIconView) bindings[11]
            , (TextView) bindings[8]
            );
        // Each view's tag is cleared once mapBindings has used it to find the view.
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
        // Registers this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is scheduled; the
        // field initializer has already run, and its value is replaced by 0x4 here.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR is enough because 0x4 alone makes every block of
                // executeBindings run: 0x4 & 0x5, 0x4 & 0x6 and 0x4 & 0x7 are all non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit that executeBindings has not yet consumed counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding binding) {
        // Callers must pass a DownloadEpisodesHolder or null; any other OnItemClickListenerBinding
        // throws ClassCastException here, before any dirty bit is set.
        this.mItemClickListener = (DownloadEpisodesHolder) binding;
        synchronized(this) {
            // 0x2 makes executeBindings rewire the click, long-click and menu listeners, and it
            // also recomputes clickability because it falls inside the 0x7 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setDownloadEntity(@Nullable DownloadEntity DownloadEntity) {
        // Null is accepted; executeBindings then binds null text, season text "0", hidden state
        // icon and progress bar, and a row that is not clickable.
        this.mDownloadEntity = DownloadEntity;
        synchronized(this) {
            // 0x1 selects the view-content block (mask 0x5) and the click block (mask 0x7), but
            // not the listener block (mask 0x6).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll trigger a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock so that a setter running during this pass sets a fresh bit
        // and gets its own later pass instead of being lost.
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
        // With none of the three bits set, every local takes the defaults in the last else branch
        // and no view is touched, since each write block tests a subset of these bits.
        if ((dirtyFlags & 0x7L) != 0) {
            // Non-zero for an entity change (0x1) or a full rebind (0x4); only then are the entity
            // getters read.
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
                    // Example: state COMPLETED gives downloaded true, so the first drawable id is
                    // chosen below, notDownloaded is false and mboundView7 is hidden.
                    downloaded = downloadEntity.getState() == DownloadState.COMPLETED;
                    mayItem = downloadEntity.isLoading();
                    // True once at least one byte is on disk; it drives mboundView5's visibility.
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
                // The float is widened to double for formatSize, then truncated for the
                // ProgressBar, so a progress of 42.9 becomes 42.
                double progressDouble = progress;
                sizeText = BindingConverters.formatSize(download, progressDouble);
                progressInt = (int) progressDouble;
                stateDrawable = AppCompatResources.getDrawable(mboundView3.getContext(), downloaded ? 2131231523 : 2131231486);
                notDownloaded = !downloaded;
            } else {
                // Reached only when 0x2 alone is set; these defaults are never written because the
                // 0x5 block is skipped.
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
            // State is read outside the entity block so that a holder-only pass (0x2) still works
            // out completed for setClickable.
            DownloadState state = downloadEntity != null ? downloadEntity.getState() : null;
            if (episodesHolder != null) {
                // One listener object is created on first use and then reused; each pass only
                // points its value at the current holder.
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
            // When 0x6 is clear this stays null, but the 0x6 write block is skipped too, so the
            // long-click listener already on the view is kept.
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
            // The poster string is loaded into deleteIcon with a size taken from a dimension
            // resource and a placeholder drawable; the last argument is the entity's isLoading
            // value.
            BindingAdapters.loadImage(deleteIcon, image, deleteIcon.getResources().getDimension(2131165341),
                    AppCompatResources.getDrawable(this.deleteIcon.getContext(), 2131230875), null, mayItem);
            BindingAdapters.setPercent(this.playIcon, percent);
            BindingAdapters.setTimeText(this.titleText, time);
            this.downloadStateIcon.setDownloadState(downloadItem);
            TextViewBindingAdapter.setText(this.sizeText, episode);
            // completed gates focus here and the visibility of mboundView3 and mboundView4 below;
            // the click block uses the same flag for clickability.
            this.mboundView1.setFocusable(completed);
            this.mboundView3.setImageDrawable(stateDrawable);
            BindingAdapters.setVisible(this.mboundView3, completed);
            this.mboundView4.setProgress(progressInt);
            BindingAdapters.setVisible(this.mboundView4, completed);
            BindingAdapters.setVisible(this.mboundView5, fileExist);
            TextViewBindingAdapter.setText(this.mboundView6, seasonText);
            TextViewBindingAdapter.setText(this.mboundView7, sizeText);
            // The formatted size stays visible only while the state is not COMPLETED.
            BindingAdapters.setVisible(this.mboundView7, notDownloaded);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null holder leaves both the menu handler and the long-click handler cleared.
            this.downloadStateIcon.setOnMenuClick(clickListener);
            this.mboundView1.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            View view = this.mboundView1;
            // Runs on every pass with any bit set, so clickability follows the entity's state even
            // when only the holder changed.
            view.setOnClickListener(clickListener);
            view.setClickable(completed);
        }
    }
    // 0x1: downloadEntity changed, 0x2: episodesHolder changed, 0x4: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Returns true after forwarding, so the long press counts as consumed and no click follows it.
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
     * Receives clicks on mboundView1 and menu clicks on downloadStateIcon; executeBindings sets
     * value to a non-null holder before attaching it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public DownloadEpisodesHolder value;
        @Override
        public final void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
