/*
 * Binds a GeneralPromoSeasonsItem and its GeneralPromoSeasonsItemHolder to a poster tile with an
 * optional logo, a layered gradient, an age mark, a background colour and a click area. Each
 * setter stores its variable, sets bit 0x1 or 0x2 under the lock and requests a rebind.
 * executeBindings() snapshots and clears the bits, then reads item data when mask 0x5 matches and
 * wires the click listener when 0x6 matches. Everything shown comes from the item's product item
 * cover layer. Empty items swap the background colour and hide the gradient and age mark.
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
import com.belroro.lists.general.lines.promo.seasons.GeneralPromoSeasonsItemHolder;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.AgeMarkStyle;
import com.belroro.repositories.models.AssetLayer;
import com.belroro.repositories.models.GeneralPromoSeasonsItem;
import com.belroro.repositories.models.LayeredAssets;
import com.belroro.widget.LayeredPosterGradientView;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralPromoSeasonsItemBindingImpl extends LiGeneralPromoSeasonsItemBinding {

    /**
     * Starting at -1 makes the first pass run every block. Bit 0x1 is the item, 0x2 the holder and
     * 0x4 the initial pass set by invalidateAll().
     */
    public long dirtyFlags = -1L;
    /**
     * Created on the first pass that has a non-null holder and never reset to null afterwards.
     */
    public OnClickListenerImpl clickListener;


    // Constructor
    public LiGeneralPromoSeasonsItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Uses six binding slots, with no included layouts and no views found by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null));
    }

    private LiGeneralPromoSeasonsItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 3 is the image view held by the base class, and slot 0 is the root container.
        super(component, view, (AppCompatImageView) bindings[3]);

        // initialize components
        imageView.setTag(null);
        container = (TopClippedConstraintLayout) bindings[0];
        container.setTag(null);
        posterView = (AppCompatImageView) bindings[1];
        posterView.setTag(null);
        gradientView = (LayeredPosterGradientView) bindings[2];
        gradientView.setTag(null);
        ageMarkView = (AppCompatImageView) bindings[4];
        ageMarkView.setTag(null);
        clickArea = (View) bindings[5];
        clickArea.setTag(null);

        setRootTag(view);
        // Overwrites the -1 initial value with 0x4. Both block masks, 0x5 and 0x6, contain 0x4, so
        // the first pass still runs everything.
        invalidateAll();
    }

    // Inner Util Classes

    public static class OnClickListenerImpl implements View.OnClickListener {

        // the actual reference
        public GeneralPromoSeasonsItemHolder value;

        @Override
        public final void onClick(final View view) {
            // value is assigned before the listener is attached in executeBindings(), so it is set
            // whenever a click can arrive.
            this.value.onClick(view);
        }
    }

    // Fields
    @NonNull
    public final TopClippedConstraintLayout container;
    @NonNull
    public final AppCompatImageView posterView;
    @NonNull
    public final LayeredPosterGradientView gradientView;
    @NonNull
    public final AppCompatImageView ageMarkView;
    @NonNull
    public final View clickArea;

    // Methods


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean empty = false;
        GeneralPromoSeasonsItem item = this.item;

        boolean hasLogo = false;
        boolean isEmpty = false;
        LayeredAssets layeredAssets = null;
        AgeMarkData ageData = null;
        int defAgeStyle = 0;
        AssetLayer img = null;
        String url2 = null;
        String logoUrl = null;
        int backgroundColorInt = 0;
        boolean noLogo = false;
        boolean notEmpty = false;

        GeneralPromoSeasonsItemHolder holder = this.holder;
        OnClickListenerImpl holderClickListener = null;


        // A null item keeps isEmpty and empty false, so it is treated as non-empty. It gets the
        // non-empty background, and the gradient and age mark stay visible with a null layer and
        // resource 0.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            if (item != null) {

                // getting values
                layeredAssets = item.getLayeredAssets();

                ageData = item.getAgeRestrictions();
                isEmpty = item.isEmpty();
                empty = item.isEmpty();
            }

            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (isEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            LayeredAssets.LayeredAsset LayeredAssetComponent =
                    (layeredAssets != null) ? layeredAssets.getProductItemCover() : null;

            // Uses the Small age mark style, or 0 when the item has no age data.
            int defAgeStyleResolver = (ageData != null) ? ageData.getStyle(AgeMarkStyle.Small) : 0;

            // Empty items share the 2131099836 colour with the season cover card, and all others
            // get 2131100620.
            backgroundColorInt = (isEmpty) ?
                    ViewDataBinding.getColorFromResource(container, 2131099836) :
                    ViewDataBinding.getColorFromResource(container, 2131100620);

            notEmpty = (empty == false);

            // Poster, gradient layer and logo all come from the product item cover. Without a
            // cover they stay null and hasLogo stays false.
            if (LayeredAssetComponent != null) {
                // getting values
                img = LayeredAssetComponent.getPosterGradients();
                url2 = LayeredAssetComponent.getPoster();
                hasLogo = LayeredAssetComponent.hasPosterLogo();
                logoUrl = LayeredAssetComponent.getPosterLogo();
            }

            // noLogo goes to the logo loader while the view is hidden. For example, hasLogo false
            // gives noLogo true and setVisible(imageView, false).
            noLogo = !hasLogo;
            defAgeStyle = defAgeStyleResolver;
        }


        // One listener object is reused and only its holder is replaced. A null holder clears the
        // click listener at the end of executeBindings().
        if ((dirtyFlags & 0x6L) != 0x0L) {
            if (holder != null) {
                clickListener = (clickListener == null) ? new OnClickListenerImpl() : clickListener;
                clickListener.value = holder;
                holderClickListener = clickListener;
            }
        }

        if ((dirtyFlags & 0x5L) != 0x0L) {

            // logo
            BindingAdapters.setVisible(imageView, hasLogo);

            // Loads the logo with no placeholder drawable, passing noLogo as the last argument.
            BindingAdapters.loadImage(imageView, logoUrl, 0.0f, null, null, noLogo);

            container.setBackground(new ColorDrawable(backgroundColorInt));

            // Unlike the logo, the poster gets a placeholder drawable and the item's empty flag.
            BindingAdapters.loadImage(posterView, url2, 0.0f, AppCompatResources.getDrawable(posterView.getContext(), 2131230878), null, empty);


            gradientView.setGradientLayer(img);
            // The gradient and the age mark both hide for empty items, though the age mark
            // resource is still set first.
            BindingAdapters.setVisible(gradientView, notEmpty);
            BindingAdapters.setImageResource(ageMarkView, defAgeStyle);
            BindingAdapters.setVisible(ageMarkView, notEmpty);


        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            clickArea.setOnClickListener(holderClickListener);

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count here, because it has no included child binding,
            // unlike the cover binding.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops bits set by earlier setters, but 0x4 alone still satisfies both
            // masks.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding clickListener) {
        // Requires a GeneralPromoSeasonsItemHolder or null. Any other listener type throws
        // ClassCastException.
        this.holder = (GeneralPromoSeasonsItemHolder) clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable GeneralPromoSeasonsItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

}
