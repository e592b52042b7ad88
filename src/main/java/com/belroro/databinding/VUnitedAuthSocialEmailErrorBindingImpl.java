/*
 * Binds the email error screen, which observes no data, to a UnitedAuthViewModel. Its one pass
 * applies insets to the root layout and attaches the neutral and positive button listeners. Clicks
 * on those buttons send OnBackClick or OnResetFlow to the model's state machine. executeBindings
 * acts only on bit 0x2; the 0x1 set by setViewModel requests a pass that changes no views.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.auth.united.Event;
import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.widget.AdaptiveButtonsView;

import com.belroro.widget.binding.BindingAdapters;

public class VUnitedAuthSocialEmailErrorBindingImpl extends VUnitedAuthSocialEmailErrorBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts these three keys into slots 2 to 4 of a five-slot array. Only slots 0
        // and 1 are kept, as rootLayout and adaptiveButtons.
        sViewsWithIds.put(2131363223, 2);
        sViewsWithIds.put(2131363221, 3);
        sViewsWithIds.put(2131363222, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback2;

    public VUnitedAuthSocialEmailErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private VUnitedAuthSocialEmailErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AdaptiveButtonsView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adaptiveButtons.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the pass it requests can install them. Ids 1 and 2
        // are the cases handled in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1, which does no work, is dropped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the field initializer sets every bit.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable UnitedAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings() acts only on 0x2, so this bit causes no view work. Clicks still reach the new
            // model because the callbacks read mViewModel when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no LiveData is registered, so a field change never calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock leaves any bit set during the pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the setup bit matters here, so a pass started by setViewModel alone finds nothing
        // to do.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingAdapters.applySystemBarInsets(this.rootLayout, true, false, false);

                this.adaptiveButtons.setOnNeutralClickListener(mCallback1);

                this.adaptiveButtons.setOnPositiveClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Id 1, the neutral button, sends OnBackClick; id 2, the positive button, sends
        // OnResetFlow. Other ids and a null model at click time are ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                UnitedAuthViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getStateMachine().transition(Event.OnResetFlow.INSTANCE);
                }
            }
        } else {
            UnitedAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getStateMachine().transition(Event.OnBackClick.INSTANCE);
            }
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
