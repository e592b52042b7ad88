/*
 * Binds the PIN recovery layout to SettingsPinCodeFragmentViewModel: forgetPinMessage fills
 * titleText, forgetPinSubMessage fills messageText, and the positive button of buttonsView sets
 * the screen state back to the PIN pad. In dirtyFlags, bits 0x1 and 0x2 track the two LiveData
 * fields, 0x4 a replaced view model and 0x8 a full rebind. Setters and LiveData callbacks only set
 * bits and request a rebind; executeBindings later takes the bits and updates the matching views.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel;
import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinScreenState;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.binding.BindingAdapters;

public class VSettingsPinCodeRecoverBindingImpl extends VSettingsPinCodeRecoverBinding implements OnClickListener.Listener {

    /**
     * Pairs five view ids with slots 4 to 8 of the 9-slot bindings array; the constructor reads
     * slots 0 to 4, and slot 4 becomes iconView.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Pending-update bits, written under this object's monitor; the starting -1 is replaced with
     * 0x8 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    /**
     * The only click listener here, with source id 1; it is attached as the positive-click
     * listener of buttonsView on a full rebind.
     */
    @Nullable
    public final OnClickListener positiveClickListener;

    static {
        viewIds.put(2131363028, 4);
        viewIds.put(2131363026, 5);
        viewIds.put(2131363027, 6);
        viewIds.put(2131363032, 7);
        viewIds.put(2131363031, 8);
    }

    public VSettingsPinCodeRecoverBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }
    private VSettingsPinCodeRecoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (AdaptiveButtonsView) bindings[3],
            (AppCompatImageView) bindings[4],
            (TextView) bindings[1],
            (TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.buttonsView.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // Tags the root with this binding so it can be found from the view later; the listener is
        // created before invalidateAll because the first pass attaches it.
        root.setTag(R.id.dataBinding, this);
        this.positiveClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x8 alone triggers everything, because both read masks (0xd and 0xe) and the
                // listener check include it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is forgetPinMessage and slot 1 is forgetPinSubMessage, matching the ids passed to
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelForgetPinMessage(object, fieldId);
            case 1 :
                return onChangeViewModelForgetPinSubMessage(object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelForgetPinMessage(Object object, int fieldId) {
        // Marks only bit 0x1, so only titleText is refreshed; returning true requests a rebind.
        // The sub-message handler does the same with 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForgetPinSubMessage(Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SettingsPinCodeFragmentViewModel ViewModel) {
        // Bit 0x4 is part of both 0xd and 0xe, so both messages are re-read from the new view
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // sourceId is not checked because only one listener exists. The click sets the screen
        // state to SHOW_PIN_PAD, or does nothing when no view model is bound.
        SettingsPinCodeFragmentViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.getScreenState().setValue(SettingsPinScreenState.SHOW_PIN_PAD);
        }
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so a change made during this pass leaves
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsPinCodeFragmentViewModel viewModel = this.viewModel;
        MutableSafeLiveData<java.lang.String> viewModelForgetPinMessage = null;
        java.lang.String viewModelForgetPinMessageGet = null;
        MutableSafeLiveData<java.lang.String> viewModelForgetPinSubMessage = null;
        java.lang.String viewModelForgetPinSubMessageGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8|0x4|0x1, meaning a full rebind, a new view model or a forgetPinMessage
            // change. For example, dirtyFlags 0x2 skips this block and only re-reads the
            // sub-message under 0xe = 0x8|0x4|0x2.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forgetPinMessage
                        viewModelForgetPinMessage = viewModel.getForgetPinMessage();
                    }
                    // Observes the current forgetPinMessage LiveData under slot 0 and replaces the
                    // previous one; with no view model, null is passed and the slot is left
                    // unobserved.
                    updateLiveDataRegistration(0, viewModelForgetPinMessage);


                    if (viewModelForgetPinMessage != null) {
                        // read viewModel.forgetPinMessage.getValue()
                        viewModelForgetPinMessageGet = viewModelForgetPinMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.forgetPinSubMessage
                        viewModelForgetPinSubMessage = viewModel.getForgetPinSubMessage();
                    }
                    updateLiveDataRegistration(1, viewModelForgetPinSubMessage);


                    if (viewModelForgetPinSubMessage != null) {
                        // read viewModel.forgetPinSubMessage.getValue()
                        viewModelForgetPinSubMessageGet = viewModelForgetPinSubMessage.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonsView.setOnPositiveClickListener(this.positiveClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null message, from a missing view model or a missing value, is passed through
            // unchanged; the third argument is always null here.
            BindingAdapters.setFormattedText(this.titleText, viewModelForgetPinMessageGet, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setFormattedText(this.messageText, viewModelForgetPinSubMessageGet, null);
        }
    }
}
