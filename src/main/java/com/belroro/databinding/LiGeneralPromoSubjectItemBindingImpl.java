/*
 * Binds a GeneralPromoSubjectItem and a click holder onto a product tile that has a background
 * layout, a poster, a logo, an age-mark image and a gradient overlay. Setters mark dirty bits (0x1
 * for the item, 0x2 for the holder, 0x4 for a full refresh) and request a rebind. executeBindings
 * snapshots and clears the bits, derives every view value from the item only when 0x1 or 0x4 is
 * set, and refreshes the click listener on mboundView5 only when 0x2 or 0x4 is set. The item's
 * empty state drives the background colour, hides the age mark and the gradient, and is passed to
 * the poster loader.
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
import com.belroro.lists.general.lines.promo.subject.GeneralPromoSubjectItemHolder;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.AgeMarkStyle;
import com.belroro.repositories.models.AssetLayer;
import com.belroro.repositories.models.GeneralPromoSubjectItem;
import com.belroro.repositories.models.LayeredAssets;
import com.belroro.widget.LayeredPosterGradientView;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralPromoSubjectItemBindingImpl extends LiGeneralPromoSubjectItemBinding {

    /**
     * Overwritten to 0x4 by invalidateAll at the end of construction.
     */
    public long dirtyFlags = -1;
    /**
     * Reused across rebinds, with only its value field pointing at the current holder.
     */
    public OnClickListenerImpl clickListener;

    @NonNull
    public final TopClippedConstraintLayout mboundView0;
    @NonNull
    public final LayeredPosterGradientView mboundView2;
    @NonNull
    public final View mboundView5;


    public LiGeneralPromoSubjectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the poster, 2 the gradient view, 3 the logo, 4 the
        // background and 5 the click target.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private LiGeneralPromoSubjectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: the background comes from slot 4, the logo
        // from slot 3 and the poster from slot 1.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            );
        this.backgroundView.setTag(null);
        this.logoView.setTag(null);
        this.posterView.setTag(null);
        this.mboundView0 = (TopClippedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LayeredPosterGradientView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A plain assignment leaves only the full-refresh bit, which both masks 0x5 and
                // 0x6 match.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(@Nullable GeneralPromoSubjectItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only the item bit, so the next pass skips rebuilding the click listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding Holder) {
        // The cast throws ClassCastException if the holder passed in is not a
        // GeneralPromoSubjectItemHolder.
        this.mHolder = (GeneralPromoSubjectItemHolder) Holder;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made while binding wait for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeneralPromoSubjectItem item = mItem;
        GeneralPromoSubjectItemHolder holder = mHolder;
        int itemAgeRestrictionsGetStyleAgeMarkStyleSmall = 0;
        LayeredAssets.LayeredAsset productItemCover = null;
        OnClickListenerImpl holderOnClickAndroidViewViewOnClickListenerImpl = null;
        boolean itemIsEmpty = false;
        AgeMarkData ageRestrictions = null;
        LayeredAssets layeredAssets = null;
        boolean itemIsEmpty2Slice = false;
        boolean itemIsEmpty1Slice = false;
        String productItemCoverPosterLogo = null;
        String productItemCoverPoster = null;
        AssetLayer productItemCoverPosterGradients = null;
        boolean productItemCoverHasPosterLogo = false;
        int itemIsEmptyMboundView0AndroidColorColorTransparentColorBgDefault = 0;

        // Runs when the item bit or the full-refresh bit is set, and recomputes every item-derived
        // value even if only one of them changed.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item keeps all defaults: not empty, no age restriction (resource 0) and
                // null cover fields. The background and gradient then stay visible because the
                // not-empty flag becomes true.
                if (item != null) {
                    // read item.layeredAssets
                    layeredAssets = item.getLayeredAssets();
                    // read item.ageRestrictions
                    ageRestrictions = item.getAgeRestrictions();
                    // read item.empty
                    itemIsEmpty1Slice = item.isEmpty();
                    itemIsEmpty = item.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsEmpty1Slice) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                if (layeredAssets != null) {
                    // read item.layeredAssets.productItemCover
                    productItemCover = layeredAssets.getProductItemCover();
                }


                // Without age restrictions the resource stays 0, and that 0 is what
                // setImageResource receives for backgroundView.
                if (ageRestrictions != null) {
                    // read item.ageRestrictions.getStyle(AgeMarkStyle.Small)
                    itemAgeRestrictionsGetStyleAgeMarkStyleSmall = ageRestrictions.getStyle(AgeMarkStyle.Small);
                }


                // read !item.empty
                itemIsEmpty2Slice = !itemIsEmpty;
                // background colour depends on whether the item is empty
                itemIsEmptyMboundView0AndroidColorColorTransparentColorBgDefault = ViewDataBinding.getColorFromResource(mboundView0, itemIsEmpty1Slice ? 2131099836 : 2131100620);

                // Poster, logo, gradients and hasPosterLogo are all read together, so a null cover
                // clears the logo, poster and gradient in one pass.
                if (productItemCover != null) {
                    // read item.layeredAssets.productItemCover.posterGradients
                    productItemCoverPosterGradients = productItemCover.getPosterGradients();
                    // read item.layeredAssets.productItemCover.poster
                    productItemCoverPoster = productItemCover.getPoster();
                    // read item.layeredAssets.productItemCover.hasPosterLogo()
                    productItemCoverHasPosterLogo = productItemCover.hasPosterLogo();
                    // read item.layeredAssets.productItemCover.posterLogo
                    productItemCoverPosterLogo = productItemCover.getPosterLogo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {



                // A null holder leaves the listener null, which removes the click handler from
                // mboundView5.
                if (holder != null) {
                    // read holder::onClick
                    if (clickListener == null) {
                        clickListener = new OnClickListenerImpl();
                    }
                    holderOnClickAndroidViewViewOnClickListenerImpl = clickListener;
                    holderOnClickAndroidViewViewOnClickListenerImpl.value = holder;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
                // The age-mark style image goes into backgroundView, which is then hidden for
                // empty items.
                BindingAdapters.setImageResource(this.backgroundView, itemAgeRestrictionsGetStyleAgeMarkStyleSmall);
                BindingAdapters.setVisible(this.backgroundView, itemIsEmpty2Slice);
                // The logo is shown only when the cover reports a poster logo, and the negated
                // flag is passed as the last loadImage argument. For example, hasPosterLogo false
                // gives an invisible logo view and true as that argument.
                BindingAdapters.setVisible(this.logoView, productItemCoverHasPosterLogo);
                BindingAdapters.loadImage(this.logoView, productItemCoverPosterLogo, 0f, null, null, !productItemCoverHasPosterLogo);
                BindingAdapters.loadImage(this.posterView, productItemCoverPoster, 0f, AppCompatResources.getDrawable(this.posterView.getContext(), 2131230878), null, itemIsEmpty);
                // A new ColorDrawable is created on every item-driven pass from the colour chosen
                // above.
                this.mboundView0.setBackground(new ColorDrawable(itemIsEmptyMboundView0AndroidColorColorTransparentColorBgDefault));
                this.mboundView2.setGradientLayer(productItemCoverPosterGradients);
                // The gradient overlay follows the same visibility as backgroundView: shown unless
                // the item is empty.
                BindingAdapters.setVisible(this.mboundView2, itemIsEmpty2Slice);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView5.setOnClickListener(holderOnClickAndroidViewViewOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralPromoSubjectItemHolder value;
        @Override
        public final void onClick(View view) {
            // Delegates to the holder that the last bind pass stored in value.
            this.value.onClick(view);
        }
    }
}
