/*
 * Binds the payment form to a PaytureFormViewModel: subtitle, title and footer LiveData strings
 * fill three text views, and the submit button calls onPaymentCompleted. Dirty bits 0x1, 0x2 and
 * 0x4 mark changes in observed slots 0, 1 and 2, 0x8 marks a new model and 0x10 a full rebind.
 * Change handlers and setViewModel only set bits and request a rebind. executeBindings snapshots
 * and clears the bits, re-reads only the values whose mask matches and re-registers their
 * observers.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.payment.payture.PaytureFormViewModel;
import com.belroro.utils.MutableSafeLiveData;

public class VPayturePaymentFormBindingImpl extends VPayturePaymentFormBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids without binding tags, found by id at slots 5, 6 and 7; slot 7 becomes contentFrame,
        // and the other two are cast but not stored.
        sViewsWithIds.put(R.id.scroller, 5);
        sViewsWithIds.put(R.id.content_v, 6);
        sViewsWithIds.put(R.id.payments_iw, 7);
    }

    public long mDirtyFlags = -1L;

    // listeners
    @Nullable
    public final OnClickListener mCallback2;

    public VPayturePaymentFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 8, null, sViewsWithIds));
    }

    private VPayturePaymentFormBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the submit button and slots 2 to 4 are the title, subtitle and detail text
        // views; footerView and headerView get null.
        super(bindingComponent, root, (FrameLayout) bindings[7]
                , (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[1], null, null
        );
        // mapped by id but not kept as fields
        NestedScrollView scroller = (NestedScrollView) bindings[5];
        LinearLayout contentV = (LinearLayout) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is contained in all three text masks (0x19, 0x1a and 0x1c) and in the listener
            // check, so this single bit rebinds everything.
            mDirtyFlags = 0x10L;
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
            // 0x8 matches all three text masks but not the 0x10 listener check, so a new model
            // re-reads and re-observes every text while the listener stays attached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateLiveDataRegistration, so slot 2 (footer
        // text) maps to bit 0x4, and a footer change refreshes only detailText.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubtitleTextSubtitleText((MutableSafeLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelTitleTextTitleText((MutableSafeLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelFooterTextFooterText((MutableSafeLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubtitleTextSubtitleText(MutableSafeLiveData<String> ViewModelSubtitleTextSubtitleText, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the slot dirty; returning
        // true lets the caller request a rebind.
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

    private boolean onChangeViewModelFooterTextFooterText(MutableSafeLiveData<String> ViewModelFooterTextFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock shared with the change handlers, so a change
        // that lands mid-pass sets a new bit and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaytureFormViewModel viewModel = mViewModel;
        String viewModelSubtitleTextSubtitleTextGetValue = null;
        MutableSafeLiveData<String> viewModelTitleText = null;
        String viewModelFooterTextFooterTextGetValue = null;
        MutableSafeLiveData<String> viewModelSubtitleText = null;
        MutableSafeLiveData<String> viewModelFooterText = null;
        String viewModelTitleTextTitleTextGetValue = null;

        // Example: a new title value sets 0x2. Then 0x2 & 0x19 is 0, 0x2 & 0x1a is 0x2 and 0x2 &
        // 0x1c is 0, so only the title is re-read and set.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subtitleText
                            viewModelSubtitleText = viewModel.getSubtitleText();
                        }
                        // Points slot 0's observer at the current LiveData, or removes it when
                        // there is no model, which leaves the text null.
                        updateLiveDataRegistration(0, viewModelSubtitleText);

                        if (viewModelSubtitleText != null) {
                            // read viewModel.subtitleText.getValue()
                            viewModelSubtitleTextSubtitleTextGetValue = viewModelSubtitleText.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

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
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.footerText
                            viewModelFooterText = viewModel.getFooterText();
                        }
                        // The footer value is later shown in detailText, because footerView is
                        // null in this binding.
                        updateLiveDataRegistration(2, viewModelFooterText);

                        if (viewModelFooterText != null) {
                            // read viewModel.footerText.getValue()
                            viewModelFooterTextFooterTextGetValue = viewModelFooterText.getValue();
                        }
                }
        }
        // Attached only on a full rebind; mCallback2 stays the same object, and onClick reads
        // mViewModel when the click happens.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, and a null
            // value clears the view's text.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextTitleTextGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleTextSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.detailText, viewModelFooterTextFooterTextGetValue);
        }
    }

    // callback impls
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        PaytureFormViewModel viewModel = mViewModel;
        // A click with no model set does nothing; otherwise it reports completion to the current
        // model.
        if (viewModel != null) {
            viewModel.onPaymentCompleted();
        }
    }
}
