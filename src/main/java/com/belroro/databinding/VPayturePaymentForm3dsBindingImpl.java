/*
 * Binds the 3ds payment form to a PaytureFormViewModel: two String LiveData values fill the two
 * text views, and the submit button calls the model's onPaymentCompleted. The dirty bits are 0x1
 * for subtitle text (slot 0), 0x2 for title text (slot 1), 0x4 for a new model and 0x8 for a full
 * rebind. Change handlers only set bits. executeBindings takes them under the lock, re-reads each
 * affected LiveData and re-registers its observer.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.payment.payture.PaytureFormViewModel;
import com.belroro.utils.MutableSafeLiveData;

public class VPayturePaymentForm3dsBindingImpl extends VPayturePaymentForm3dsBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views at slots 4 and 5; slot 5 becomes the overlay field, and slot 4 is cast but
        // not kept.
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.simulate_iw, 5);
    }

    public long mDirtyFlags = -1L;

    // listeners
    @Nullable
    public final OnClickListener mCallback1;

    public VPayturePaymentForm3dsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 6, null, sViewsWithIds));
    }

    private VPayturePaymentForm3dsBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the submit button, slot 2 the title text view and slot 1 the message text
        // view, matching the superclass constructor's parameter order.
        super(bindingComponent, root, (FrameLayout) bindings[3]
                , (TextView) bindings[2], (TextView) bindings[1], (FrameLayout) bindings[5]
        );
        // mapped by id but not kept as a field
        ConstraintLayout webview = (ConstraintLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both text masks (0xd and 0xe) and of the listener check, so this one
            // bit refreshes both texts and attaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PaytureFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both text masks but is not 0x8, so a new model re-reads both texts without
            // re-attaching the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot N sets bit 1 << N, and only when fieldId is 0, meaning the whole value changed;
        // other slots or field ids return false and request nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubtitleTextSubtitleText((MutableSafeLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelTitleTextTitleText((MutableSafeLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubtitleTextSubtitleText(MutableSafeLiveData<String> ViewModelSubtitleTextSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleTextTitleText(MutableSafeLiveData<String> ViewModelTitleTextTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change during this pass sets a new bit
            // and schedules another pass.
            mDirtyFlags = 0L;
        }
        String viewModelTitleTextTitleTextGetValue = null;
        PaytureFormViewModel viewModel = mViewModel;
        String viewModelSubtitleTextSubtitleTextGetValue = null;
        MutableSafeLiveData<String> viewModelTitleText = null;
        MutableSafeLiveData<String> viewModelSubtitleText = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8 | 0x4 | 0x1. For example, a new title value sets only 0x2, which misses
            // 0xd, so the subtitle is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleText
                        viewModelSubtitleText = viewModel.getSubtitleText();
                    }
                    // Moves the slot-0 observer to this LiveData, or drops it when there is no
                    // model, in which case the value stays null.
                    updateLiveDataRegistration(0, viewModelSubtitleText);

                    if (viewModelSubtitleText != null) {
                        // read viewModel.subtitleText.getValue()
                        viewModelSubtitleTextSubtitleTextGetValue = viewModelSubtitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    updateLiveDataRegistration(1, viewModelTitleText);

                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitleTextTitleTextGetValue = viewModelTitleText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The titleText view shows the subtitle LiveData's value, and messageText below shows
            // the title LiveData's value; a null value clears the text.
            TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleTextSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelTitleTextTitleTextGetValue);
        }
    }

    // callback impls
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        PaytureFormViewModel viewModel = mViewModel;
        // Nothing happens when no model is set; otherwise the click reports completion to
        // whichever model is current at click time.
        if (viewModel != null) {
            viewModel.onPaymentCompleted();
        }
    }
}
