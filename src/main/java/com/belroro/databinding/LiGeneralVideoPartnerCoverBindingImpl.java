/*
 * Binds a partner item to a card. The item's title goes to a text view, and its poster string and
 * empty flag go to an image loader. The card background takes one of two color resources, chosen
 * by the item's empty flag. Bit 1 of dirtyFlags marks a new item and bit 2 a full rebind; both
 * lead to the same update of all three views.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.repositories.models.GeneralPartnerItem;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class LiGeneralVideoPartnerCoverBindingImpl extends LiGeneralVideoPartnerCoverBinding {
    @NonNull
    public final MaterialCardView card;
    public long dirtyFlags;

    public LiGeneralVideoPartnerCoverBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots with no includes and no id-only views: card at 0, cover at 1, title at 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private LiGeneralVideoPartnerCoverBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        // invalidateAll() at the end of this constructor overwrites this value with 2.
        this.dirtyFlags = -1;
        this.cover.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int cardColor;
        String poster;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeneralPartnerItem generalPartnerItem = this.item;
        // Both bits mean the same work here. After construction dirty is 2, and 2 & 3 = 2, so the
        // views are bound even before setItem runs.
        long itemDirty = dirty & 3;
        String titleText = null;
        boolean posterEmpty = false;
        if (itemDirty != 0) {
            boolean empty;
            // With a null item the title and poster are null, both empty flags are false, and the
            // card takes the non-empty color.
            if (generalPartnerItem != null) {
                titleText = generalPartnerItem.getTitle();
                empty = generalPartnerItem.isEmpty();
                poster = generalPartnerItem.getPoster();
                posterEmpty = generalPartnerItem.isEmpty();
            } else {
                poster = null;
                empty = false;
            }
            if (itemDirty != 0) {
                dirty |= empty ? 8 : 4;
            }
            MaterialCardView materialCardView = this.card;
            // The color is resolved from the card's resources on each pass rather than cached.
            cardColor = ViewDataBinding.getColorFromResource(materialCardView, empty ? 2131099739 : 2131099846);
        } else {
            cardColor = 0;
            poster = null;
        }
        // Same mask as itemDirty, so a new item or a full rebind rewrites the image, the color and
        // the title together.
        if ((dirty & 3) != 0) {
            BindingAdapters.loadImage(this.cover, poster, 0.0f, null, null, posterEmpty);
            this.card.setCardBackgroundColor(cardColor);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no child bindings, so this binding's own flags are the whole answer.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final void setItem(@Nullable GeneralPartnerItem generalPartnerItem) {
        // Stores into the base class's item field, the one getItem returns.
        this.item = generalPartnerItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses bindable id 14, the same id the other item and line setters here use.
        notifyPropertyChanged(14);
        requestRebind();
    }
}
