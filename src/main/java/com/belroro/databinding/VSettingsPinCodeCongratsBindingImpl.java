/*
 * Binds a layout holding a button view and an image to the PIN code view model, and its only live
 * binding is the button view's positive click. The constructor maps the views, wraps itself in a
 * click callback with id 1 and calls invalidateAll(), which sets the dirty bits and schedules
 * executeBindings(). That pass reads and clears the bits under the lock, then attaches the
 * callback. A click forwards to completeFlow() on whatever view model is set at that moment, so
 * the view model may be set before or after the first bind.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.account.parentcontrol.pincode.SettingsPinCodeFragmentViewModel;
import com.belroro.widget.AdaptiveButtonsView;

public class VSettingsPinCodeCongratsBindingImpl extends VSettingsPinCodeCongratsBinding implements OnClickListener.Listener {

    @Nullable
    public final OnClickListener mCallback12;

    public VSettingsPinCodeCongratsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots, and the two sViewsWithIds entries put their views
        // into slots 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are looked up once and handed on to the base constructor
    private VSettingsPinCodeCongratsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (AdaptiveButtonsView) bindings[1], (AppCompatImageView) bindings[2]);
        LinearLayout layout = (LinearLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.buttonsView.setTag(null);
        // Stores this binding object on the root view under that tag key.
        root.setTag(2131362126, this);
        this.mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            // This assigns rather than ORs. Bit 2 is the only bit executeBindings() acts on, and only this
            // method sets it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // True from construction, or after any setter call, until executeBindings() clears the
            // bits.
            if(dirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, so every change report is declined with false.
        switch(localFieldId)
        {
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(@Nullable SettingsPinCodeFragmentViewModel ViewModel)
    {
        this.viewModel = ViewModel;
        synchronized(this)
        {
            // No branch in executeBindings() tests bit 1, so a new view model changes no view. It takes effect
            // through onClick.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized(this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Attaches the listener once per invalidateAll() call; a later setViewModel does not reattach it.
        if((dirtyFlags & 2L) != 0L)
        {
            this.buttonsView.setOnPositiveClickListener(this.mCallback12);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(View view, int callbackId)
    {
        // The view model is read at click time; with none set, the click does nothing.
        SettingsPinCodeFragmentViewModel ViewModel = viewModel;
        boolean viewModelNotNull = ViewModel != null;
        if(viewModelNotNull)
        {
            ViewModel.completeFlow();
        }
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363017, 2);
        sViewsWithIds.put(2131363016, 3);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll() then replaces this with 2.
     */
    public long dirtyFlags = -1L;
}
