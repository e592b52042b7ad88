/*
 * Binds one LineItem, a selected flag and a click holder onto a product card. Each setter sets one
 * dirty bit (0x1 line item, 0x2 selected, 0x4 holder, with 0x8 for a full invalidation) and
 * requests a rebind. executeBindings copies and clears the bits, derives values only for the
 * groups that changed, then writes only the views those groups feed. Two more bit pairs are added
 * during the pass to record which branch a value took: 0x40 or 0x80 for the background, 0x10 or
 * 0x20 for selection. Clicks on the clickable view reach the holder through one reused
 * OnClickListenerImpl.
 */
package com.belroro.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.product.GeneralPromoProductItemHolder;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.AgeMarkStyle;
import com.belroro.repositories.models.AssetLayer;
import com.belroro.repositories.models.LayeredAssets;
import com.belroro.repositories.models.LineItem;
import com.belroro.widget.LayeredPosterGradientView;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralPromoProductItemBindingImpl extends LiGeneralPromoProductItemBinding  {

    // listeners
    public OnClickListenerImpl onClickListener;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x8.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final View clickableView;

    public LiGeneralPromoProductItemBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // No id map is passed, so every one of the 6 slots is found by its binding tag.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, null));
    }

    // The bound views have to be looked up before the superclass constructor runs
    private LiGeneralPromoProductItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slot 0 is the background layout, 1 the poster, 2 the gradient, 3 the age mark and 4 the
        // logo; slot 5 is kept only here as clickableView.
        super(_bindingComponent, _root, (AppCompatImageView) bindings[3], (LayeredPosterGradientView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (TopClippedConstraintLayout) bindings[0]);
        this.ageMarkView.setTag(null);
        this.posterGradientView.setTag(null);
        this.posterLogoView.setTag(null);
        this.posterView.setTag(null);
        this.backgroundLayout.setTag(null);
        clickableView = (View) bindings[5];
        clickableView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x8 lies in every mask used in executeBindings (0x9, 0xb, 0xc), so it triggers a full
        // pass.
        synchronized (this) { mDirtyFlags = 0x8L; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags == 0) return false; }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // The cast gives the click listener the holder type it calls; a different
        // OnItemClickListenerBinding throws ClassCastException here.
        this.holder = (GeneralPromoProductItemHolder) holder;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // 0x2 falls only in mask 0xb, so a change of selection reruns just the age mark
            // visibility.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setLineItem(@Nullable LineItem lineItem) {
        this.lineItem = lineItem;
        synchronized (this) {
            // 0x1 falls in masks 0x9 and 0xb, so a new item rewrites the poster views and also the
            // age mark visibility.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LineItem lineItem = this.lineItem;
        Boolean selected = this.selected;
        GeneralPromoProductItemHolder holder = this.holder;

        // 0x9 is the line item bit plus the full-invalidation bit.
        long lineItemFlags = dirtyFlags & 0x9L;
        boolean posterEmpty;
        int ageMarkStyle;
        boolean notEmpty;
        boolean hasPosterLogo;
        AssetLayer posterGradients;
        boolean noPosterLogo;
        String posterLogo;
        String poster;
        boolean lineItemEmpty;
        int backgroundColor;

        if (lineItemFlags != 0L) {
            LayeredAssets layeredAssets;
            AgeMarkData ageRestrictions;
            boolean backgroundEmpty;
            // A null item counts as not empty and has no assets or age data; for example lineItem
            // == null gives notEmpty true, so the gradient view is shown with a null layer and the
            // age mark gets style 0.
            if (lineItem != null) {
                layeredAssets = lineItem.getLayeredAssets();
                ageRestrictions = lineItem.getAgeRestrictions();
                lineItemEmpty = lineItem.isEmpty();
                backgroundEmpty = lineItem.isEmpty();
                posterEmpty = lineItem.isEmpty();
            } else {
                layeredAssets = null;
                ageRestrictions = null;
                lineItemEmpty = false;
                backgroundEmpty = false;
                posterEmpty = false;
            }
            if (lineItemFlags != 0L) {
                // 0x80 records the empty-item background and 0x40 the filled one.
                dirtyFlags |= backgroundEmpty ? 0x80L : 0x40L;
            }
            LayeredAssets.LayeredAsset promoProductCover;
            if (layeredAssets != null) {
                promoProductCover = layeredAssets.getPromoProductCover();
            } else {
                promoProductCover = null;
            }
            // Style 0 when there is no age data; otherwise getStyle is asked for the Small style.
            ageMarkStyle = ageRestrictions != null ? ageRestrictions.getStyle(AgeMarkStyle.Small) : 0;
            notEmpty = !lineItemEmpty;
            // Empty and filled items use two different fixed colour resources, resolved through
            // the background layout's context.
            backgroundColor = ViewDataBinding.getColorFromResource(backgroundLayout, backgroundEmpty ? 2131099682 : 2131100620);
            if (promoProductCover != null) {
                hasPosterLogo = promoProductCover.hasPosterLogo();
                posterLogo = promoProductCover.getPosterLogo();
                posterGradients = promoProductCover.getPosterGradients();
                poster = promoProductCover.getPoster();
            } else {
                poster = null;
                hasPosterLogo = false;
                posterLogo = null;
                posterGradients = null;
            }
            noPosterLogo = !hasPosterLogo;
        } else {
            lineItemEmpty = false;
            poster = null;
            hasPosterLogo = false;
            ageMarkStyle = 0;
            notEmpty = false;
            backgroundColor = 0;
            posterEmpty = false;
            posterLogo = null;
            noPosterLogo = false;
            posterGradients = null;
        }

        // 0xb covers the line item, selection and full invalidation, since the age mark visibility
        // depends on both the item and the flag.
        long selectedFlags = dirtyFlags & 0xbL;
        boolean selectedValue;
        if (selectedFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset selection hides the age mark.
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0L) {
                if (selectedValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            selectedValue = false;
        }

        // 0xc is the holder bit plus the full-invalidation bit.
        long holderFlags = dirtyFlags & 0xcL;
        OnClickListenerImpl clickListener;
        // With no holder the listener stays null, and setting a null listener below removes any
        // earlier one from the view.
        if (holderFlags != 0L && holder != null) {
            clickListener = onClickListener;
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
                onClickListener = clickListener;
            }
            // Later passes reuse the same listener object and only replace its target holder.
            clickListener.value = holder;
        } else {
            clickListener = null;
        }

        // when selected, the age mark visibility needs the item's emptiness
        if ((dirtyFlags & 0x20L) != 0L) {
            // Needed when only selection changed: the line-item branch was skipped and left
            // notEmpty false; for example flags 0x2 with selected true would hide the mark
            // wrongly, so emptiness is recomputed from lineItem here.
            notEmpty = !(lineItem != null ? lineItem.isEmpty() : lineItemEmpty);
        }
        long ageMarkFlags = dirtyFlags & 0xbL;
        // Shown only when the pass covers 0xb, selection is true and the item is not empty;
        // selected false hides the mark whatever the item holds.
        boolean ageMarkVisible = ageMarkFlags != 0L ? selectedValue ? notEmpty : false : false;

        // Item-derived views are written only when the item changed or on a full invalidation, so
        // a selection-only pass leaves the images untouched.
        if ((dirtyFlags & 0x9L) != 0L) {
            BindingAdapters.setImageResource(this.ageMarkView, ageMarkStyle);
            BindingAdapters.setVisible(this.posterGradientView, notEmpty);
            this.posterGradientView.setGradientLayer(posterGradients);
            BindingAdapters.setVisible(this.posterLogoView, hasPosterLogo);
            BindingAdapters.loadImage(this.posterLogoView, posterLogo, 0.0F, null, null, noPosterLogo);
            AppCompatImageView posterView = this.posterView;
            BindingAdapters.loadImage(posterView, poster, 0.0F, AppCompatResources.getDrawable(posterView.getContext(), 2131230877), null, posterEmpty);
            // A new ColorDrawable is built on each pass that touches the item.
            this.backgroundLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if (ageMarkFlags != 0L) {
            BindingAdapters.setVisible(this.ageMarkView, ageMarkVisible);
        }
        if (holderFlags != 0L) {
            this.clickableView.setOnClickListener(clickListener);
        }
    }

    /**
     * Forwards each click to value; value is always set before the listener is attached, because
     * the listener is only created or reused when a holder is present.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralPromoProductItemHolder value;

        @Override
        public final void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
