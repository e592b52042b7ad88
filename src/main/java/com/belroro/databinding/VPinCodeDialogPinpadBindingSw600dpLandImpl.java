package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.dialogs.pincode.PinCodeDialogViewModel;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.otp.PinPadIndicator;
import com.belroro.widget.otp.PinPadView;

/**
 * Binds the pin-pad dialog to PinCodeDialogViewModel through a bit set of dirty flags, one bit per
 * input as listed in the flag mapping at the end; executeBindings() updates only the views whose inputs have a
 * bit set.
 */
public class VPinCodeDialogPinpadBindingSw600dpLandImpl extends VPinCodeDialogPinpadBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This view is found by id into slot 8 of the 9-slot bindings array, and slot 8 is not
        // passed to the superclass constructor below.
        sViewsWithIds.put(2131361885, 8);
    }

    /**
     * Click ids fixed in the constructor: mCallback2 (id 2) goes on secondTextView and mCallback1
     * (id 1) on firstTextView; _internalCallbackOnClick branches on these ids.
     */
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback1;

    // status bit map
    public long mDirtyFlags = -1L;

    public VPinCodeDialogPinpadBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned for 9 views; the slot numbers used below index into that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the root layout and slots 1 to 7 fill the superclass fields in order; the last two
     * are passed as slot 7 and then slot 6, so the second and third text views take their slots in
     * reverse order.
     */
    private VPinCodeDialogPinpadBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (View) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (PinPadIndicator) bindings[3]
                , (PinPadView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.pinIndicator.setTag(null);
        this.padView.setTag(null);
        this.secondTextView.setTag(null);
        this.firstTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Both listeners are assigned before invalidateAll(), so they are non-null whenever executeBindings() attaches them
        // under flag 0x40.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces all pending flags with 0x40 alone rather than adding to them; every read mask in
     * executeBindings() includes 0x40, so this single bit re-reads every input and also runs the one-time setup.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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

    /**
     * Sets 0x20, which is in every read mask, so each LiveData field is re-read and re-registered
     * against the new model; with a null model every input falls back to false, null, or a pin
     * length of 0.
     */
    @Override
    public final void setViewModel(@Nullable PinCodeDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * Sends a change from one of the 5 registered LiveData slots to its handler; a slot number
     * here must match the one passed to updateLiveDataRegistration in executeBindings(). An unknown slot returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCdOwnPin((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCdOwnId((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCdTitle((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCdError((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCdAllowBiometric((LiveData) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole value
    private boolean onChangeViewModelCdOwnPin(LiveData<Boolean> ViewModelCdOwnPin, int fieldId) {
        // Only a whole-value change sets the flag. Each handler returns true exactly when it set a
        // bit, and false otherwise.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCdOwnId(LiveData<String> ViewModelCdOwnId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCdTitle(LiveData<String> ViewModelCdTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCdError(LiveData<String> ViewModelCdError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCdAllowBiometric(LiveData ViewModelCdAllowBiometric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending flags and clears them under the lock, then works only from the local copy,
     * so a flag set during this pass stays for the next one. All values are read first, then
     * written to the views.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PinCodeDialogViewModel viewModel = mViewModel;
        int viewModelPinLength = 0;
        PinPadView.Callback viewModelPinPadCallback = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCdOwnPinGetValue = false;
        String viewModelCdOwnIdGetValue = null;
        boolean viewModelCdOwnIdGetValueNotEmpty = false;
        String viewModelCdTitleGetValue = null;
        String viewModelCdErrorGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCdAllowBiometricGetValue = false;

        // 0x7f covers all 7 flags; if none is set, no LiveData is read or registered.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x60 means either a new model or the setup pass. The callback and the fixed pin
            // length of 4 are taken only when a model is present; otherwise they stay null and 0.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.pinPadCallback
                viewModelPinPadCallback = viewModel.pinPadCallback;
                viewModelPinLength = 4;
            }
            // Example: 0x61 = 0x40 | 0x20 | 0x1, so cdOwnPin is re-read on setup, on a new model,
            // or on its own change.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.isLoading
                LiveData<Boolean> viewModelCdOwnPin = null;
                if (viewModel != null) {
                    viewModelCdOwnPin = viewModel.isLoading;
                }
                // Registration runs even when the field is null, using the same slot as case 0 in
                // onFieldChange(), so the slot always follows the current model's field.
                updateLiveDataRegistration(0, viewModelCdOwnPin);
                // safeUnbox turns a null Boolean into false, so a missing model or value passes
                // false to the progress view.
                androidxDatabindingViewDataBindingSafeUnboxViewModelCdOwnPinGetValue = ViewDataBinding.safeUnbox(viewModelCdOwnPin != null ? viewModelCdOwnPin.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.subtitle
                LiveData<String> viewModelCdOwnId = null;
                if (viewModel != null) {
                    viewModelCdOwnId = viewModel.subtitle;
                }
                updateLiveDataRegistration(1, viewModelCdOwnId);

                if (viewModelCdOwnId != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelCdOwnIdGetValue = viewModelCdOwnId.getValue();
                }
                // a null value counts as not empty
                viewModelCdOwnIdGetValueNotEmpty = !(viewModelCdOwnIdGetValue != null ? viewModelCdOwnIdGetValue.isEmpty() : false);
            }
            // 0x64 = 0x40 | 0x20 | 0x4; the same pattern applies to cdError (0x68) and
            // cdAllowBiometric (0x70).
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.title
                LiveData<String> viewModelCdTitle = (viewModel != null) ? viewModel.title : null;
                updateLiveDataRegistration(2, viewModelCdTitle);

                if (viewModelCdTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelCdTitleGetValue = viewModelCdTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.error
                LiveData<String> viewModelCdError = (viewModel != null) ? viewModel.error : null;
                updateLiveDataRegistration(3, viewModelCdError);

                if (viewModelCdError != null) {
                    // read viewModel.error.getValue()
                    viewModelCdErrorGetValue = viewModelCdError.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.biometricEnabled
                LiveData viewModelCdAllowBiometric = (viewModel != null) ? viewModel.biometricEnabled : null;
                updateLiveDataRegistration(4, viewModelCdAllowBiometric);
                androidxDatabindingViewDataBindingSafeUnboxViewModelCdAllowBiometricGetValue = ViewDataBinding.safeUnbox(viewModelCdAllowBiometric != null ? (Boolean) viewModelCdAllowBiometric.getValue() : null);
            }
        }
        // Each write reuses its read mask, so a view is touched only when the value that feeds it
        // was re-read in this pass.
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setVisible((AdaptiveConstraintLayout) this.progressView, androidxDatabindingViewDataBindingSafeUnboxViewModelCdOwnPinGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelCdTitleGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelCdOwnIdGetValue);
            // Subtitle visibility follows cdOwnId: an empty string passes false, while a null
            // value passes true.
            BindingAdapters.setVisible(this.subtitleView, viewModelCdOwnIdGetValueNotEmpty);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.pinIndicator.setErrorText(viewModelCdErrorGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.padView.setBioEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCdAllowBiometricGetValue);
        }
        // No LiveData drives these two values, so they change only on the setup pass or when a new
        // model is set.
        if ((dirtyFlags & 0x60L) != 0) {
            this.padView.setPinPadCallback(viewModelPinPadCallback);
            this.padView.setPinLength(viewModelPinLength);
        }
        // Runs only on the pass after invalidateAll(), because setViewModel never sets 0x40.
        if ((dirtyFlags & 0x40L) != 0) {
            this.padView.setIndicatorView(2131362838);
            this.secondTextView.setOnClickListener(mCallback2);
            this.firstTextView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        PinCodeDialogViewModel viewModel = mViewModel;

        // The model is read into a local once, so the null check and the call use the same
        // reference. With no model, a click does nothing.
        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.onSecondClick();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.onFirstClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.error
        flag 4 (0x10L): viewModel.biometricEnabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
