/*
 * Shows or hides parts of the videos section and feeds the purchase view from three LiveData
 * values of a VideoInfoViewModel. Each LiveData is registered in its own observer slot, and its
 * emissions set a matching bit in mDirtyFlags through onFieldChange. The view model and
 * full-rebind bits are included in every mask. executeBindings recomputes only the values whose
 * input bits are dirty, then writes to only the views that depend on them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.R;
import com.belroro.mvvm.video.VideoInfoViewModel;
import com.belroro.repositories.models.HboProductItem;
import com.belroro.repositories.models.LineItem;
import com.belroro.repositories.models.Recommendation;
import com.belroro.repositories.models.Video;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.HboProductView;
import com.belroro.widget.OnMultiProductPurchaseActionListener;
import com.belroro.widget.binding.BindingAdapters;

import java.util.List;

public class VVideoInfoVideosBindingImpl extends VVideoInfoVideosBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 and 6 become the recommendations and seasons lists, which carry no binding
        // expressions.
        sViewsWithIds.put(R.id.videos_title, 5);
        sViewsWithIds.put(R.id.seasons_container, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView4;
    // dirty flags: bit 0 purchasing, bit 1 products, bit 2 video, bit 3 view model, bit 4 full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 7-slot array, indices 0 to 6, from the inflated tree.
     */
    public VVideoInfoVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private VVideoInfoVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[5], (RecyclerView) bindings[2], (TextView) bindings[1], (HboProductView) bindings[3], (RecyclerView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The wrapper in slot 4 is shown only when the video has at least one recommendation.
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.trailersList.setTag(null);
        this.trailersListTitle.setTag(null);
        this.videoPurchaseOptions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 4 is part of every mask in executeBindings (0x1c, 0x1a, 0x18, 0x19), so a
                // full rebind refreshes every view.
                mDirtyFlags = 0x10L;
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
    public final void setVideoInfoViewModel(@Nullable VideoInfoViewModel VideoInfoViewModel) {
        this.mVideoInfoViewModel = VideoInfoViewModel;
        synchronized(this) {
            // Bit 3 also appears in every mask, so a new model refreshes the listener, the
            // products, the purchasing state and the video-derived visibilities, and re-registers
            // all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MutableSafeLiveData data = (MutableSafeLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                            changed = true;
                    }
                }
                return changed;
            }
            MutableSafeLiveData data = (MutableSafeLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                }
            }
            return changed;
        }
        MutableSafeLiveData data = (MutableSafeLiveData) object;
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
        VideoInfoViewModel videoInfoViewModel = mVideoInfoViewModel;
        List<Recommendation> videoGetRecommendations = null;
        OnMultiProductPurchaseActionListener videoInfoViewModelOnMultiProductPurchase;
        boolean purchasingValue;
        List<HboProductItem> videoInfoViewModelHboProductsValue;
        boolean videoGetTrailersSubtitlesLabelViewVisible;
        boolean hasRecommendations;
        // 0x1f is the union of all five bits; with none set, every value falls back to null or
        // false.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The listener depends only on the model (bit 3) or a full rebind (bit 4), so a
            // LiveData emission never replaces it.
            videoInfoViewModelOnMultiProductPurchase = (dirtyFlags & 0x18L) != 0 && videoInfoViewModel != null ? videoInfoViewModel.getMultiProductPurchaseActionListener() : null;
            if ((dirtyFlags & 0x19L) != 0) {
                MutableSafeLiveData<Boolean> videoInfoViewModelPurchasing;
                if (videoInfoViewModel != null) {
                    videoInfoViewModelPurchasing = videoInfoViewModel.getPurchasing();
                } else {
                    videoInfoViewModelPurchasing = null;
                }
                updateLiveDataRegistration(0, videoInfoViewModelPurchasing);
                // safeUnbox turns a null Boolean into false, so a missing LiveData or missing
                // value hides the purchase options.
                purchasingValue = ViewDataBinding.safeUnbox(videoInfoViewModelPurchasing != null ? videoInfoViewModelPurchasing.getValue() : null);
            } else {
                purchasingValue = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableSafeLiveData<List<HboProductItem>> videoInfoViewModelHboProducts;
                if (videoInfoViewModel != null) {
                    videoInfoViewModelHboProducts = videoInfoViewModel.getHboProducts();
                } else {
                    videoInfoViewModelHboProducts = null;
                }
                // Slot 1 is re-registered on each pass whose products bits are dirty, following
                // the model's current products LiveData.
                updateLiveDataRegistration(1, videoInfoViewModelHboProducts);
                if (videoInfoViewModelHboProducts != null) {
                    videoInfoViewModelHboProductsValue = videoInfoViewModelHboProducts.getValue();
                } else {
                    videoInfoViewModelHboProductsValue = null;
                }
            } else {
                videoInfoViewModelHboProductsValue = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableSafeLiveData<Video> videoInfoViewModelVideo;
                if (videoInfoViewModel != null) {
                    videoInfoViewModelVideo = videoInfoViewModel.getVideo();
                } else {
                    videoInfoViewModelVideo = null;
                }
                // Slot 2 tracks the video LiveData, whose emissions set bit 2 and bring the code
                // back here.
                updateLiveDataRegistration(2, videoInfoViewModelVideo);
                Video videoInfoViewModelVideoValue;
                if (videoInfoViewModelVideo != null) {
                    videoInfoViewModelVideoValue = videoInfoViewModelVideo.getValue();
                } else {
                    videoInfoViewModelVideoValue = null;
                }
                List<LineItem> videoGetTrailers;
                if (videoInfoViewModelVideoValue != null) {
                    videoGetRecommendations = videoInfoViewModelVideoValue.getRecommendations();
                    videoGetTrailers = videoInfoViewModelVideoValue.getTrailers();
                } else {
                    videoGetTrailers = null;
                }
                // Worked example: one trailer gives 1 > 1, false, hiding the trailer list and its
                // title, while two trailers show them. Zero recommendations hide the
                // recommendations wrapper, and one or more show it. A missing video counts as 0
                // for both.
                int videoGetRecommendationsRecommendationsListSizeInt = ((videoGetRecommendations != null) ? (videoGetRecommendations.size()) : 0);
                int videoGetTrailersTrailersListSizeInt = ((videoGetTrailers != null) ? (videoGetTrailers.size()) : 0);
                videoGetTrailersSubtitlesLabelViewVisible = (videoGetTrailersTrailersListSizeInt > 1);
                hasRecommendations = (videoGetRecommendationsRecommendationsListSizeInt > 0);
            } else {
                videoGetTrailersSubtitlesLabelViewVisible = false;
                hasRecommendations = false;
            }
        } else {
            videoInfoViewModelOnMultiProductPurchase = null;
            videoInfoViewModelHboProductsValue = null;
            videoGetTrailersSubtitlesLabelViewVisible = false;
            purchasingValue = false;
            hasRecommendations = false;
        }
        // Each group writes only the views whose inputs are dirty; for instance, a purchasing
        // emission sets only bit 0, which matches 0x19 alone and changes only the purchase view's
        // visibility.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisible(this.mboundView4, hasRecommendations);
            BindingAdapters.setVisible(this.trailersList, videoGetTrailersSubtitlesLabelViewVisible);
            BindingAdapters.setVisible(this.trailersListTitle, videoGetTrailersSubtitlesLabelViewVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.videoPurchaseOptions.setProductData(videoInfoViewModelHboProductsValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.videoPurchaseOptions.setOnPurchaseClickListener(videoInfoViewModelOnMultiProductPurchase);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setVisible(this.videoPurchaseOptions, purchasingValue);
        }
    }
}
