/*
 * Binds a ForceUpdateViewModel to the force-update screen. The model's message LiveData supplies
 * the positive button text, and a press on that button launches a view intent through the model's
 * app launcher. setViewModel and LiveData changes set dirty bits, and executeBindings then
 * re-registers the LiveData, reads its value and writes the text. The click callback is set only
 * on a full rebind.
 */
package com.belroro.databinding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.errors.force_update.ForceUpdateViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;

public class VForceUpdateBindingImpl extends VForceUpdateBinding implements OnClickListener.Listener {

    /**
     * Five id-only views, placed by mapBindings in slots 2 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363546, 2);
        sViewsWithIds.put(2131363547, 3);
        sViewsWithIds.put(2131362795, 4);
        sViewsWithIds.put(2131363548, 5);
        sViewsWithIds.put(2131363545, 6);
    }
    @Nullable
    public final OnClickListener mCallback1;

    public VForceUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0, buttonsView in 1, and the id-only views in 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private VForceUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AdaptiveButtonsView) bindings[1]
            );
        LinearLayout contentLayout = (LinearLayout) bindings[4];
        TextView messageText = (TextView) bindings[6];
        AppCompatImageView firstImage = (AppCompatImageView) bindings[2];
        AppCompatImageView secondImage = (AppCompatImageView) bindings[3];
        TextView titleText = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.buttonsView.setTag(null);
        root.setTag(2131362126, this);
        // Created once and handed to buttonsView; its clicks arrive at _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means the message value changed, 0x2 the model was replaced, and 0x4 a
                // full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(@Nullable ForceUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model means re-registering that model's LiveData, and the 0x7 message mask
            // covers this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the message LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        MutableSafeLiveData liveData = (MutableSafeLiveData) object;
        // Only field id 0, a whole-value change, marks the message dirty; other ids return false
        // and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForceUpdateViewModel viewModel = mViewModel;
        // Any of the three bits triggers the message group. Example: setViewModel gives flags 0x2;
        // 0x2 & 0x7 is nonzero, so the text is refreshed, while 0x2 & 0x4 is 0, so the click
        // callback is left as it is.
        long messageDirty = dirtyFlags & 0x7L;
        String viewModelMessageLiveDataValue = null;

        if (messageDirty != 0) {
            MutableSafeLiveData<String> viewModelMessageLiveData;
            if (viewModel != null) {
                viewModelMessageLiveData = viewModel.getMessageLiveData();
            } else {
                viewModelMessageLiveData = null;
            }
            // Called even with null, so slot 0 stops watching the previous model's LiveData. With
            // a new LiveData, its later value changes come back through onFieldChange.
            updateLiveDataRegistration(0, viewModelMessageLiveData);
            if (viewModelMessageLiveData != null) {
                // Stays null when there is no model, so the positive text is set to null.
                viewModelMessageLiveDataValue = viewModelMessageLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback never changes, so it is set only on a full rebind.
            this.buttonsView.setOnPositiveClickListener(mCallback1);
        }
        if (messageDirty != 0) {
            this.buttonsView.setPositiveText(viewModelMessageLiveDataValue);
        }
    }

    // Opens the app's store page when the positive button is pressed
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // Ignores the view and the source id, and with no model bound a click does nothing.
        ForceUpdateViewModel viewModel = mViewModel;
        if (viewModel != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.belroro"));
            // The intent is launched through the model's app launcher, with an empty first
            // argument.
            viewModel.getAppLauncher().launch("", intent);
        }
    }

    /**
     * Overwritten with 0x4 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
}
