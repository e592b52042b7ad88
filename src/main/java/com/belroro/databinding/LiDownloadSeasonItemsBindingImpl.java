/*
 * Binds a season item's title TextView from a DownloadEntity. The text is the
 * li_download_title_episodes_title_poster_episode string formatted with getSeasonNumber(). The
 * title is visible only when that number is non-zero and isLiveBroadcast() is false.
 * setDownloadEntity() and invalidateAll() only set dirty bits and request a rebind.
 * executeBindings() then takes the bits under the lock and does every read and view update in one
 * pass. The RecyclerView at index 3 goes to the base class.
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

public class LiDownloadSeasonItemsBindingImpl extends LiDownloadSeasonItemsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(2131362513, 3);
    }
    /**
     * All bits start set, so the first executeBindings() formats and applies the title.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleView;

    public LiDownloadSeasonItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four binding slots: the root ConstraintLayout at 0, the title at 1, and the header
        // and RecyclerView at 2 and 3 as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LiDownloadSeasonItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // 0x2 passes the 0x3 mask in executeBindings(), forcing the title and visibility to be recomputed.
            mDirtyFlags = 0x2L;
        }
        // requestRebind() schedules the pass; setting the flag alone does not touch the view.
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
        // Locals start at their defaults, so a null entity yields season number 0, a title
        // formatted with 0 and a hidden title.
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

        // Any set or invalidate reaches this block, because bits 0x1 and 0x2 both fall inside the
        // 0x3 mask.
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

        // isLiveBroadcast() is read only when the season number is non-zero; otherwise the
        // visibility flag keeps its false default.
        if ((dirtyFlags & 0x8L) != 0) {

                if (downloadEntity != null) {
                    // read downloadEntity.showsAdult
                    downloadEntityShowsAdult = downloadEntity.isLiveBroadcast();
                }


                // read !downloadEntity.showsAdult
                titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty = !downloadEntityShowsAdult;
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // Forces the title hidden when the season number is zero, whatever the 0x8 block
            // computed. Example: season 2 and not live gives visible, season 2 and live gives
            // hidden, and season 0 gives hidden.
            if(!titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty2) {
                    titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty = false;
            }
            // Text is applied even when the title is hidden, so a zero season still sets the
            // string formatted with 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisode);
            com.belroro.widget.binding.BindingAdapters.setVisible(this.titleView, titleViewAndroidStringLiDownloadTitleEpisodesTitlePosterEpisodeURepresentEmpty);
        }
    }

    @Override
    public final void setDownloadEntity(@Nullable DownloadEntity downloadEntity) {
        this.mDownloadEntity = downloadEntity;
        synchronized(this) {
            // Only bit 0x1 is marked. executeBindings() reads the field, so the last value set before a pass
            // wins.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

}
