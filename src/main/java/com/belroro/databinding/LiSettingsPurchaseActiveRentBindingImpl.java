/*
 * Fills a rent purchase row: the title, the remaining period as subtitle, a badge shown for root
 * purchases, and a container whose clicks go to the item click listener. Setters record dirty bits
 * (1 purchase, 2 listener) under the instance lock and request a rebind. executeBindings takes and
 * clears the bits in one step and applies only the groups they touch. The constructor ends with
 * invalidateAll, so the first pass writes all four views.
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

public class LiSettingsPurchaseActiveRentBindingImpl extends LiSettingsPurchaseActiveRentBinding  {
    /**
     * Reused wrapper. It is created the first time a non-null item click listener is bound and
     * keeps that identity across rebinds.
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
    @NonNull
    public final TextView subtitleView;


    public LiSettingsPurchaseActiveRentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 5 views, which the private constructor reads as root, badge, container, title and
        // subtitle at indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LiSettingsPurchaseActiveRentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.badgeView = (TextView) bindings[1];
        this.badgeView.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        // Lets later lookups that start from the root view find this binding.
        root.setTag(R.id.dataBinding, this);
        // Bit 4 falls in both the purchase mask 5 and the listener mask 6, so the first
        // executeBindings writes every view.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is still owed, whether from a setter or from
            // invalidateAll.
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
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener) {
        // Marks only bit 2, so the next pass touches just the container's click listener and
        // leaves the texts alone.
        this.itemClickListener = itemClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void setPurchase(@Nullable PurchaseEntity purchase) {
        // Null is allowed; the next pass then clears title and subtitle and hides the badge.
        this.purchase = purchase;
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
            // Snapshot and reset happen together under the lock, so bits set by a concurrent
            // setter survive for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PurchaseEntity purchase = this.purchase;
        OnItemClickListenerBinding itemClickListener = this.itemClickListener;
        // For example, after invalidateAll the flags are 4 and 4 & 5 = 4, so the purchase views
        // are written. After only setItemClickListener the flags are 2 and 2 & 5 = 0.
        long purchaseDirty = dirtyFlags & 5L;
        OnClickListenerImpl listenerImpl = null;
        String title;
        String details;
        boolean badgeVisible;
        if (purchaseDirty != 0L && purchase != null) {
            title = purchase.getTitle();
            // getPeriodLeft supplies the subtitle text shown under the title.
            details = purchase.getPeriodLeft();
            badgeVisible = purchase.isRoot();
        } else {
            badgeVisible = false;
            title = null;
            details = null;
        }

        long listenerDirty = dirtyFlags & 6L;
        // If the listener is null, listenerImpl stays null and the container ends up with no click
        // handler.
        if (listenerDirty != 0L && itemClickListener != null) {
            listenerImpl = this.clickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.clickListener = listenerImpl;
            }
            listenerImpl.value = itemClickListener;
        }

        if (purchaseDirty != 0L) {
            BindingAdapters.setVisible(this.badgeView, badgeVisible);
            TextViewBindingAdapter.setText(this.titleView, title);
            // Passing null here clears the subtitle text rather than keeping the old value.
            TextViewBindingAdapter.setText(this.subtitleView, details);
        }

        if (listenerDirty != 0L) {
            // Runs for flag 2 or 4 whether or not a listener exists, so a removed listener also
            // removes the click handler.
            this.container.setOnClickListener(listenerImpl);
        }

    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;

        public OnClickListenerImpl() {
        }

        @Override
        public final void onClick(View view) {
            // Forwards to the listener that executeBindings set most recently.
            this.value.onClick(view);
        }
    }
}
