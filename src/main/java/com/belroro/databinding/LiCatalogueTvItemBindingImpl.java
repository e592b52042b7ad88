/*
 * Binds a TV catalogue item card: its title, logo image, background color and a click target.
 * setItem and setItemClickListener each raise their own bit in dirtyFlags and schedule a rebind.
 * executeBindings() takes the bits, then either recomputes all the item-driven views together or
 * re-attaches the click listener, depending on which bits were raised. The item's logo decides
 * whether the image view or the title view is flagged visible, and an id of zero picks the other
 * of two card colors and is also passed to the image loader.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.entity.CatalogueTvEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class LiCatalogueTvItemBindingImpl extends LiCatalogueTvItemBinding {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final View clickTarget;
    @NonNull
    public final TextView titleView;
    /**
     * Click wrapper reused across rebinds and retargeted to the latest listener.
     */
    public LiCatalogueTvItemBindingImpl.OnClickListenerImpl mItemItemClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll() narrows it to 4.
     */
    public long dirtyFlags = -1L;

    public LiCatalogueTvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The layout's views are mapped once and handed to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    /**
     * The five mapped slots are the root layout, the card, the image, the title and the click
     * target, in that order.
     */
    private LiCatalogueTvItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);

        ((ConstraintLayout) bindings[0]).setTag(null);

        cardView = (MaterialCardView) bindings[1];
        cardView.setTag(null);

        imageView = (AppCompatImageView) bindings[2];
        imageView.setTag(null);

        titleView = (TextView) bindings[3];
        titleView.setTag(null);

        clickTarget = (View) bindings[4];
        clickTarget.setTag(null);

        // Stores this binding on the root view under a keyed tag so it can be looked up from the
        // view.
        view.setTag(2131362126, this);
        this.invalidateAll();
    }

    @Override
    public final void setItem(@Nullable CatalogueTvEntity item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks the item; it is read through mask 5, together with the full-rebind bit
            // 4.
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(22);

        requestRebind();
    }

    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            // Bit 2 marks the listener, read through mask 6.
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(9);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a bit that a setter raises during this
            // pass survives for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String itemName = null;
        boolean itemHasImage = false;
        String itemImageUrl = null;
        boolean itemIdZero = false;
        CatalogueTvEntity item = this.item;
        int androidColorCardBackgroundRo0500Dark = 0;
        OnItemClickListenerBinding itemClickListener = this.itemClickListener;
        long dirtyFlagsItem = dirtyFlags & 5L;
        boolean itemHasNoImage = false;

        if (dirtyFlagsItem != 0L) {
            // A null item leaves the defaults: null text and URL, no image, and the color for a
            // nonzero id.
            if (item != null) {
                itemName = item.getTitle();

                // A logo of length 0 counts as no image; for example, a logo of "" gives
                // itemHasImage false, so the image view gets false and the title view true.
                itemHasImage = item.getLogo().length() > 0;

                itemImageUrl = item.getLogo();

                long itemId = item.getId();
                // Only an id of exactly 0 sets this flag.
                itemIdZero = itemId == 0L;
            }

            if (dirtyFlagsItem != 0L) {
                dirtyFlags |= itemIdZero ? 16L : 8L;
            }

            itemHasNoImage = !itemHasImage;

            // The flag chooses between two color resources, resolved through the card's context.
            if (itemIdZero) {
                androidColorCardBackgroundRo0500Dark = getColorFromResource(this.cardView, 2131099739);
            } else {
                androidColorCardBackgroundRo0500Dark = getColorFromResource(this.cardView, 2131099849);
            }
        }

        long dirtyFlagsListener = dirtyFlags & 6L;
        OnClickListenerImpl itemClickListenerImpl = null;
        // Without a listener the local stays null and the click target's listener is cleared
        // below.
        if (dirtyFlagsListener != 0L && itemClickListener != null) {
            itemClickListenerImpl = this.mItemItemClickListenerOnClickAndroidViewViewOnClickListener;
            if (itemClickListenerImpl == null) {
                itemClickListenerImpl = new OnClickListenerImpl();
                this.mItemItemClickListenerOnClickAndroidViewViewOnClickListener = itemClickListenerImpl;
            }
            itemClickListenerImpl.listener = itemClickListener;
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.cardView.setCardBackgroundColor(androidColorCardBackgroundRo0500Dark);

            // The image view and the title view get opposite flags, so exactly one of them is
            // flagged visible for any item.
            BindingAdapters.setVisible(this.imageView, itemHasImage);

            AppCompatImageView image = this.imageView;
            // The image is loaded with a dimension read from the image view's resources, two null
            // arguments and the zero-id flag.
            BindingAdapters.loadImage(image, itemImageUrl, image.getResources().getDimension(2131165340), null, null, itemIdZero);

            TextViewBindingAdapter.setText(this.titleView, itemName);

            BindingAdapters.setVisible(this.titleView, itemHasNoImage);
        }

        if (dirtyFlagsListener != 0L) {
            // Clicks are taken on the separate click target, not on the card.
            this.clickTarget.setOnClickListener(itemClickListenerImpl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, so a full rebind refreshes the item views and the click
            // listener.
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int index1) {
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding listener;

        @Override
        public final void onClick(View view) {
            // Forwards the click; the wrapper is attached only after listener is set.
            this.listener.onClick(view);
        }
    }
}
