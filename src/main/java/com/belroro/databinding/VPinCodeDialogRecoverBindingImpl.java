/*
 * Keeps the title and message views in step with two LiveData texts of PinCodeDialogViewModel, and
 * sends the positive button's click back to the model. Setters and LiveData changes only OR bits
 * into mDirtyFlags and request a rebind. executeBindings() later takes and clears the flags under
 * the lock, reads only the inputs whose bits are set, re-registers their observers and writes the
 * views. Bit 0x1 marks the title, 0x2 the message, 0x4 a new model and 0x8 a full refresh, so a
 * new model re-reads both texts.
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

import com.belroro.dialogs.pincode.PinCodeDialogViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.belroro.generated.callback.OnClickListener;
import androidx.lifecycle.LiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.binding.BindingAdapters;

public class VPinCodeDialogRecoverBindingImpl extends VPinCodeDialogRecoverBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These five ids fill binding slots 4 to 8; the constructor reads only slots 0 to 3.
        sViewsWithIds.put(2131362822, 4);
        sViewsWithIds.put(2131362820, 5);
        sViewsWithIds.put(2131362821, 6);
        sViewsWithIds.put(2131362825, 8);
        sViewsWithIds.put(2131362826, 7);
    }

    /**
     * Listener with source id 1; _internalCallbackOnClick does not check the id and always calls
     * the positive-click handler.
     */
    @Nullable
    public final OnClickListener mCallback1;

    // status bit map
    public long mDirtyFlags = -1L;

    public VPinCodeDialogRecoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the array mapBindings fills: slots 0 to 3 for the root and bound views,
        // and 4 to 8 for the id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private VPinCodeDialogRecoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AdaptiveButtonsView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.positiveButtons.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 is assigned, so the listener exists before any pass attaches it
        // under 0x8.
        invalidateAll();
    }

    /**
     * Replaces the pending flags with 0x8 alone. Every mask in executeBindings() includes 0x8, so this re-reads
     * both texts and attaches the click listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
    public final void setViewModel(@Nullable PinCodeDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 14 is the property id reported to observers; the flag is set first, so the rebind
        // requested next sees 0x4.
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * Slot numbers must match the ones used in updateLiveDataRegistration in executeBindings(); any other slot
     * returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCdRecoverTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCdMessage((LiveData<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole value
    private boolean onChangeViewModelCdRecoverTitle(LiveData<String> ViewModelCdRecoverTitle, int fieldId) {
        // Returning true tells the base class a rebind is needed; the bit is ORed, so several
        // changes before the next pass merge into one update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCdMessage(LiveData<String> ViewModelCdMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelCdRecoverTitle = null;
        PinCodeDialogViewModel viewModel = mViewModel;
        String viewModelCdMessageGetValue = null;
        String viewModelCdRecoverTitleGetValue = null;
        LiveData<String> viewModelCdMessage = null;

        // 0xf covers all four bits; with none set, nothing is read and no view is written.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd = 0x1 | 0x4 | 0x8 covers a title change, a new model or a full refresh.
            // Example: setViewModel alone leaves flags 0x4, and 0x4 & 0xd = 0x4, so the title is
            // re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.cdRecoverTitle
                viewModelCdRecoverTitle = null;
                if (viewModel != null) {
                    viewModelCdRecoverTitle = viewModel.getCdRecoverTitle();
                }
                // Called even with null, in the same slot as case 0 of onFieldChange, so slot 0
                // always follows the current model's title and not a previous one.
                updateLiveDataRegistration(0, viewModelCdRecoverTitle);

                if (viewModelCdRecoverTitle != null) {
                    // read viewModel.cdRecoverTitle.getValue()
                    viewModelCdRecoverTitleGetValue = viewModelCdRecoverTitle.getValue();
                }
            }
            // Mask 0xe = 0x2 | 0x4 | 0x8. A title-only change (0x1) skips this block and leaves
            // the message view untouched.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.cdMessage
                viewModelCdMessage = null;
                if (viewModel != null) {
                    viewModelCdMessage = viewModel.getCdMessage();
                }
                updateLiveDataRegistration(1, viewModelCdMessage);

                if (viewModelCdMessage != null) {
                    // read viewModel.cdMessage.getValue()
                    viewModelCdMessageGetValue = viewModelCdMessage.getValue();
                }
            }
        }
        // Only bit 0x8 attaches the listener, so setViewModel alone never re-attaches it. The
        // listener reads mViewModel at click time, so a later model still receives the click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.positiveButtons.setOnPositiveClickListener(mCallback1);
        }
        // A null model or a null LiveData value writes null to the title view.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelCdRecoverTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.messageView, viewModelCdMessageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PinCodeDialogViewModel viewModel = mViewModel;

        // sourceId is not checked because mCallback1 is the only listener; a click with no model
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Returns the dialog to the PIN pad (the old SHOW_CHECK_PIN page).
            viewModel.onRecoverPositiveClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.cdRecoverTitle
        flag 1 (0x2L): viewModel.cdMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
