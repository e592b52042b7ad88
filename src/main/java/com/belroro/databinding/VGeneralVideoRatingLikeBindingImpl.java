/*
 * Wires the two labels of a like/dislike row to a RatingView through click callbacks rather than
 * through bound values. The constructor maps the views, creates one callback per label and calls
 * invalidateAll(), so the first executeBindings() attaches the listeners. Clicks route through
 * _internalCallbackOnClick(), which reads the current rating at click time, so setRating() needs
 * no view update.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.widget.RatingView;

public class VGeneralVideoRatingLikeBindingImpl extends VGeneralVideoRatingLikeBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps one id to slot 3 of the four-slot array from mapBindings(); slots 0, 1 and 2 are
        // the root, the dislike label and the like label used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363107, 3);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() reports dirty even before the constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback1;


    public VGeneralVideoRatingLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VGeneralVideoRatingLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags on the root layout and both labels are cleared once the views are held in fields.
        this.dislikeLabel.setTag(null);
        this.likeLabel.setTag(null);
        setRootTag(root);
        // The numbers are the indexes passed back to _internalCallbackOnClick(): 1 for the dislike
        // label and 2 for the like label, as wired in executeBindings().
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the all bit attaches listeners; a setRating() that sets only 0x1 gives 0x1 & 0x2 =
        // 0 and changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dislikeLabel.setOnClickListener(mCallback1);
            this.likeLabel.setOnClickListener(mCallback2);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the initial -1, with 0x2 so the next pass attaches
                // both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setRating(@Nullable RatingView Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(View view, int bindingIndex) {
        // With a null rating both clicks are ignored; dislike (1) calls onCancelRatingClick() and
        // like (2) calls onOpenGpRatingClick().
        RatingView vm = mRating;
        switch(bindingIndex) {
            case 1: {
                if (vm != null) {
                    vm.onCancelRatingClick();
                }
                break;
            }
            case 2: {
                if (vm != null) {
                    vm.onOpenGpRatingClick();
                }
                break;
            }
        }
    }
        /* flag mapping
            flag 0 (0x1L): rating
            flag 1 (0x2L): dirtyFlagsAll
        flag mapping end*/
}
