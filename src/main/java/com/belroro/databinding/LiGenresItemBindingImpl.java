/*
 * Binds a genres item and its click holder to a tile of stacked layouts. The icon shows a genre
 * cover image, with a placeholder. Two layouts are shown only for a non-empty item and are tinted
 * by blending a base color resource with the item's own color. An overlay takes a color that
 * depends on emptiness, and a background view forwards clicks to the holder. dirtyFlags uses bit 1
 * for a new item, bit 2 for a new holder and bit 4 for a full rebind. executeBindings takes and
 * clears these bits under the lock, then updates the item views under mask 5 and the click
 * listener under mask 6.
 */
package com.belroro.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.genres.GenresItemHolder;
import com.belroro.repositories.models.GenresLineItem;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingColors;

public class LiGenresItemBindingImpl extends LiGenresItemBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TopClippedConstraintLayout clippedLayout;
    @NonNull
    public final TopClippedConstraintLayout overlayLayout;
    public OnClickListenerImpl clickListener;
    public long dirtyFlags;

    public LiGenresItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots with no includes: root frame at 0, the content, clipped and overlay layouts at
        // 1 to 3, icon at 4, background at 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private LiGenresItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatImageView) bindings[4], (View) bindings[5]);
        // invalidateAll() at the end of this constructor overwrites this value with 4.
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.contentLayout = constraintLayout;
        constraintLayout.setTag(null);
        TopClippedConstraintLayout topClippedConstraintLayout = (TopClippedConstraintLayout) bindings[2];
        this.clippedLayout = topClippedConstraintLayout;
        topClippedConstraintLayout.setTag(null);
        TopClippedConstraintLayout overlayConstraintLayout = (TopClippedConstraintLayout) bindings[3];
        this.overlayLayout = overlayConstraintLayout;
        overlayConstraintLayout.setTag(null);
        this.background.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GenresLineItem genresLineItem = this.item;
        GenresItemHolder genresItemHolder = this.holder;
        // After setItem alone dirty is 1, so 1 & 5 = 1 rebinds the tile and 1 & 6 = 0 leaves the
        // click listener alone. After setHolder alone dirty is 2, so only the listener is touched.
        long itemDirty = dirty & 5;
        OnClickListenerImpl onClickListenerImpl = null;
        int overlayColor = 0;
        int backgroundColor;
        boolean visible;
        String cover;
        boolean coverEmpty;
        if (itemDirty != 0) {
            boolean empty;
            boolean overlayEmpty = false;
            VideoAssets assets;
            // All three empty flags read the same isEmpty result. With a null item they stay false
            // and the background color is 0.
            if (genresLineItem != null) {
                backgroundColor = genresLineItem.getBackgroundColor();
                assets = genresLineItem.getAssets();
                empty = genresLineItem.isEmpty();
                overlayEmpty = genresLineItem.isEmpty();
                coverEmpty = genresLineItem.isEmpty();
            } else {
                assets = null;
                backgroundColor = 0;
                coverEmpty = false;
                empty = false;
            }
            if (itemDirty != 0) {
                dirty |= overlayEmpty ? 16 : 8;
            }
            // A null item also counts as non-empty here, so the content layouts stay visible.
            visible = !empty;
            // overlayEmpty picks between two color resources, resolved against the overlay's
            // resources.
            overlayColor = ViewDataBinding.getColorFromResource(this.overlayLayout, overlayEmpty ? 2131099682 : 2131100620);
            // A null item and null assets both yield a null cover string.
            cover = assets != null ? assets.getGenreCover() : null;
        } else {
            cover = null;
            backgroundColor = 0;
            visible = false;
            coverEmpty = false;
        }
        long holderDirty = dirty & 6;
        // Without a holder the listener stays null, and the setOnClickListener call below then
        // clears the background's click handling.
        if (holderDirty != 0 && genresItemHolder != null) {
            onClickListenerImpl = this.clickListener;
            if (onClickListenerImpl == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.clickListener = onClickListenerImpl;
            }
            // Reusing one listener and swapping its holder avoids an allocation on each bind.
            onClickListenerImpl.holder = genresItemHolder;
        }
        if ((dirty & 5) != 0) {
            // The placeholder drawable is loaded from the icon's context on every item pass.
            BindingAdapters.loadImage(this.icon, cover, 0.0f, AppCompatResources.getDrawable(this.icon.getContext(), 2131230878), null, coverEmpty);
            BindingAdapters.setVisible(this.contentLayout, visible);
            // Both layouts blend the same base color resource with the item's color. Only the two
            // float arguments differ: 0.4 and 0.16 here, against 1.0 and 0.24 below.
            BindingColors.setBlendedBackgroundColor(this.contentLayout, ViewDataBinding.getColorFromResource(this.contentLayout, 2131099831), backgroundColor, 0.4f, 0.16f);
            BindingAdapters.setVisible(this.clippedLayout, visible);
            BindingColors.setBlendedBackgroundColor(this.clippedLayout, ViewDataBinding.getColorFromResource(this.clippedLayout, 2131099831), backgroundColor, 1.0f, 0.24f);
            // A new ColorDrawable is set on each item rebind, even when the color has not changed.
            this.overlayLayout.setBackground(new ColorDrawable(overlayColor));
        }
        if (holderDirty != 0) {
            this.background.setOnClickListener(onClickListenerImpl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
            // Bit 4 alone passes both mask 5 and mask 6, so a full rebind updates the tile and the
            // listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        // No observable fields are registered, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding onItemClickListenerBinding) {
        // Any argument other than a GenresItemHolder or null throws ClassCastException. A null
        // holder clears the click listener on the next bind.
        this.holder = (GenresItemHolder) onItemClickListenerBinding;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable GenresLineItem genresLineItem) {
        this.item = genresLineItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public GenresItemHolder holder;

        @Override
        public final void onClick(View view) {
            // executeBindings attaches this listener only after it has set a non-null holder.
            this.holder.onClick(view);
        }
    }
}
