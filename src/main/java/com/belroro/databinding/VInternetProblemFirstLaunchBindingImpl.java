/*
 * Binds the first-launch no-internet view to MainViewModel: noInternetVisible controls whether the
 * root layout shows, and the positive button of the buttons row asks the model to retry. Changes
 * set bits in dirtyFlags, which executeBindings takes and clears before updating the views.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.main.MainViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.NetworkType;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.binding.BindingAdapters;

public class VInternetProblemFirstLaunchBindingImpl extends VInternetProblemFirstLaunchBinding implements OnClickListener.Listener {

    /**
     * Places three views found by resource id at binding slots 2, 3 and 4; slot 2 becomes icon.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363126, 2);
        sViewsWithIds.put(2131363127, 3);
        sViewsWithIds.put(2131363124, 4);
    }

    /**
     * Bit 0x1 marks a noInternetVisible change, 0x2 a new view model and 0x4 a full refresh.
     * invalidateAll replaces the starting -1 with 0x4.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final OnClickListener retryCallback; // click callback

    public VInternetProblemFirstLaunchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private VInternetProblemFirstLaunchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root layout and slot 1 the buttons row.
        super(bindingComponent, view, (AdaptiveButtonsView) bindings[1], (AppCompatImageView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        buttons.setTag(null);

        setRootTag(view);

        retryCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Ignores viewId, since only one callback exists. Retry runs unless the network type is
     * NO_NETWORK; an unset network type is not NO_NETWORK, so it retries too.
     */
    @Override
    public final void onClick(View v, int viewId) {
        MainViewModel vm = viewModel;
        if (vm != null) {
            NetworkType networkType = vm.networkType.getValue();

            if (networkType != NetworkType.NO_NETWORK) {
                vm.retry();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagSnapshot;
        synchronized (this) {
            dirtyFlagSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean b = false;
        MainViewModel vm = viewModel;

        // 0x7 covers the value, model and full-refresh bits. A missing view model or value unboxes
        // to false and hides the root.
        if ((dirtyFlagSnapshot & 0x7L) != 0) {
            MutableSafeLiveData<Boolean> h = vm != null ? vm.noInternetVisible : null;
            updateLiveDataRegistration(0, h);

            b = ViewDataBinding.safeUnbox(h != null ? h.getValue() : null);
        }

        if ((dirtyFlagSnapshot & 0x7L) != 0) {
            BindingAdapters.setVisible(rootLayout, b);
        }

        // The retry listener is attached only on a full refresh.
        if ((dirtyFlagSnapshot & 0x4L) != 0) {
            buttons.setOnPositiveClickListener(retryCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * Only slot 0 with property id 0 sets 0x1 and asks for a rebind; anything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object vm, int id) {
        if (localFieldId != 0) {
            return false;
        }
        MutableSafeLiveData<Boolean> h = (MutableSafeLiveData<Boolean>) vm;
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2 so visibility is reread and the new model's LiveData is registered, then notifies
     * property 14 and schedules a rebind.
     */
    @Override
    public final void setViewModel(@Nullable MainViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
