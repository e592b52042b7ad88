/*
 * Binds a GeneralPromoSeasonsItem and its GeneralPromoSeasonsCoverHolder to a promo cover card
 * made of a poster image, a card background colour, an age mark, a bottom-up gradient, an included
 * promo logo binding and a click area. Each setter stores its variable, sets its dirty bit under
 * the lock and requests a rebind. executeBindings() later snapshots and clears the bits and runs
 * only the blocks whose mask matches. Item-derived values go through mask 0x5, the click listener
 * through 0x6, and the fixed gradient and logo alpha through 0x4 alone. The included logo binding
 * is invalidated, checked for pending work and executed together with this one.
 */
package com.belroro.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.seasons.GeneralPromoSeasonsCoverHolder;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.AgeMarkStyle;
import com.belroro.repositories.models.GeneralPromoSeasonsItem;
import com.belroro.repositories.models.LayeredAssets;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingGradient;
import com.google.android.material.card.MaterialCardView;

public class LiGeneralPromoSeasonsCoverBindingImpl extends LiGeneralPromoSeasonsCoverBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // There are nine binding slots in all. Slot 4, the FrameLayout, hosts the included
        // v_promo_logo layout, and mapBindings places that layout's binding in slot 7.
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(4, new String[]{
                        "v_promo_logo"
                }, new int[]{
                        7
                }, new int[]{
                        2131558747
                });
        viewIdMap = new SparseIntArray();
        // The view with this id is located by its id and placed in slot 8, which the constructor
        // passes on as the ComposeView.
        viewIdMap.put(2131362375, 8);
    }

    @NonNull
    public final View gradientView;
    /**
     * Starting at -1 sets every bit, so the first executeBindings() pass runs every block. Bit 0x1 is set by
     * setItem, 0x2 by setItemClickListener and 0x4 by invalidateAll().
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final MaterialCardView cardView;

    // Constructor
    public LiGeneralPromoSeasonsCoverBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, includedLayouts, viewIdMap));
    }

    private LiGeneralPromoSeasonsCoverBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // These slot indices must match the maps built in the static block: 8 is the ComposeView
        // and 2 is the cover image.
        super(component, view, (ComposeView) bindings[8], (AppCompatImageView) bindings[2]);
        coverImageView.setTag(null);
        ((TopClippedConstraintLayout) bindings[0]).setTag(null);
        cardView = (MaterialCardView) bindings[1];
        cardView.setTag(null);
        gradientView = (View) bindings[3];
        gradientView.setTag(null);
        ((FrameLayout) bindings[4]).setTag(null);
        promoLogoBinding = (VPromoLogoBinding) bindings[7];
        // promoLogoBinding is registered as a child binding only when mapBindings filled slot 7.
        if (promoLogoBinding != null) {
            setContainedBinding(promoLogoBinding);
        }
        ageMarkView = (AppCompatImageView) bindings[5];
        ageMarkView.setTag(null);
        clickArea = (View) bindings[6];
        clickArea.setTag(null);
        setRootTag(view);
        // By this point the field initializer has set dirtyFlags to -1, and invalidateAll()
        // replaces it with 0x4. The first pass still runs every block, because both masks 0x5 and
        // 0x6 include 0x4.
        invalidateAll();
    }

    // Inner Util Classes

    public static class OnClickListenerImpl implements View.OnClickListener {

        // the actual reference
        public GeneralPromoSeasonsCoverHolder value;

        @Override
        public final void onClick(View arg0) {
            // This listener is attached in executeBindings() only after value has been set to a non-null holder.
            value.onClick(arg0);
        }
    }

    // Fields
    @NonNull
    public final AppCompatImageView ageMarkView;
    @NonNull
    public final View clickArea;
    @Nullable
    public final VPromoLogoBinding promoLogoBinding;
    // holder field
    public OnClickListenerImpl holderOnClickAndroidViewViewOnClickListener;

    // Methods
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // The bits are copied and cleared under the lock. A setter that runs while this pass
        // executes therefore sets a fresh bit that the next pass picks up.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AppCompatImageView coverImageView = this.coverImageView;
        GeneralPromoSeasonsItem item = this.item;
        LayeredAssets layeredAssets = null;
        int afterStyle = 0;
        VideoAssets videoAssets = null;
        GeneralPromoSeasonsCoverHolder holder = this.holder;
        AgeMarkData ageRestrictions = null;
        int cardViewInt = 0;
        AppCompatImageView ageMarkView = this.ageMarkView;
        int cardViewGetColorOne = 0;
        int isEmpty = 0;
        boolean isEmptyBool = false;
        boolean isAgeMarkViewVisible = false;
        boolean empty = false;
        String posterUrl = null;
        OnClickListenerImpl holderOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0x0L) {
            // A null item leaves every derived value at its default: no poster URL, isEmpty 0, age
            // style 0 and the non-empty card colour.
            if (item != null) {

                layeredAssets = item.getLayeredAssets();
                videoAssets = item.getAssets();
                ageRestrictions = item.getAgeRestrictions();
                item.getTitle();
                isEmpty = item.isEmpty() ? 1 : 0;
                isEmptyBool = item.isEmpty();
                empty = item.isEmpty();

            }

            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (isEmptyBool) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            LayeredAssets.LayeredAsset productCover =
                    (layeredAssets != null) ? layeredAssets.getProductCover() : null;

            int afterFont = (ageRestrictions != null) ? ageRestrictions.getStyle(AgeMarkStyle.Medium) : 0;

            // The age mark shows only for non-empty items. For example, isEmpty 1 gives 0 here, so
            // setVisible later receives false.
            int ageMarkViewGetVisibility = (isEmpty == 0) ? 1 : 0;

            // Empty items get the 2131099836 colour. All others, including a null item, get
            // 2131099679, the same colour the gradient uses.
            int cardViewInt1 = (isEmptyBool)
                    ? ViewDataBinding.getColorFromResource(cardView, 2131099836)
                    : ViewDataBinding.getColorFromResource(cardView, 2131099679);

            posterUrl = (productCover != null) ? productCover.getPoster() : null;

            cardViewGetColorOne = cardViewInt1;
            afterStyle = afterFont;
            isAgeMarkViewVisible = ageMarkViewGetVisibility != 0;

            cardViewInt = cardViewGetColorOne;
        }

        if ((dirtyFlags & 0x6L) != 0x0L) {
            // A null holder leaves holderOnClickListener null, so the click area's listener is
            // cleared further down. Otherwise the single OnClickListenerImpl is reused with its
            // value swapped to the new holder.
            if (holder != null) {
                holderOnClickAndroidViewViewOnClickListener = (holderOnClickAndroidViewViewOnClickListener == null) ?
                        new OnClickListenerImpl() :
                        holderOnClickAndroidViewViewOnClickListener;
                holderOnClickAndroidViewViewOnClickListener.value = holder;
                holderOnClickListener = holderOnClickAndroidViewViewOnClickListener;
            }
        }

        if ((dirtyFlags & 0x5L) != 0x0L) {

            // The poster URL comes from the product cover layer and is null when the item, its
            // layered assets or that cover is missing. The item's empty flag is passed as the last
            // argument.
            BindingAdapters.loadImage(coverImageView, posterUrl, 0.0F, AppCompatResources.getDrawable(coverImageView.getContext(), 2131230873), null, empty);

            cardView.setCardBackgroundColor(cardViewInt);

            promoLogoBinding.setVideoAssets(videoAssets);

            BindingAdapters.setImageResource(ageMarkView, afterStyle);

            BindingAdapters.setVisible(ageMarkView, isAgeMarkViewVisible);
        }

        // This block runs only when bit 0x4 is set, which happens only through invalidateAll().
        // Setting the item or the listener therefore never reapplies the gradient or the 0.6 logo
        // alpha.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            BindingGradient.setBackgroundGradient(gradientView, 1.0f, GradientDrawable.Orientation.BOTTOM_TOP, ViewDataBinding.getColorFromResource(gradientView, 2131099679));

            promoLogoBinding.setLogoAlpha(0.6f);

        }

        if ((dirtyFlags & 0x6L) != 0x0L) {

            clickArea.setOnClickListener(holderOnClickListener);

        }
        // Runs the included logo binding's pending work in the same pass, after setVideoAssets has
        // handed it the new assets.
        executeBindingsOn(promoLogoBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included logo binding also counts, so anyone waiting on this binding
        // also waits for the logo.
        if (promoLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // The value is assigned rather than ORed, which drops any bits a setter had set. 0x4
            // alone still matches every block mask.
            dirtyFlags = 0x4L;
        }
        // invalidateAll() is forwarded to the included logo binding as well.
        promoLogoBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Binding Setters
    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding clickListener) {
        // The cast requires a GeneralPromoSeasonsCoverHolder or null. Any other
        // OnItemClickListenerBinding throws ClassCastException before any flag changes.
        this.holder = (GeneralPromoSeasonsCoverHolder) clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable GeneralPromoSeasonsItem item) {
        this.item = item;
        // Bit 0x1 triggers only the 0x5 blocks and leaves the click listener untouched.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

}
