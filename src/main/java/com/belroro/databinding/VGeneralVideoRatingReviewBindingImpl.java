/*
 * Keeps a message input in two-way sync with a RatingView and enables the send button from its
 * LiveData. executeBindings() re-registers the message and send-enabled LiveData in slots 0 and 1
 * when the bits ask for it, copies their values into the views, and on a full invalidation
 * attaches the text watcher and click listeners. Edits flow back through messageChangedListener
 * into the message LiveData, whose change sets bit 0x1 and schedules another pass. Clicks reach
 * the rating through _internalCallbackOnClick().
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.RatingView;
import com.google.android.material.textfield.TextInputEditText;

public class VGeneralVideoRatingReviewBindingImpl extends VGeneralVideoRatingReviewBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two ids map to slots 4 and 5 of the six-slot array from mapBindings(); slots 0 to 3 are
        // the root, message input, cancel button and send button taken in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363107, 4);
        sViewsWithIds.put(2131363106, 5);
    }
    @NonNull
    public final TextInputEditText messageInput;
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback1;
    /**
     * Starts with every bit set, so hasPendingBindings() reports dirty until the first pass clears the flags.
     */
    public long mDirtyFlags = -1L;
    // Writes the edited text back into the rating's message
    public final InverseBindingListener messageChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = messageInput.getText().toString();
            // An edit is dropped when there is no rating or its message LiveData is null.
            RatingView rating = mRating;
            if (rating != null) {
                MutableSafeLiveData<String> viewmodelMessage = rating.getMessage();
                if (viewmodelMessage != null) {
                    viewmodelMessage.setValue(text);
                }
            }
        }
    };

    public VGeneralVideoRatingReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VGeneralVideoRatingReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The input has no field in the abstract class, so it is kept here from slot 1.
        this.messageInput = (TextInputEditText) bindings[1];
        this.messageInput.setTag(null);
        this.cancelButton.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        // Index 1 is the cancel button and index 2 the send button, as passed back to
        // _internalCallbackOnClick().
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
        String viewmodelMessageGet = null;
        LiveData<Boolean> viewmodelSendMessageBtnEnable = null;
        Boolean viewmodelSendMessageBtnEnableGet = null;
        boolean sendMessageBtnEnabled = false;
        RatingView rating = mRating;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is message (0x1), rating (0x4) and all (0x8); for example a send-enable change
            // alone (0x2) gives 0x2 & 0xd = 0, so the message text is left as is.
            if ((dirtyFlags & 0xdL) != 0) {
                MutableSafeLiveData<String> viewmodelMessage = null;
                if (rating != null) {
                    viewmodelMessage = rating.getMessage();
                }
                // Slot 0 here matches case 0 in onFieldChange(), which sets the message bit 0x1.
                updateLiveDataRegistration(0, viewmodelMessage);

                if (viewmodelMessage != null) {
                    viewmodelMessageGet = viewmodelMessage.getValue();
                }
            }
            // 0xe is send-enabled (0x2) plus rating (0x4) plus all (0x8); slot 1 below matches
            // case 1 in onFieldChange().
            if ((dirtyFlags & 0xeL) != 0) {

                    if (rating != null) {
                        viewmodelSendMessageBtnEnable = rating.getSendMessageBtnEnable();
                    }
                    updateLiveDataRegistration(1, viewmodelSendMessageBtnEnable);


                    if (viewmodelSendMessageBtnEnable != null) {
                        viewmodelSendMessageBtnEnableGet = viewmodelSendMessageBtnEnable.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so the send button stays disabled
                    // until the LiveData holds true.
                    sendMessageBtnEnabled = ViewDataBinding.safeUnbox(viewmodelSendMessageBtnEnableGet);
            }
        }
        // Bit 0x8 is set only by invalidateAll() and by the initial -1, so the watcher and both
        // click listeners are attached once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.getTextString(this.messageInput);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, messageChangedListener);
            this.cancelButton.setOnClickListener(mCallback1);
            this.sendButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter's setText leaves the view alone when the text already matches, so the
            // value written back by messageChangedListener does not reset the input.
            TextViewBindingAdapter.setText(this.messageInput, viewmodelMessageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // For example, setRating() sets 0x4, and 0x4 & 0xe = 0x4, so the button state is read
            // from the new rating's LiveData.
            this.sendButton.setEnabled(sendMessageBtnEnabled);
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
                // Replaces all bits, including the initial -1, with 0x8, which passes the 0xd, 0xe
                // and 0x8 tests, so the next pass rebuilds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each registered LiveData change sets its own bit, and returning true asks the binding
        // for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((MutableSafeLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSendMessageBtnEnable((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed value
    private boolean onChangeViewModelMessage(MutableSafeLiveData<String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendMessageBtnEnable(LiveData<Boolean> ViewModelSendMessageBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void setRating(@Nullable RatingView Rating) {
        // The field is written before bit 0x4 is set, so a pass that sees the bit reads the new
        // rating.
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(View view, int bindingIndex) {
        // A null rating ignores both clicks; cancel (1) calls onCancelRatingClick() and send (2)
        // calls onSendReviewClick().
        RatingView rating = mRating;
        switch(bindingIndex) {
            case 1: {
                if (rating != null) {
                    rating.onCancelRatingClick();
                }
                break;
            }
            case 2: {
                if (rating != null) {
                    rating.onSendReviewClick();
                }
                break;
            }
        }
    }
        /* flag mapping
            flag 0 (0x1L): ViewModel.message
            flag 1 (0x2L): ViewModel.sendMessageBtnEnable
            flag 2 (0x4L): rating
            flag 3 (0x8L): dirtyFlagsAll
        flag mapping end*/
}
