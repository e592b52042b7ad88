/*
 * Binds the account control screen. The constructor finds the views through mapBindings, creates
 * three click callbacks and schedules one rebind, and executeBindings() then attaches those
 * callbacks to the header back button and the two action views. Clicks come back through
 * onCallbackClick(), which reads accountViewModel at that moment and sends the source id to close,
 * delete or logout. mDirtyFlags, guarded by synchronized(this), carries pending work from
 * invalidateAll() and setAccountViewModel() to executeBindings().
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

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.account.control.SettingsAccountControlFragmentViewModel;
import com.belroro.widget.SettingsHeaderView;

public class FmtSettingsAccountControlBindingImpl extends FmtSettingsAccountControlBinding implements OnClickListener.Listener {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363412, 4);
    }

    @Nullable
    public final OnClickListener backClickCallback;

    @Nullable
    public final OnClickListener firstActionClickCallback;

    @Nullable
    public final OnClickListener secondActionClickCallback;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() overwrites it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FmtSettingsAccountControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // There are five slots: indexes 0 to 3 hold the root layout, header, second action view
        // and first action view, and index 4 holds the view mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FmtSettingsAccountControlBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (SettingsHeaderView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        TextView spacerView = (TextView) bindings[4];
        // Clears the tags that mapBindings used to locate these views in the array.
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        this.firstActionView.setTag(null);
        this.secondActionView.setTag(null);
        // Stores this binding on the root view under a keyed tag.
        root.setTag(2131362126, this);
        // The second argument is the source id that onCallbackClick() switches on: 3 runs logout,
        // 1 closes the router and 2 runs delete.
        firstActionClickCallback = new OnClickListener(this, 3);
        backClickCallback = new OnClickListener(this, 1);
        secondActionClickCallback = new OnClickListener(this, 2);
        // Runs after the callbacks exist, because the 0x2 pass in executeBindings() hands these fields to the
        // views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x2 marks the initial binding of the click listeners
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1 from setAccountViewModel(), even though
        // executeBindings() does nothing for 0x1 alone.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setAccountViewModel(@Nullable SettingsAccountControlFragmentViewModel AccountViewModel) {
        this.accountViewModel = AccountViewModel;
        synchronized(this) {
            // Bit 0x1 records the model change. executeBindings() acts only on 0x2, so nothing on screen
            // changes; the callbacks read the field at click time.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under property id 22 to property-change callbacks, then
        // requestRebind() schedules executeBindings().
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered in this layout, so a field change never marks
        // anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a bit set while the
            // views below are updated is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x2 is set only by invalidateAll(), so the listeners are attached once per binding, not on every
        // model change.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.headerView.setOnBackClick(backClickCallback);
            this.firstActionView.setOnClickListener(firstActionClickCallback);
            this.secondActionView.setOnClickListener(secondActionClickCallback);
        }
    }

    @Override
    public final void onCallbackClick(View view, int sourceId) {
        switch(sourceId) {
            case 2: {
                // The field is read once, so the null check and the call use the same model; with
                // no model set, the click does nothing.
                SettingsAccountControlFragmentViewModel accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.delete();
                }
                break;
            }
            case 1: {
                SettingsAccountControlFragmentViewModel accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.getRouter().close();
                }
                break;
            }
            case 3: {
                SettingsAccountControlFragmentViewModel accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.logout();
                }
                break;
            }
        }
    }
}
