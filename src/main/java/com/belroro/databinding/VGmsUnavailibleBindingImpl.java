/*
 * Binds a GmsAvailableViewModel to a layout whose button row sends the user to a store listing. On
 * a full rebind, executeBindings applies system bar insets to the root layout and installs the
 * positive-button callback. A click builds an ACTION_VIEW intent on a market URI and hands it to
 * the view model's app launcher. The view model is read at click time, so a click before
 * setViewModel does nothing.
 */
package com.belroro.databinding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.errors.gms_available.GmsAvailableViewModel;
import com.belroro.widget.AdaptiveButtonsView;

import com.belroro.widget.binding.BindingAdapters;

public class VGmsUnavailibleBindingImpl extends VGmsUnavailibleBinding implements OnClickListener.Listener {

    /**
     * Slots 2 to 4 are located by view id; mapBindings fills five slots in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Callback with id 1; onCallbackClick ignores the id.
     */
    @Nullable
    public final OnClickListener mCallback4;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.positive_button, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.store_icon, 4);
    }

    public VGmsUnavailibleBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    // bindings holds the views found once by mapBindings, indexed as in the layout
    private VGmsUnavailibleBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // The positive button handed to the base class is the view in slot 1.
        super(component, root,
                (AdaptiveButtonsView) bindings[1]);
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        positiveButton.setTag(null);
        root.setTag(2131362126, this);
        // It is created before invalidateAll so that the first executeBindings can install it.
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 requests a full rebind; setViewModel sets bit 1.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(@Nullable GmsAvailableViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(View view, int i) {
        // Returns without action when viewModel is null; the field is read again before it is
        // used.
        boolean hasViewModel = this.viewModel != null;
        int viewModelPresent = hasViewModel ? 1 : 0;
        if (viewModelPresent != 0) {
            GmsAvailableViewModel gmsAvailableViewModel = this.viewModel;
            if (gmsAvailableViewModel != null) {
                // opens the app's store page
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.belroro"));
                gmsAvailableViewModel.getAppLauncher().launch("", intent);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((flags & 2) != 0) {
            // Both calls run only on a full rebind, since neither depends on the view model.
            BindingAdapters.applySystemBarInsets(rootLayout, true, false, false);
            positiveButton.setOnPositiveClickListener(mCallback4);
        }
    }
}
