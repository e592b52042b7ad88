/*
 * Binds the deleted-account layout. It gives the gradient two fixed colors, wires the two buttons
 * and forwards clicks to whichever UnitedAuthViewModel is current at click time. executeBindings
 * acts only on the 0x2 bit, which only invalidateAll sets. setViewModel sets 0x1, so it triggers a
 * rebind that changes no views. This works because the click handlers read mViewModel on each
 * click instead of capturing it.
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
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.OvalGradientView;

public class VUnitedAuthDeletedAccountBindingImpl extends VUnitedAuthDeletedAccountBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits are 0x1 when a view model was set and 0x2 for a full refresh. The initial -1 is
     * overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener mCallback13;
    @Nullable
    public final OnClickListener mCallback12;

    static {
        // Only slots 3 and 4 are looked up by id. Slot 0 is the root, and slots 1 and 2 are the
        // gradient and buttons handed to the base class.
        sViewsWithIds.put(R.id.var_content, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public VUnitedAuthDeletedAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root, the gradient, the buttons, the image and the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VUnitedAuthDeletedAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 goes in first, then slot 1, to match the base constructor's order of buttons
        // before gradient.
        super(root, (AdaptiveButtonsView) bindings[2], (OvalGradientView) bindings[1], bindingComponent);
        final OvalGradientView gradientViewX = (OvalGradientView) bindings[1];
        final AdaptiveButtonsView buttonsViewX = (AdaptiveButtonsView) bindings[2];
        final TextView bindingView3 = (TextView) bindings[4];
        final AppCompatImageView bindingView1 = (AppCompatImageView) bindings[3];
        final ConstraintLayout bindingView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that the mapping step read, on each view this binding keeps.
        bindingView0.setTag(null);
        this.gradientView.setTag(null);
        this.buttonsView.setTag(null);
        setRootTag(root);
        // Callback id 2 becomes the positive listener and id 1 the negative one; onClick routes on
        // these ids.
        this.mCallback13 = new OnClickListener(this, 2);
        this.mCallback12 = new OnClickListener(this, 1);
        // Sets 0x2 so the first pass installs the colors and listeners.
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable UnitedAuthViewModel viewModel) {
        this.mViewModel = viewModel;
        {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies property listeners of this binding before scheduling the rebind.
            notifyPropertyChanged(15);
            requestRebind();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs only after invalidateAll: colors and listeners are set on the first pass and on a
        // full refresh, never because the model changed.
        if ((dirtyFlagsLocal & 0x2L) != 0) {
            // Both colors are resolved from fixed resource ids against the gradient view's
            // context.
            this.gradientView.setEndColor(ViewDataBinding.getColorFromResource(gradientView, 2131099752));
            this.gradientView.setStartColor(ViewDataBinding.getColorFromResource(gradientView, 2131099753));
            this.buttonsView.setOnNegativeClickListener(mCallback12);
            this.buttonsView.setOnPositiveClickListener(mCallback13);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void onClick(int sourceViewId, View callbackArg_0) {
        // Id 1 (negative button) calls onDeleteAccountClick and id 2 (positive button) calls
        // onBackClick. Other ids, or a null view model, make the click a no-op.
        switch(sourceViewId) {
          case 1: {
            // localize variables for thread safety
            UnitedAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onDeleteAccountClick();
            }
            break;
          }
          case 2: {
            // localize variables for thread safety
            UnitedAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onBackClick();
            }
            break;
          }
        }
    }
}
