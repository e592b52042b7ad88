package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belroro.widget.RatingView;

public class VGeneralVideoRatingBindingImpl extends VGeneralVideoRatingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        // Position i in each array describes the same include, for example slot 1 with layout
        // v_general_video_rating_root; keep the three arrays aligned.
        String[] layoutNames = {"v_general_video_rating_root", "v_general_video_rating_like", "v_general_video_rating_review"};
        sIncludes.a(0, new int[] {1, 2, 3}, new int[] {2131558718, 2131558716, 2131558717}, layoutNames);
    }
    public long mDirtyFlags;

    public VGeneralVideoRatingBindingImpl(DataBindingComponent bindingComponent, View root, VGeneralVideoRatingLikeBinding likeBinding, VGeneralVideoRatingReviewBinding reviewBinding, VGeneralVideoRatingRootBinding rootBinding) {
        super(bindingComponent, root
        , likeBinding
        , reviewBinding
        , rootBinding
        );
    }

    /**
     * The same lifecycle owner is passed on to every included binding after this one.
     */
    @Override
    public final void u(@Nullable LifecycleOwner lifecycleOwner) {
        super.u(lifecycleOwner);
        this.rootBinding.u(lifecycleOwner);
        this.likeBinding.u(lifecycleOwner);
        this.reviewBinding.u(lifecycleOwner);
    }

    /**
     * Flags are copied and cleared under the lock, and the pass works from the copy, so bits set
     * meanwhile stay queued for the next pass.
     */
    @Override
    public final void g() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingView rating = mRating;
        // 0x18 is rating (0x8) plus all (0x10), so the rating reaches every include on the first
        // pass and after each setRating.
        if ((dirtyFlags & 0x18L) != 0) {
            likeBinding.setRating(rating);
            reviewBinding.setRating(rating);
            rootBinding.setRating(rating);
        }
        rootBinding.h();
        likeBinding.h();
        reviewBinding.h();
    }

    /**
     * Reports dirty if this binding has pending bits or if any included binding's l() returns
     * true.
     */
    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rootBinding.l()) {
            return true;
        }
        if (likeBinding.l()) {
            return true;
        }
        if (reviewBinding.l()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all pending bits with the all bit (0x10) and also calls m() on each include before
     * r().
     */
    @Override
    public final void m() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        rootBinding.m();
        likeBinding.m();
        reviewBinding.m();
        r();
    }

    /**
     * localFieldId follows the include slots: 0 is like, 1 is root, 2 is review; any other id is
     * ignored.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return likeBindingDirtyFlags((VGeneralVideoRatingLikeBinding) object, fieldId);
            case 1 :
                return rootBindingDirtyFlags((VGeneralVideoRatingRootBinding) object, fieldId);
            case 2 :
                return reviewBindingDirtyFlags((VGeneralVideoRatingReviewBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole included binding
    private boolean rootBindingDirtyFlags(VGeneralVideoRatingRootBinding rootBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean likeBindingDirtyFlags(VGeneralVideoRatingLikeBinding likeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean reviewBindingDirtyFlags(VGeneralVideoRatingReviewBinding reviewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    /**
     * The rating is stored before bit 0x8 is set, so the next pass reads the new value.
     */
    @Override
    public final void setRating(@Nullable RatingView Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        e(14);
        r();
    }
        /* flag mapping
            flag 0 (0x1L): likeBinding
            flag 1 (0x2L): rootBinding
            flag 2 (0x4L): reviewBinding
            flag 3 (0x8L): rating
            flag 4 (0x10L): all
        flag mapping end*/
}
