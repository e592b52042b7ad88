/*
 * Binds the multi-subscription tariff card. Nothing in this class sets bits 0x1, 0x2 or 0x4, so a
 * pass only does work after invalidateAll sets 0x8, and then every group refreshes together. Each
 * such pass writes fixed values. The period text is a quantity string for 0. The content layout is
 * shown, while the second card and the discount are hidden. The other texts are cleared, the first
 * card's stroke uses the unselected color, and the click area loses its listener.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.subscription.MultiSubscriptionHolder;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class LiMultiSubscriptionTariffItemBindingImpl extends LiMultiSubscriptionTariffItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps two ids without expressions to slots 12 and 13, which the constructor only casts.
        sViewsWithIds.put(2131362602, 12);
        sViewsWithIds.put(2131363037, 13);
    }

    public OnClickListenerImpl clickListener;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView secondView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView periodView;
    @NonNull
    public final TextView discountView;
    @NonNull
    public final View clickArea;

    public LiMultiSubscriptionTariffItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 to 11 are tagged views, and 12 and 13 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private LiMultiSubscriptionTariffItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 10 and 2 become cardFirst, cardSecond and priceTextView in the base class.
        super(bindingComponent, root, (MaterialCardView) bindings[1], (MaterialCardView) bindings[10],
                (TextView) bindings[2]);
        // These views have no bindings, they are only type-checked
        LinearLayoutCompat linearLayout = (LinearLayoutCompat) bindings[12];
        FrameLayout frameLayout = (FrameLayout) bindings[13];
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[11];
        this.titleView.setTag(null);
        this.secondView = (ImageView) bindings[3];
        this.secondView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.contentLayout = (LinearLayoutCompat) bindings[5];
        this.contentLayout.setTag(null);
        this.labelView = (TextView) bindings[6];
        this.labelView.setTag(null);
        this.periodView = (TextView) bindings[7];
        this.periodView.setTag(null);
        this.discountView = (TextView) bindings[8];
        this.discountView.setTag(null);
        this.clickArea = (View) bindings[9];
        this.clickArea.setTag(null);
        this.priceTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 appears in each mask in executeBindings (0x9, 0xa and 0xc), so one
            // invalidation refreshes text, selection and click state together.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the bits and clears them inside the lock, so a concurrent
            // invalidateAll is kept for the next pass.
            mDirtyFlags = 0L;
        }

        String period;
        boolean contentVisible;
        if ((dirtyFlags & 0x9L) != 0L) {
            periodView.getResources().getQuantityString(2131755037, 0, Integer.valueOf(0));
            // Looks up a plural string for quantity 0, with 0 as its format argument. The numeric
            // resource id is passed unchanged.
            period = periodView.getResources().getQuantityString(2131755037, 0, Integer.valueOf(0));
            contentVisible = !false;
        } else {
            contentVisible = false;
            period = null;
        }

        long selectionDirty = dirtyFlags & 0xaL;
        boolean selected;
        int strokeColor;
        if (selectionDirty != 0L) {
            // safeUnbox of a null Boolean returns false, so selected is false. That picks the
            // second color resource and hides secondView.
            selected = ViewDataBinding.safeUnbox((Boolean) null);
            if (selectionDirty != 0L) {
                dirtyFlags |= selected ? 32L : 16L;
            }
            // Resolves the stroke color against cardFirst's context from one of two color
            // resources, depending on selected.
            strokeColor = ViewDataBinding.getColorFromResource(cardFirst, selected ? 2131100298 : 2131099844);
        } else {
            selected = false;
            strokeColor = 0;
        }

        long clickDirty = 0xcL & dirtyFlags;
        if ((0xaL & dirtyFlags) != 0L) {
            // Applied only when selection is dirty, so the stroke color keeps its last value
            // between invalidations.
            cardFirst.setStrokeColor(strokeColor);
            BindingAdapters.setVisible(secondView, selected);
        }

        if ((dirtyFlags & 0x9L) != 0L) {
            // The second card is always hidden and contentLayout is always shown, because
            // contentVisible is true whenever this block runs.
            BindingAdapters.setVisible(cardSecond, false);
            TextViewBindingAdapter.setText(titleView, null);
            TextViewBindingAdapter.setText(subtitleView, null);
            BindingAdapters.setVisible(contentLayout, contentVisible);
            TextViewBindingAdapter.setText(labelView, null);
            TextViewBindingAdapter.setText(periodView, period);
            BindingAdapters.setVisible(discountView, false);
            // The discount text is cleared directly, after the view has been hidden.
            discountView.setText(null);
            TextViewBindingAdapter.setText(priceTextView, null);
        }

        if (clickDirty != 0L) {
            // Removes any click listener from clickArea, so taps there reach no handler set by
            // this binding.
            clickArea.setOnClickListener(null);
        }
    }

    // Listener objects
    public static class OnClickListenerImpl implements View.OnClickListener {
        public MultiSubscriptionHolder holder;

        @Override
        public final void onClick(View arg0) {
            // Forwards the click to the holder. The holder field must be set before a click
            // arrives.
            holder.onClick(arg0);
        }
    }
}
