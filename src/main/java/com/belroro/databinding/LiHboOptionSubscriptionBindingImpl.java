/*
 * Binds an HboProductItem and a subscription holder to the row: title, description and price text,
 * a decoration layout whose visibility follows isHighlighted, and an action view that is disabled
 * for purchased items and sends clicks to the holder. The setters set bit 1 (item) or 2 (holder)
 * and request a rebind, and invalidateAll sets bit 4. executeBindings clears the flags under the
 * lock, refreshes the item views when mask 5 matches and the listener when mask 6 matches.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.hbo_product.HboOptionSubscriptionHolder;
import com.belroro.repositories.models.HboProductItem;
import com.belroro.widget.binding.BindingAdapters;

public class LiHboOptionSubscriptionBindingImpl extends LiHboOptionSubscriptionBinding {

    @NonNull
    public final View actionView;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 4.
     */
    public long dirtyFlags = -1L;
    public OnClickListenerImpl onClickListener;
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(2131363212, 6);
        viewIdToIndex.put(2131363213, 7);
        viewIdToIndex.put(2131363033, 8);
    }

    public LiHboOptionSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root ConstraintLayout, 1 to 3 the title, description and button
        // TextViews, 4 the action view, 5 the decoration layout, and 6 to 8 the views found
        // through viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdToIndex));
    }

    private LiHboOptionSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (View) bindings[6],
                (View) bindings[7]);
        TextView extraTextView = (TextView) bindings[8];

        // Here the decoration layout comes from slot 5, so it is non-null and its tag can be
        // cleared.
        decorationLayout.setTag(null);

        buttonTextView.setTag(null);

        descriptionView.setTag(null);

        titleView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionView = (View) bindings[4];
        this.actionView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.belroro.databinding.LiHboOptionSubscriptionBinding
    public final void setItem(@Nullable HboProductItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override // com.belroro.databinding.LiHboOptionSubscriptionBinding
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // A holder of another class fails this cast; null is accepted and later removes the click
        // listener.
        this.holder = (HboOptionSubscriptionHolder) holder;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        boolean decorationVisible;
        String stringButtonText;
        String stringDescription;
        boolean isEnabled;
        String stringTitle;
        boolean purchased;
        long dirtyFlags;
        // Taking and zeroing the flags together keeps bits that a concurrent setter sets for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HboProductItem item = this.item;
        HboOptionSubscriptionHolder holder = this.holder;
        // Example after invalidateAll: the flags are 4, and 4 & 5 and 4 & 6 are both non-zero, so
        // every view and the listener are refreshed.
        long itemDirtyFlags = dirtyFlags & 5;
        OnClickListenerImpl onClickListenerImpl = null;
        if (itemDirtyFlags != 0) {
            if (item != null) {
                stringTitle = item.getTitle();
                decorationVisible = item.isHighlighted();
                stringDescription = item.getDescription();
                stringButtonText = item.getPriceText();
                purchased = item.isPurchased();
            } else {
                purchased = false;
                decorationVisible = false;
                stringTitle = null;
                stringDescription = null;
                stringButtonText = null;
            }
            // A purchased item disables the action view, which then receives no clicks.
            isEnabled = !purchased;
        } else {
            isEnabled = false;
            decorationVisible = false;
            stringTitle = null;
            stringDescription = null;
            stringButtonText = null;
        }
        long holderDirtyFlags = dirtyFlags & 6;
        // When the holder is dirty but null, onClickListenerImpl stays null and the listener is
        // removed below.
        if (holderDirtyFlags != 0 && holder != null) {
            // One listener instance is kept and only its holder is swapped, so later passes
            // allocate nothing.
            OnClickListenerImpl cachedListener = this.onClickListener;
            if (cachedListener == null) {
                cachedListener = new OnClickListenerImpl();
                this.onClickListener = cachedListener;
            }
            cachedListener.holder = holder;
            onClickListenerImpl = cachedListener;
        }
        if (itemDirtyFlags != 0) {
            BindingAdapters.setVisible(this.decorationLayout, decorationVisible);
            TextViewBindingAdapter.setText(this.buttonTextView, stringButtonText);
            TextViewBindingAdapter.setText(this.descriptionView, stringDescription);
            TextViewBindingAdapter.setText(this.titleView, stringTitle);
            this.actionView.setEnabled(isEnabled);
        }
        if (holderDirtyFlags != 0) {
            this.actionView.setOnClickListener(onClickListenerImpl);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; pending 1 or 2 bits are not needed because 4 passes both
            // masks.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public HboOptionSubscriptionHolder holder;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Calls the last non-null holder that executeBindings stored before installing this
            // listener.
            this.holder.onClick(view);
        }
    }
}
