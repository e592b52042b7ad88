/*
 * Binds one promo editors item. A LineItem becomes the poster image, gradient overlay, container
 * color, logo and age mark, and a holder becomes the click listener on the view in slot 5. The
 * public constructor locates six views with mapBindings, the private one distributes them, and
 * invalidateAll schedules the first pass. The setters OR bit 1 (model) or bit 2 (holder) into
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the flags, derives every
 * model value in one block, then applies model views under mask 5 and the listener under mask 6.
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
import com.belroro.lists.general.lines.promo.editors.GeneralPromoEditorsItemHolder;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.AgeMarkStyle;
import com.belroro.repositories.models.AssetLayer;
import com.belroro.repositories.models.LayeredAssets;
import com.belroro.repositories.models.LineItem;
import com.belroro.widget.LayeredPosterGradientView;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralPromoEditorsItemBindingImpl extends LiGeneralPromoEditorsItemBinding {
    @NonNull
    public final AppCompatImageView mboundView3;
    @NonNull
    public final View mboundView5;
    /**
     * Reused across passes so rebinding does not allocate a new listener; only its holder
     * reference changes.
     */
    public OnClickListenerImpl mCallbackGeneralPromoEditorsItemHolderOnClickClickTarget;
    // bit 1: view model, bit 2: view holder, bit 4: full invalidation
    public long mDirtyFlags;

    /**
     * Passes no includes and no id-only views, so the array holds just the six tagged views.
     */
    public LiGeneralPromoEditorsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private LiGeneralPromoEditorsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[1], (LayeredPosterGradientView) bindings[2], (TopClippedConstraintLayout) bindings[0], (AppCompatImageView) bindings[3]);
        // Six slots are mapped: 0 to 3 go to the base class fields, 4 and 5 are kept in this
        // class.
        // Replaced by invalidateAll() at the end of the constructor, leaving only bit 4 set.
        this.mDirtyFlags = -1L;
        this.posterImage.setTag(null);
        this.gradientView.setTag(null);
        this.container.setTag(null);
        this.logoImage.setTag(null);
        // Slot 4 is the age-mark image that receives the style resource and the non-empty
        // visibility.
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[4];
        this.mboundView3 = appCompatImageView;
        appCompatImageView.setTag(null);
        View view2 = (View) bindings[5];
        this.mboundView5 = view2;
        view2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String strPoster;
        boolean hasPosterLogo;
        int backgroundColor;
        AssetLayer assetLayer;
        boolean empty;
        boolean visible;
        int style;
        String strPosterLogo;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OnClickListenerImpl onClickListenerImpl = null;
        LineItem lineItem = this.mViewModel;
        GeneralPromoEditorsItemHolder viewHolder = this.mViewHolder;
        // Bit 1 or bit 4: both a full invalidation (flags 4) and setViewModel (flags 1) recompute
        // every model value.
        long modelFlags = 5 & dirtyFlags;
        if (modelFlags != 0) {
            LayeredAssets layeredAssets;
            AgeMarkData ageRestrictions;
            boolean emptyBackground;
            if (lineItem != null) {
                layeredAssets = lineItem.getLayeredAssets();
                ageRestrictions = lineItem.getAgeRestrictions();
                emptyBackground = lineItem.isEmpty();
                empty = lineItem.isEmpty();
            } else {
                // A null item binds as non-empty: the gradient and age mark show, the non-empty
                // background color applies, and there is no poster URL.
                empty = false;
                emptyBackground = false;
                layeredAssets = null;
                ageRestrictions = null;
            }
            if (modelFlags != 0) {
                dirtyFlags = emptyBackground ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            LayeredAssets.LayeredAsset productItemCover;
            if (layeredAssets != null) {
                productItemCover = layeredAssets.getProductItemCover();
            } else {
                productItemCover = null;
            }
            // With no age restrictions the style is 0, and it is handed to setImageResource
            // unchanged.
            style = ageRestrictions != null ? ageRestrictions.getStyle(AgeMarkStyle.Small) : 0;
            // Emptiness picks between two color resources for the container background.
            backgroundColor = ViewDataBinding.getColorFromResource(this.container, emptyBackground ? 2131099682 : 2131100620);
            visible = !empty;
            // With no cover, every poster value falls back to null or false, so the logo is
            // hidden.
            if (productItemCover != null) {
                assetLayer = productItemCover.getPosterGradients();
                strPoster = productItemCover.getPoster();
                hasPosterLogo = productItemCover.hasPosterLogo();
                strPosterLogo = productItemCover.getPosterLogo();
            } else {
                strPosterLogo = null;
                assetLayer = null;
                strPoster = null;
                hasPosterLogo = false;
            }
        } else {
            hasPosterLogo = false;
            backgroundColor = 0;
            visible = false;
            empty = false;
            style = 0;
            strPosterLogo = null;
            assetLayer = null;
            strPoster = null;
        }
        long holderFlags = dirtyFlags & 6;
        // A null holder leaves the listener null, which clears any earlier click handler on slot
        // 5.
        if (holderFlags != 0 && viewHolder != null) {
            OnClickListenerImpl listener = this.mCallbackGeneralPromoEditorsItemHolderOnClickClickTarget;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                this.mCallbackGeneralPromoEditorsItemHolderOnClickClickTarget = listener;
            }
            listener.value = viewHolder;
            onClickListenerImpl = listener;
        }
        if ((dirtyFlags & 5) != 0) {
            AppCompatImageView appCompatImageView = this.posterImage;
            // A placeholder drawable and the item's emptiness go as the last two arguments.
            BindingAdapters.loadImage(appCompatImageView, strPoster, 0.0f, AppCompatResources.getDrawable(appCompatImageView.getContext(), 2131230878), null, empty);
            this.gradientView.setGradientLayer(assetLayer);
            BindingAdapters.setVisible(this.gradientView, visible);
            // A new ColorDrawable is created on each model pass.
            this.container.setBackground(new ColorDrawable(backgroundColor));
            BindingAdapters.setVisible(this.logoImage, hasPosterLogo);
            // The logo is loaded with !hasPosterLogo as its last argument, which matches its
            // hidden state on the line above.
            BindingAdapters.loadImage(this.logoImage, strPosterLogo, 0.0f, null, null, !hasPosterLogo);
            // The age mark shares the gradient's visibility; both show only for non-empty items.
            BindingAdapters.setImageResource(this.mboundView3, style);
            BindingAdapters.setVisible(this.mboundView3, visible);
        }
        if (holderFlags != 0) {
            this.mboundView5.setOnClickListener(onClickListenerImpl);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // com.belroro.databinding.LiGeneralPromoEditorsItemBinding
    public final void setViewModel(@Nullable LineItem lineItem) {
        // The field is set before bit 1, so the scheduled pass reads the new item.
        this.mViewModel = lineItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override // com.belroro.databinding.LiGeneralPromoEditorsItemBinding
    public final void setViewHolder(@Nullable OnItemClickListenerBinding viewHolder) {
        // Narrowing cast; any other OnItemClickListenerBinding implementation throws a
        // ClassCastException.
        this.mViewHolder = (GeneralPromoEditorsItemHolder) viewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralPromoEditorsItemHolder value;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Delegates to the holder assigned during the binding pass that attached this
            // listener.
            this.value.onClick(view);
        }
    }
}
