/*
 * Binds an HboProductItem and a click holder to a five-view row: three texts plus an action view
 * that is disabled once the item is purchased and sends clicks to the holder. setItem and
 * setHolder set bits in dirtyFlags and request a rebind. executeBindings later takes those flags
 * under the lock and updates only the views whose bits are set. Bit 1 means the item changed, bit
 * 2 the holder changed, and bit 4, set by invalidateAll, forces both groups, so the constructor's
 * invalidateAll makes the first pass fill every view.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.hbo_product.HboOptionDefaultHolder;
import com.belroro.repositories.models.HboProductItem;

public class LiHboOptionDefaultBindingSw600dpImpl extends LiHboOptionDefaultBinding {

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 4 before
     * any binding runs; it is read and written only inside synchronized (this) blocks.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final View actionView;
    /**
     * Created lazily on the first pass with a non-null holder and reused afterwards, so a new
     * holder only replaces its holder field.
     */
    public OnClickListenerImpl onClickListener;

    public LiHboOptionDefaultBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views: slot 0 is the root ConstraintLayout, slots 1 to 3 are
        // the three TextViews handed to the base constructor, and slot 4 is the action view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LiHboOptionDefaultBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Clears the tags mapBindings used to find each view, so they are not left on the views.
        price.setTag(null);
        description.setTag(null);
        title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionView = (View) bindings[4];
        this.actionView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.belroro.databinding.LiHboOptionDefaultBinding
    public final void setItem(@Nullable HboProductItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks only the item group, so the click listener is left as it is on the next
            // pass.
            this.dirtyFlags |= 1;
        }
        // Every setItem in these bindings passes id 14 and every setHolder passes 6.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override // com.belroro.databinding.LiHboOptionDefaultBinding
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // A holder of any other class fails this cast with ClassCastException; null passes and
        // later clears the click listener.
        this.holder = (HboOptionDefaultHolder) holder;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String stringPrice;
        String stringDescription;
        boolean isEnabled;
        String stringName;
        boolean purchased;
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter that runs during binding
        // sets a fresh bit, which the next pass picks up.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HboProductItem item = this.item;
        HboOptionDefaultHolder holder = this.holder;
        // Mask 5 is item (1) or full invalidate (4). Example: after setItem alone the flags are 1,
        // and 1 & 5 = 1 so the texts update, while 1 & 6 = 0 so the listener is untouched.
        long itemDirtyFlags = 5 & dirtyFlags;
        OnClickListenerImpl onClickListenerImpl = null;
        if (itemDirtyFlags != 0) {
            if (item != null) {
                stringPrice = item.getPriceText();
                stringName = item.getTitle();
                stringDescription = item.getDescription();
                purchased = item.isPurchased();
            } else {
                purchased = false;
                stringPrice = null;
                stringName = null;
                stringDescription = null;
            }
            isEnabled = !purchased;
        } else {
            isEnabled = false;
            stringPrice = null;
            stringName = null;
            stringDescription = null;
        }
        long holderDirtyFlags = 6 & dirtyFlags;
        // If the holder bits are set but the holder is null, onClickListenerImpl stays null and
        // the listener is removed below.
        if (holderDirtyFlags != 0 && holder != null) {
            OnClickListenerImpl cachedListener = this.onClickListener;
            if (cachedListener == null) {
                cachedListener = new OnClickListenerImpl();
                this.onClickListener = cachedListener;
            }
            cachedListener.holder = holder;
            onClickListenerImpl = cachedListener;
        }
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.price, stringPrice);
            TextViewBindingAdapter.setText(this.description, stringDescription);
            TextViewBindingAdapter.setText(this.title, stringName);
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
            // Assigns rather than ORs, which drops pending 1 or 2 bits; 4 alone passes both masks.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public HboOptionDefaultHolder holder;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Calls the holder that executeBindings last stored; the listener is installed only
            // after a non-null holder has been assigned.
            this.holder.onClick(view);
        }
    }
}
