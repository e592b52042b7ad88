/*
 * Connects a settings layout to a SettingsDevicesViewModel by observing three of its live-data
 * fields: network error, loading state and empty state. Their values go to the header, the
 * swipe-refresh layout, the empty-state container mboundView3 and the internet-problem view.
 * setDevicesViewModel and onFieldChange OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. Two callback objects send the header back click and the swipe-to-refresh gesture to the
 * view model, and do nothing while no model is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.R;
import com.belroro.entity.NetErrorEntity;
import com.belroro.generated.callback.Function0;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.devices.SettingsDevicesViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Implements both callback listener interfaces so this instance can be passed as the listener to
 * mCallback1 and mCallback2, which reach _internalCallbackOnClick and _internalCallbackInvoke.
 */
public class FmtSettingsDevicesBindingImpl extends FmtSettingsDevicesBinding implements OnClickListener.Listener, Function0.Listener {

    /**
     * Maps five view ids to fixed indexes 5 to 9 of the bindings array; mapBindings builds a
     * 10-slot array, so every index read in the constructor stays below 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 5);
        sViewsWithIds.put(R.id.main_content, 6);
        sViewsWithIds.put(R.id.img_icon, 7);
        sViewsWithIds.put(R.id.txt_message, 8);
        sViewsWithIds.put(R.id.txt_title, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView3;
    // listeners
    @Nullable
    public final OnClickListener mCallback1;
    /**
     * Swipe-to-refresh callback with source id 2; created once in the constructor and handed to
     * refreshLayout only in the initial binding pass.
     */
    @Nullable
    public final Function0 mCallback2;

