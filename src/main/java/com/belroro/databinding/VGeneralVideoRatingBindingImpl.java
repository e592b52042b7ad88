/*
 * Forwards one RatingView to three included layouts and drives their rebinds. setRating() stores
 * the value, sets bit 0x8 and requests a rebind; executeBindings() then pushes the value into each
 * include and runs each include's pending bindings. invalidateAll(), setLifecycleOwner() and
 * hasPendingBindings() fan out to the includes in the same way, so the four bindings act as one.
 * Every read and write of mDirtyFlags happens under the lock on this object.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belroro.widget.RatingView;

public class VGeneralVideoRatingBindingImpl extends VGeneralVideoRatingBinding  {

    /**
     * Four slots: slot 0 is the root, and setIncludes() below places the three included layouts,
     * in the order of the names, into slots 1, 2 and 3 with their layout ids.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        String[] layoutNames = {"v_general_video_rating_root", "v_general_video_rating_like", "v_general_video_rating_review"};
        sIncludes.setIncludes(0, layoutNames, new int[] {1, 2, 3}, new int[] {2131558718, 2131558716, 2131558717});
    }
    public long mDirtyFlags;

    public VGeneralVideoRatingBindingImpl(DataBindingComponent bindingComponent, View root, VGeneralVideoRatingLikeBinding likeBinding, VGeneralVideoRatingReviewBinding reviewBinding, VGeneralVideoRatingRootBinding rootBinding) {
        super(bindingComponent, root
        , likeBinding
        , reviewBinding
        , rootBinding
        );
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same lifecycle owner as this binding, so the LiveData they observe
        // follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.rootBinding.setLifecycleOwner(lifecycleOwner);
        this.likeBinding.setLifecycleOwner(lifecycleOwner);
        this.reviewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setRating() arriving during this
            // pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingView rating = mRating;
        // 0x18 is rating (0x8) plus all (0x10): after invalidateAll() the value 0x10 passes, so
        // the current rating, even null, is pushed again; bits 0x1, 0x2 and 0x4 alone do not push
        // it.
        if ((dirtyFlags & 0x18L) != 0) {
            likeBinding.setRating(rating);
            reviewBinding.setRating(rating);
            rootBinding.setRatingView(rating);
        }
        // These run on every pass regardless of the bits, so values pushed just above reach the
        // include views in this same pass.
        executeBindingsOn(rootBinding);
        executeBindingsOn(likeBinding);
        executeBindingsOn(reviewBinding);
    }

    /**
     * Reports dirty if this binding has pending bits or if any included binding's hasPendingBindings() returns
     * true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rootBinding.hasPendingBindings()) {
            return true;
        }
        if (likeBinding.hasPendingBindings()) {
            return true;
        }
        if (reviewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all pending bits with the all bit (0x10) and also calls invalidateAll() on each include before
     * r().
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        rootBinding.invalidateAll();
        likeBinding.invalidateAll();
        reviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the like, root and review includes, each setting its own
        // bit (0x1, 0x2, 0x4); any other id changes nothing and returns false.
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


    @Override
    public final void setRating(@Nullable RatingView Rating) {
        // The field is written before the bit is set, so a pass that sees bit 0x8 reads the new
        // value.
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
        /* flag mapping
            flag 0 (0x1L): likeBinding
            flag 1 (0x2L): rootBinding
            flag 2 (0x4L): reviewBinding
            flag 3 (0x8L): rating
            flag 4 (0x10L): all
        flag mapping end*/
}
