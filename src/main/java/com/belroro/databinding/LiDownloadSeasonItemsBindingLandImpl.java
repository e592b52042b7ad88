/*
 * Fills the landscape season item's title from a DownloadEntity. The title text is a string
 * resource formatted with getSeasonNumber(). The title is shown only for a non-zero season number
 * when isLiveBroadcast() is false. Setting the entity or invalidating marks a dirty bit and
 * requests a rebind. executeBindings() then clears the bits under the lock, computes text and
 * visibility in one pass, and applies both to titleView. The RecyclerView mapped at index 3 is
 * handed to the base class.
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

public class LiDownloadSeasonItemsBindingLandImpl extends LiDownloadSeasonItemsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(2131362513, 3);
    }
    /**
     * Starts with every bit set. invalidateAll() in the constructor then narrows it to 0x2, which
     * still passes the 0x3 mask, so the first pass formats the title and sets its visibility.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleView;

    public LiDownloadSeasonItemsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates four slots: root at 0, title at 1, and header and RecyclerView at 2 and 3
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LiDownloadSeasonItemsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // Setting 0x2 makes executeBindings() recompute text and visibility even if the entity is unchanged.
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
        // With no entity bound, these defaults give season 0, a title formatted with 0 and
        // visibility false.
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

        // Entered after any setDownloadEntity() or invalidateAll(), since their bits 0x1 and 0x2
        // both lie within 0x3.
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

        // Only a non-zero season number leads here; with season 0, isLiveBroadcast() is never
        // called.
        if ((dirtyFlags & 0x8L) != 0) {

                if (downloadEntity != null) {
                    // read downloadEntity.showsAdult
                    downloadEntityShowsAdult = downloadEntity.isLiveBroadcast();
                }


                // read !downloadEntity.showsAdult
                titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty = !downloadEntityShowsAdult;
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // A zero season hides the title regardless of the live check. Example: season 5 and
            // not live shows the title, while season 5 and live, or season 0, hides it.
            if(!titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty2) {
                    titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty = false;
            }
            // The formatted text is set on every pass, including passes where the title ends up
            // hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisode);
            com.belroro.widget.binding.BindingAdapters.setVisible(this.titleView, titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty);
        }
    }

    @Override
    public final void setDownloadEntity(@Nullable DownloadEntity downloadEntity) {
        this.mDownloadEntity = downloadEntity;
        synchronized(this) {
            // Marks only bit 0x1. Repeated calls before a pass collapse into one update that uses
            // the latest entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

}