    /**
     * mapBindings walks root and collects its views into a 10-element array, placing id-matched
     * views at the indexes from sViewsWithIds; the private constructor then unpacks that array.
     */
    public FmtSettingsDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FmtSettingsDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout; indexes 6, 2, 1 and 4 become the list, refresh
        // layout, header and internet-problem view held by the base class, and index 3 is kept
        // here as mboundView3.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[2]
            , (SettingsHeaderView) bindings[1]
            , (InternetProblemView) bindings[4]
            );
        // views with ids but without bound fields are only type-checked
        TextView txtTitle = (TextView) bindings[9];
        // A view of another class at one of these indexes makes the cast throw ClassCastException
        // while the binding is built.
        AppCompatImageView imgIcon = (AppCompatImageView) bindings[7];
        TextView txtMessage = (TextView) bindings[8];
        TextView headerViewText = (TextView) bindings[5];
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.headerView.setTag(null);
        this.internetProblemView.setTag(null);
        // Stores this binding on the root view under a fixed tag key.
        root.setTag(2131362126, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The second argument is the source id; with a single click callback,
        // _internalCallbackOnClick does not need to check it.
        mCallback2 = new Function0(this, 2);
        // Java runs the all-ones field initializer of mDirtyFlags before this body, so this call
        // narrows the flags to 0x10 alone. It runs after both callbacks exist so that the pass it
        // requests can attach them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x10, so this single bit forces
                // the next pass to recompute and reapply every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial-bindings bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setDevicesViewModel(@Nullable SettingsDevicesViewModel DevicesViewModel) {
        this.mDevicesViewModel = DevicesViewModel;
        synchronized(this) {
            // Bit 0x8 is contained in masks 0x18, 0x19, 0x1a and 0x1c, so a new model rereads all
            // its fields and re-registers each observed live data.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property observers of this binding before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // network error, 1 loading state, 2 empty state; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDevicesViewModelNetError((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
            case 1 :
                return onChangeDevicesViewModelIsRefreshingDevices((MutableSafeLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeDevicesViewModelIsEmptyDevices((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevicesViewModelIsRefreshingDevices(MutableSafeLiveData<Boolean> DevicesViewModelIsRefreshingDevices, int fieldId) {
        // Only fieldId 0 marks the loading bit 0x2; returning true reports that the change needs a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDevicesViewModelNetError(MutableSafeLiveData<NetErrorEntity> DevicesViewModelNetError, int fieldId) {
        // Marks bit 0x1 so the next pass rereads the error value and restyles internetProblemView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDevicesViewModelIsEmptyDevices(MutableSafeLiveData<Boolean> DevicesViewModelIsEmptyDevices, int fieldId) {
        // Marks bit 0x4 so the next pass rereads the empty state and resets the visibility of
        // mboundView3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a change that arrives during this pass
        // set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, null objects and false booleans, are what gets applied when the model, a
        // live data or its value is null.
        Boolean devicesViewModelIsRefreshingDevicesGetValue = null;
        boolean safeUnboxDevicesViewModelIsRefreshingDevices = false;
        boolean safeUnboxDevicesViewModelIsEmptyDevices = false;
        MutableSafeLiveData<Boolean> devicesViewModelIsRefreshingDevices = null;
        MutableSafeLiveData<Boolean> devicesViewModelIsEmptyDevices = null;
        SettingsDevicesViewModel devicesViewModel = mDevicesViewModel;
        Boolean devicesViewModelIsEmptyDevicesGetValue = null;
        NetErrorEntity devicesViewModelNetErrorGetValue = null;
        OnForceRefreshListener devicesViewModelOnForceRefreshListener = null;
        MutableSafeLiveData<NetErrorEntity> devicesViewModelNetError = null;

        // 0x1f is the union of all five bits, so this outer test skips the reads only when nothing
        // is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means initial binding or a new model; the force-refresh listener is not
            // observed, so only those two events reread it. Example: a netError change alone (0x1)
            // skips this block.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (devicesViewModel != null) {
                        // read devicesViewModel.onForceRefreshListener
                        devicesViewModelOnForceRefreshListener = devicesViewModel.getOnForceRefresh();
                    }
            }
            // 0x19 = 0x10 | 0x8 | 0x1: initial binding, new model or an error change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (devicesViewModel != null) {
                        // read devicesViewModel.netError
                        devicesViewModelNetError = devicesViewModel.getNetError();
                    }
                    // Called even when the model is null; passing null drops the earlier
                    // observation in slot 0, so a replaced model's error stream stops triggering
                    // rebinds.
                    updateLiveDataRegistration(0, devicesViewModelNetError);


                if (devicesViewModelNetError != null) {
                    // read devicesViewModel.netError.getValue()
                    devicesViewModelNetErrorGetValue = devicesViewModelNetError.getValue();
                }
            }
            // 0x1a = 0x10 | 0x8 | 0x2, tracking the live data returned by isLoading() in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (devicesViewModel != null) {
                        // read devicesViewModel.isRefreshingDevices
                        devicesViewModelIsRefreshingDevices = devicesViewModel.isLoading();
                    }
                    updateLiveDataRegistration(1, devicesViewModelIsRefreshingDevices);


                // safeUnbox turns a null Boolean into false, so a missing value stops the refresh
                // indicator rather than failing on unboxing.
                if (devicesViewModelIsRefreshingDevices != null) {
                    // read devicesViewModel.isRefreshingDevices.getValue()
                    devicesViewModelIsRefreshingDevicesGetValue = devicesViewModelIsRefreshingDevices.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(devicesViewModel.isRefreshingDevices.getValue())
                safeUnboxDevicesViewModelIsRefreshingDevices = ViewDataBinding.safeUnbox(devicesViewModelIsRefreshingDevicesGetValue);
            }
            // 0x1c = 0x10 | 0x8 | 0x4, for the empty-state live data in slot 2; a null value
            // likewise becomes false.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (devicesViewModel != null) {
                        // read devicesViewModel.isEmptyDevices
                        devicesViewModelIsEmptyDevices = devicesViewModel.getEmptyState();
                    }
                    updateLiveDataRegistration(2, devicesViewModelIsEmptyDevices);


                if (devicesViewModelIsEmptyDevices != null) {
                    // read devicesViewModel.isEmptyDevices.getValue()
                    devicesViewModelIsEmptyDevicesGetValue = devicesViewModelIsEmptyDevices.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(devicesViewModel.isEmptyDevices.getValue())
                safeUnboxDevicesViewModelIsEmptyDevices = ViewDataBinding.safeUnbox(devicesViewModelIsEmptyDevicesGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // mboundView3 is shown only when the empty state is true; with no model it receives
            // false.
            BindingAdapters.setVisible(this.mboundView3, safeUnboxDevicesViewModelIsEmptyDevices);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The refresh indicator follows the loading live data from isLoading().
            BindingAdapters.setRefreshing(this.refreshLayout, safeUnboxDevicesViewModelIsRefreshingDevices);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only in the initial pass; they stay valid across model
            // changes because both callbacks read mDevicesViewModel when the event fires.
            BindingAdapters.setOnRefresh(this.refreshLayout, mCallback2);
            this.headerView.setOnBackClick(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Receives null when no model is set.
            this.internetProblemView.setOnRefresh(devicesViewModelOnForceRefreshListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null error value, whether from no model, no live data or no value, is passed
            // unchanged to setStyle.
            this.internetProblemView.setStyle(devicesViewModelNetErrorGetValue);
        }
    }
    // Listener Stub Implementations
    // click callback #1: header back button
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        SettingsDevicesViewModel devicesViewModel = mDevicesViewModel;
        boolean devicesViewModelJavaLangObjectNull = false;



        // The field is read once into a local, so the null check and the call below act on the
        // same model even if setDevicesViewModel runs in between.
        devicesViewModelJavaLangObjectNull = (devicesViewModel) != (null);
        if (devicesViewModelJavaLangObjectNull) {
            // Closes through the model's router; with no model the click is ignored.
            devicesViewModel.getRouter().close();
        }
    }
    // callback #2: swipe-to-refresh
    @Override
    public final void _internalCallbackInvoke() {
        // localize variables for thread safety
        SettingsDevicesViewModel devicesViewModel = mDevicesViewModel;
        boolean devicesViewModelJavaLangObjectNull = false;



        devicesViewModelJavaLangObjectNull = (devicesViewModel) != (null);
        if (devicesViewModelJavaLangObjectNull) {
            // The gesture only calls refresh(); the indicator itself is driven by the loading live
            // data, not cleared here.
            devicesViewModel.refresh();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): devicesViewModel.netError
        flag 1 (0x2L): devicesViewModel.isRefreshingDevices
        flag 2 (0x4L): devicesViewModel.isEmptyDevices
        flag 3 (0x8L): devicesViewModel
        flag 4 (0x10L): initial bindings
    flag mapping end*/
}
