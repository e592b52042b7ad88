/*
 * Shows the seasons screen's recommendations wrapper only when the current season has
 * recommendations. setVideoSeasonsViewModel and current-season emissions set dirty bits and
 * request a rebind. executeBindings then re-registers the season LiveData, reads its value and
 * updates the wrapper's visibility.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel;
import com.belroro.repositories.models.Recommendation;
import com.belroro.repositories.models.Video;
import com.belroro.widget.binding.BindingAdapters;

import java.util.List;

public class VVideoSeasonsBindingImpl extends VVideoSeasonsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps three views without binding expressions to slots 2 to 4; slots 3 and 4 become the
        // seasons and episodes lists.
        sViewsWithIds.put(2131362558, 2);
        sViewsWithIds.put(2131363190, 3);
        sViewsWithIds.put(2131363191, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView1;
    // dirty flags: bit 0 current season, bit 1 view model, bit 2 full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 5-slot array, indices 0 to 4.
     */
    public VVideoSeasonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VVideoSeasonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3], (RecyclerView) bindings[4]
            );
        TextView textView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The wrapper in slot 1 is the only view whose state this binding changes.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone passes the 0x7 mask, so the next pass recomputes the visibility.
                mDirtyFlags = 0x4L;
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
    public final void setVideoSeasonsViewModel(@Nullable VideoSeasonsViewModel VideoSeasonsViewModel) {
        this.mVideoSeasonsViewModel = VideoSeasonsViewModel;
        synchronized(this) {
            // Bit 1 makes the next pass fetch getSeason() from the new model and observe it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoSeasonsViewModel videoSeasonsViewModel = mVideoSeasonsViewModel;
        // 0x7 covers all three bits, so any pending change leads to re-reading the season.
        long bindDirtyFlags = dirtyFlags & 0x7L;
        boolean hasRecommendations = false;
        if (bindDirtyFlags != 0) {
            List<Recommendation> videoSeasonsViewModelCurrentSeasonVideoGetRecommendations = null;
            LiveData videoSeasonsViewModelCurrentSeason;
            if (videoSeasonsViewModel != null) {
                videoSeasonsViewModelCurrentSeason = videoSeasonsViewModel.getSeason();
            } else {
                videoSeasonsViewModelCurrentSeason = null;
            }
            // Observer slot 0 moves to the current season LiveData; when it is null, nothing stays
            // observed.
            updateLiveDataRegistration(0, videoSeasonsViewModelCurrentSeason);
            Video videoSeasonsViewModelCurrentSeasonValue;
            if (videoSeasonsViewModelCurrentSeason != null) {
                // The LiveData is untyped, so its value is cast to Video; it must therefore hold
                // Video values.
                videoSeasonsViewModelCurrentSeasonValue = (Video) videoSeasonsViewModelCurrentSeason.getValue();
            } else {
                videoSeasonsViewModelCurrentSeasonValue = null;
            }
            if (videoSeasonsViewModelCurrentSeasonValue != null) {
                videoSeasonsViewModelCurrentSeasonVideoGetRecommendations = videoSeasonsViewModelCurrentSeasonValue.getRecommendations();
            }
            // Worked example: a null season, a null recommendation list or an empty list counts as
            // 0 and leaves the wrapper hidden, while one recommendation gives 1 > 0 and shows it.
            if (((videoSeasonsViewModelCurrentSeasonVideoGetRecommendations != null) ? (videoSeasonsViewModelCurrentSeasonVideoGetRecommendations.size()) : 0) > 0) {
                hasRecommendations = true;
            }
        }
        if (bindDirtyFlags != 0) {
            BindingAdapters.setVisible(this.mboundView1, hasRecommendations);
        }
    }
}
