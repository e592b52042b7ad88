/*
 * Wires a layout's cancel and send buttons to a RatingView: cancel calls showReviewState and send
 * calls showLikeState. The constructor maps a four-slot view array, creates the two click wrappers
 * and requests a full refresh. executeBindings attaches the listeners only on that refresh.
 * setRatingView only stores the view and sets bit 0x1, which is enough because the click handler
 * reads mRatingView when the click happens.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VGeneralVideoRatingRootBindingImpl extends VGeneralVideoRatingRootBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    /**
     * Maps one key to slot 3 of the four-slot array that mapBindings fills; no field keeps slot 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131363107, 3);
    }
    // click listeners
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback4;
    /**
     * mCallback3 carries source id 1 and mCallback4 carries source id 2; the ids, not the field
     * names, choose the case in _internalCallbackOnClick.
     */
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback3;

    public VGeneralVideoRatingRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the ConstraintLayout root, slot 1 cancelButton, slot 2 sendButton and slot 3
        // the extra mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VGeneralVideoRatingRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if slots 1 and 2 are not TextViews.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cancelButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.sendButton.setTag(null);
        // Associates the binding with its root view for later lookup.
        setRootTag(root);
        // listeners
        mCallback4 = new com.belroro.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belroro.generated.callback.OnClickListener(this, 1);
        // The mDirtyFlags initializer at the bottom of the class has already run by now, because
        // field initializers run before the constructor body; invalidateAll then narrows the flags
        // to 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 is dropped, which changes nothing, since
                // executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setRatingView(@Nullable com.belroro.widget.RatingView RatingView) {
        this.mRatingView = RatingView;
        synchronized(this) {
            // 0x1 fails the 0x2 test in executeBindings, so the rebind requested here changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to property-change callbacks.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation here, so every change report returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags together under the lock, so a bit set meanwhile triggers a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(mCallback3);
            this.sendButton.setOnClickListener(mCallback4);
        }
    }

    /**
     * Source id 1 (cancel) calls showReviewState and id 2 (send) calls showLikeState. With no
     * RatingView set, either click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // ratingView
        com.belroro.widget.RatingView ratingView = mRatingView;
        // ratingView != null
        boolean ratingViewJavaLangObjectNull = false;


        switch(sourceId) {
            case 2: {
                // ratingView != null
                ratingViewJavaLangObjectNull = (ratingView) != (null);
                if (ratingViewJavaLangObjectNull) {


                    ratingView.showLikeState();
                }
                break;
            }
            case 1: {
                // ratingView != null
                ratingViewJavaLangObjectNull = (ratingView) != (null);
                if (ratingViewJavaLangObjectNull) {


                    ratingView.showReviewState();
                }
                break;
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ratingView
        flag 1 (0x2L): null
    flag mapping end*/
}
