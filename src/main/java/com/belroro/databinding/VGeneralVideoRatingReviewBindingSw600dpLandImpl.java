/*
 * Binds a RatingView to a layout with a clickable FrameLayout, a TextInputEditText and a send
 * button, keeping the text field and the RatingView's message in sync in both directions. Changes
 * to the variable or to either observed LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings swaps the bits out under the instance lock and updates only the views those bits
 * touch. The inverse listener copies each edit into the message LiveData. _internalCallbackOnClick
 * turns the two click wrappers' source ids into RatingView calls.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VGeneralVideoRatingReviewBindingSw600dpLandImpl extends VGeneralVideoRatingReviewBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    /**
     * Maps two keys to slots 4 and 5 of the mapBindings array; neither slot becomes a field here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131363107, 4);
        sViewsWithIds.put(2131363106, 5);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    /**
     * Edit field whose text mirrors the RatingView's message in both directions.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView2;
    // click listeners
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback2;
    /**
     * The source id passed to each wrapper, not the field name, selects the case in
     * _internalCallbackOnClick: 1 means cancel and 2 means send.
     */
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback1;

    public VGeneralVideoRatingReviewBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 fixes the size of the array mapBindings fills; the private constructor reads
        // indexes 0 to 3 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VGeneralVideoRatingReviewBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Wrong view types at indexes 0 to 2 make the casts below throw ClassCastException.
        super(bindingComponent, root, null
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Each mapped view's tag is set back to null after mapBindings has found it.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.sendButton.setTag(null);
        // Lets the binding be looked up later from its root view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.belroro.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.belroro.generated.callback.OnClickListener(this, 1);
        // Must come after every field is assigned, because the pass it schedules installs
        // mCallback1, mCallback2 and the inverse listener on the views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces any pending bits; it is in both the 0xd and 0xe masks, so the whole
                // update runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed; executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setRating(@Nullable com.belroro.widget.RatingView Rating) {
        // Stored before the flag, so the scheduled pass picks up this RatingView.
        this.mRating = Rating;
        synchronized(this) {
            // 0x4 & 0xd and 0x4 & 0xe are both nonzero, so both LiveData objects are fetched again
            // from the new RatingView.
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change callbacks that the variable changed, before the rebind is
        // requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the message LiveData and 1 the send-enabled LiveData, matching the ids
        // given to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeRatingMessage((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRatingSendMessageBtnEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRatingMessage(com.belroro.utils.MutableSafeLiveData<java.lang.String> RatingMessage, int fieldId) {
        // A value change is reported with BR._all; only that case sets bit 0x1 and returns true.
        if (fieldId == com.belroro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingSendMessageBtnEnable(androidx.lifecycle.LiveData<java.lang.Boolean> RatingSendMessageBtnEnable, int fieldId) {
        if (fieldId == com.belroro.BR._all) {
            synchronized(this) {
                    // Example: the send-enabled LiveData emits, 0x2 is set, and the next pass
                    // skips the 0xd block and updates only setEnabled.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: bits set by a callback during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mRating keeps the whole pass on one RatingView.
        com.belroro.widget.RatingView Rating = mRating;
        java.lang.String RatingMessageGetValue = null;
        java.lang.Boolean RatingSendMessageBtnEnableGetValue = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> RatingMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> RatingSendMessageBtnEnable = null;
        // false stays in place whenever the RatingView, the LiveData or its value is null.
        boolean androidxDatabindingViewDataBindingSafeUnboxRatingSendMessageBtnEnableGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // Runs for a full refresh, a new RatingView or a new message value.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read Rating.message
                        RatingMessage = null;
                        if (Rating != null) {
                                // read Rating.getMessage()
                                RatingMessage = Rating.getMessage();
                        }
                    // Points observation slot 0 at the current message LiveData; null clears it.
                    updateLiveDataRegistration(0, RatingMessage);


                        if (RatingMessage != null) {
                            // read Rating.message.getValue()
                            RatingMessageGetValue = RatingMessage.getValue();
                        }
                }
                // Runs for a full refresh, a new RatingView or a new send-enabled value.
                if ((dirtyFlags & 0xeL) != 0) {
                        // read Rating.sendMessageBtnEnable
                        RatingSendMessageBtnEnable = null;
                        if (Rating != null) {
                                // read Rating.getSendMessageBtnEnable()
                                RatingSendMessageBtnEnable = Rating.getSendMessageBtnEnable();
                        }
                    // Points observation slot 1 at the current send-enabled LiveData; null clears
                    // it.
                    updateLiveDataRegistration(1, RatingSendMessageBtnEnable);


                        // safeUnbox below maps a null Boolean to false.
                        if (RatingSendMessageBtnEnable != null) {
                            // read Rating.sendMessageBtnEnable.getValue()
                            RatingSendMessageBtnEnableGetValue = RatingSendMessageBtnEnable.getValue();
                        }

                        // read safeUnbox(Rating.sendMessageBtnEnable.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxRatingSendMessageBtnEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(RatingSendMessageBtnEnableGetValue);
                }
        }
        // Listeners and the text watcher are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.mboundView2);
            // The watcher calls mboundView2androidTextAttrChanged after every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            this.sendButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Skipped by the adapter when the text already matches, which stops the write-back
            // from the inverse listener from looping or moving the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, RatingMessageGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Disabled when the value is null or missing, by way of safeUnbox.
            this.sendButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxRatingSendMessageBtnEnableGetValue);
        }
    }

    /**
     * Id 2 (the send button) calls onSendReviewClick and id 1 (the FrameLayout) calls
     * onCancelRatingClick. A null RatingView makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // Rating != null
        boolean RatingJavaLangObjectNull = false;
        // Rating
        com.belroro.widget.RatingView Rating = mRating;



        switch(sourceId) {
            case 2: {
                // Rating != null
                RatingJavaLangObjectNull = (Rating) != (null);
                if (RatingJavaLangObjectNull) {



                    Rating.onSendReviewClick();
                }
                break;
            }
            case 1: {
                // Rating != null
                RatingJavaLangObjectNull = (Rating) != (null);
                if (RatingJavaLangObjectNull) {




                    Rating.onCancelRatingClick();
                }
                break;
            }
        }
    }
    /**
     * Copies the field's text into the RatingView's message LiveData after each edit. The LiveData
     * then reports back through onFieldChange, and the resulting setText is skipped because the
     * text is unchanged.
     */
    public final androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of Rating.message
            // Rating.message
            com.belroro.utils.MutableSafeLiveData<java.lang.String> RatingMessage = null;
            // Rating
            com.belroro.widget.RatingView Rating = mRating;
            // text of mboundView2
            java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView2 = null;
            // Rating != null
            boolean RatingJavaLangObjectNull = false;



            // Snapshots the Editable as an immutable String.
            androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView2 = mboundView2.getText().toString();
            // Rating != null
            RatingJavaLangObjectNull = (Rating) != (null);
            // Without a RatingView or its message LiveData, nothing is written back.
            if (RatingJavaLangObjectNull) {


                RatingMessage = Rating.getMessage();

                if (RatingMessage != null) {
                    RatingMessage.setValue( ((java.lang.String) (androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringMboundView2) ));
                }
            }
        }
    };
}
