/*
 * Drives the title of the sw600dp portrait season item from a DownloadEntity. The title shows a
 * resource string formatted with getSeasonNumber(). It is visible only when that number is
 * non-zero and isLiveBroadcast() is false. Entity changes and invalidation just mark dirty bits
 * and schedule a rebind. executeBindings() clears those bits under the lock and then sets both
 * text and visibility together. The base class receives the RecyclerView from binding index 3.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.R;
import com.belroro.entity.DownloadEntity;
import com.belroro.widget.binding.BindingAdapters;

public class LiDownloadSeasonItemsBindingSw600dpPortImpl extends LiDownloadSeasonItemsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(2131362513, 3);
    }
    /**
     * All bits start set, so the first executeBindings() formats the title and applies visibility.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleView;

    public LiDownloadSeasonItemsBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: the root at 0, the title at 1, and the header and RecyclerView at 2
        // and 3 per sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LiDownloadSeasonItemsBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3]
        );
        ConstraintLayout header = (ConstraintLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 meets the 0x3 mask, so the next pass recomputes text and visibility even
            // with an unchanged entity.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Defaults mean a null entity produces season 0, a title formatted with 0, and a hidden
        // title.
        String titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisode = null;
        int downloadEntityEpisodes = 0;
        boolean titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty2 = false;
        boolean downloadEntityShowsAdult = false;
        boolean titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.entity.DownloadEntity downloadEntity = mDownloadEntity;

        // Both bit 0x1 from setDownloadEntity() and bit 0x2 from invalidateAll() pass this mask.
        if ((dirtyFlags & 0x3L) != 0) {



                if (downloadEntity != null) {
                    // read downloadEntity.episodes
                    downloadEntityEpisodes = downloadEntity.getSeasonNumber();
                }


                // read downloadEntity.episodes != 0
                titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty2 = (downloadEntityEpisodes) != (0);
            // 0x8 marks a non-zero episode count, 0x4 a zero one
            if((dirtyFlags & 0x3L) != 0) {
                if(titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read titleView.getResources()
                titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisode = titleView.getResources().getString(R.string.li_download_title_episodes_title_poster_episode, java.lang.Integer.valueOf(java.lang.Integer.valueOf(downloadEntityEpisodes)));
        }

        // isLiveBroadcast() is consulted only for a non-zero season number; for season 0 the flag
        // stays false.
        if ((dirtyFlags & 0x8L) != 0) {

                if (downloadEntity != null) {
                    // read downloadEntity.showsAdult
                    downloadEntityShowsAdult = downloadEntity.isLiveBroadcast();
                }


                // read !downloadEntity.showsAdult
                titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty = !downloadEntityShowsAdult;
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // A zero season overrides the live check and hides the title. Example: season 1 and
            // not live shows it, season 1 and live hides it, and season 0 hides it.
            if(!titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty2) {
                    titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty = false;
            }
            // Text is set on every pass, even when the title is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisode);
            com.belroro.widget.binding.BindingAdapters.setVisible(this.titleView, titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty);
        }
    }

    @Override
    public final void setDownloadEntity(@Nullable DownloadEntity downloadEntity) {
        this.mDownloadEntity = downloadEntity;
        synchronized(this) {
            // Marks only 0x1. executeBindings() reads the latest field value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

}
