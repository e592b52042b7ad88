/*
 * Fills a row for a permanent purchase: a badge text view, a title text view and a clickable
 * container. Each setter stores its value, sets a bit in mDirtyFlags under the instance lock and
 * asks for a rebind. executeBindings later takes and clears those bits in one step and updates
 * only the views the bits cover. Bit 4, set by invalidateAll, is in both masks (5 and 6), so a
 * full invalidation refreshes every view. Clicks on the container go through a reused nested
 * wrapper that forwards them to the current listener.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.entity.PurchaseEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.widget.binding.BindingAdapters;

public class LiSettingsPurchaseActiveForeverBindingImpl extends LiSettingsPurchaseActiveForeverBinding  {

    /**
     * Created on the first bind that has a non-null listener and reused afterwards; later binds
     * only change the target it forwards to.
     */
    public OnClickListenerImpl clickListener;
    // Dirty bits: 1 = purchase, 2 = item click listener, 4 = rebind everything.
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;


    public LiSettingsPurchaseActiveForeverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views from the tagged layout. The private constructor reads them
        // by index: 0 root, 1 badge, 2 container, 3 title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LiSettingsPurchaseActiveForeverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.badgeView = (TextView) bindings[1];
        this.badgeView.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 4, which both masks in executeBindings include, so the first pass writes every
        // view even if no setter is ever called.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-rebind bit 4, means the views lag behind the
            // stored values.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void setListener(@Nullable OnItemClickListenerBinding listener) {
        // Stores the listener and then marks bit 2. The view is not updated here; that waits for
        // the rebind that requestRebind schedules.
        this.mListener = listener;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void setPurchase(@Nullable PurchaseEntity purchase) {
        // A null purchase is accepted; the next pass then clears the title and hides the badge.
        this.mPurchase = purchase;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    // Pushes the pending changes to the views.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reads and resets the flags under one lock, so a setter that runs while the views are
            // being written marks bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PurchaseEntity purchase = this.mPurchase;
        OnItemClickListenerBinding listener = this.mListener;
        // Mask 5 is purchase bit 1 plus full-rebind bit 4. For example, flags 2 (listener only)
        // give 2 & 5 = 0, so the badge and title are left as they are.
        long purchaseDirty = dirtyFlags & 5L;
        OnClickListenerImpl listenerImpl = null;
        String title;
        boolean badgeVisible;
        if (purchaseDirty != 0L && purchase != null) {
            title = purchase.getTitle();
            badgeVisible = purchase.isRoot();
        } else {
            badgeVisible = false;
            title = null;
        }

        long listenerDirty = dirtyFlags & 6L;
        // With a null listener, listenerImpl stays null and the container's click listener is
        // cleared further down.
        if (listenerDirty != 0L && listener != null) {
            listenerImpl = this.clickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.clickListener = listenerImpl;
            }
            // Pointing the existing wrapper at the new listener keeps the same OnClickListener
            // object on the view.
            listenerImpl.value = listener;
        }

        if (purchaseDirty != 0L) {
            BindingAdapters.setVisible(this.badgeView, badgeVisible);
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if (listenerDirty != 0L) {
            this.container.setOnClickListener(listenerImpl);
        }

    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;

        public OnClickListenerImpl() {
        }

        @Override
        public final void onClick(View view) {
            // value has to be set before the wrapper is installed; executeBindings sets it before
            // passing the wrapper to the container.
            this.value.onClick(view);
        }
    }
}
