/*
 * Binds a GeneralLines.Line and its click holder to the external promo card layout, which includes
 * a nested v_promo_logo binding. The setters store values and set dirty bits 1 (line) and 2
 * (holder). executeBindings takes the bits under the lock, walks the line's content, props and
 * layered assets with null checks, and then writes the texts, colours, poster, age mark and the
 * nested binding's video assets. Bit 4 from invalidateAll runs everything once, including the
 * gradient. Invalidation and pending checks cascade into the nested binding, whose work is flushed
 * at the end of each pass.
 */
package com.belroro.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.external.GeneralPromoExternalHolder;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.AgeMarkStyle;
import com.belroro.repositories.models.GeneralLineContent;
import com.belroro.repositories.models.GeneralLineProps;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.repositories.models.LayeredAssets;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingGradient;

public class LiGeneralPromoExternalBindingImpl extends LiGeneralPromoExternalBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Twelve binding slots. v_promo_logo is registered as an included layout under the view in
        // slot 4, and its binding goes into slot 9.
        includedLayouts = new IncludedLayouts(12);
        includedLayouts.setIncludes(4, new String[] {"v_promo_logo"}, new int[] {9}, new int[] {R.layout.v_promo_logo});
        // Views without binding tags are found by id: these two ids fill slots 10 and 11, and slot
        // 10 becomes composeContainer.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362351, 10);
        viewIdMap.put(2131362364, 11);
    }

    @NonNull
    public final View gradientView;
    @NonNull
    public final AppCompatImageView ageMarkView;
    @Nullable
    public final VPromoLogoBinding promoLogoBinding;
    @NonNull
    public final AppCompatTextView playContextView;
    /**
     * Built on the first pass that has a holder and reused afterwards; only its holder field
     * changes.
     */
    public OnClickListenerImpl clickListener;
    // bit 1: line changed, bit 2: holder changed, bit 4: initial binding
    public long dirtyFlags = -1;

    public LiGeneralPromoExternalBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // mapBindings fills the 12-slot array from the tags, the include table and the id map
        // before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private LiGeneralPromoExternalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor by position: 7 content, 10 compose, 6 description, 4
        // poster frame, 0 card layout, 5 title, 1 poster. Every view this layout lacks is passed
        // as null.
        super(bindingComponent, root, null, null, (LinearLayout) bindings[7], (ComposeView) bindings[10],
                (TextView) bindings[6], (FrameLayout) bindings[4], null, null,
                (TopClippedConstraintLayout) bindings[0], null, null, null, (TextView) bindings[5], null,
                (AppCompatImageView) bindings[1]);
        // Tags are cleared only on views found through binding tags; the id-mapped slots 10 and 11
        // are left alone.
        this.contentLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.posterFrame.setTag(null);
        this.cardLayout.setTag(null);
        this.titleView.setTag(null);
        this.posterImage.setTag(null);
        this.gradientView = (View) bindings[2];
        this.gradientView.setTag(null);
        this.ageMarkView = (AppCompatImageView) bindings[3];
        this.ageMarkView.setTag(null);
        // Slot 9 holds the binding that mapBindings created for the include, not a plain view.
        this.promoLogoBinding = (VPromoLogoBinding) bindings[9];
        if (this.promoLogoBinding != null) {
            // the included binding keeps a reference to its containing binding
            setContainedBinding(this.promoLogoBinding);
        }
        this.playContextView = (AppCompatTextView) bindings[8];
        this.playContextView.setTag(null);
        setRootTag(root);
        // promoLogoBinding must already be assigned here, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4 so the next pass runs every block, and also
            // invalidates the nested binding so it redraws in that pass.
            dirtyFlags = 4;
        }
        promoLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding counts as pending while the nested logo binding has work left, even
        // when its own flags are zero.
        if (promoLogoBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so rebinds come only from the setters and
        // invalidateAll.
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // The cast throws for any listener that is not a GeneralPromoExternalHolder; null passes
        // and later clears both click listeners.
        this.holder = (GeneralPromoExternalHolder) holder;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setLine(@Nullable GeneralLines.Line line) {
        this.line = line;
        synchronized (this) {
            // The OR keeps a pending holder change, and the lock orders this write against the
            // swap in executeBindings.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Copy and reset happen together under the lock, so a setter call made during the pass
            // survives for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GeneralLines.Line line = this.line;
        GeneralPromoExternalHolder holder = this.holder;

        boolean itemIsEmpty = false;
        boolean itemIsEmptyItemIsEmpty = false;
        String descriptionViewItemDescription = null;
        String titleViewItemTitle = null;
        int cardLayoutBackgroundColor = 0;
        boolean itemIsEmptyViewsGONEViewsVISIBLE = false;
        VideoAssets itemContentAssets = null;
        int itemContentAgeRestrictionsGetStyleAgeMarkStyleMedium = 0;
        String itemLayeredAssetsProductCoverPoster = null;
        String itemPropsPlayContext = null;
        OnClickListenerImpl holderOnClick = null;

        // Line-derived values are computed only on bit 1 or bit 4. With a null line every string
        // stays null, the age style stays 0, and the line counts as not empty.
        if ((dirtyFlags & 0x5L) != 0) {
            GeneralLineContent itemContent = null;
            GeneralLineProps itemProps = null;
            LayeredAssets itemLayeredAssets = null;
            if (line != null) {
                // read line.getContent()
                itemContent = line.getContent();
                // read line.getDescription()
                descriptionViewItemDescription = line.getDescription();
                // read line.getProps()
                itemProps = line.getProps();
                // read line.getLayeredAssets()
                itemLayeredAssets = line.getLayeredAssets();
                // read line.getTitle()
                titleViewItemTitle = line.getTitle();
                // read line.isEmpty()
                itemIsEmpty = line.isEmpty();
                // isEmpty is read into two locals: the first picks the card colour, and the second
                // drives poster loading and age mark visibility.
                itemIsEmptyItemIsEmpty = line.isEmpty();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            AgeMarkData itemContentAgeRestrictions = null;
            // Each branch (content, props, layered assets) is null-checked on its own, so a
            // missing branch nulls only its own values.
            if (itemContent != null) {
                // read line.getContent().getAgeRestrictions()
                itemContentAgeRestrictions = itemContent.getAgeRestrictions();
                // read line.getContent().getAssets()
                itemContentAssets = itemContent.getAssets();
            }

            if (itemProps != null) {
                // read line.getProps().getPlayContext()
                itemPropsPlayContext = itemProps.getPlayContext();
            }

            LayeredAssets.LayeredAsset itemLayeredAssetsProductCover = null;
            if (itemLayeredAssets != null) {
                // read line.getLayeredAssets().getProductCover()
                itemLayeredAssetsProductCover = itemLayeredAssets.getProductCover();
            }

            // Empty and filled lines take colours from two different resources, resolved against
            // cardLayout.
            cardLayoutBackgroundColor = itemIsEmpty ? getColorFromResource(this.cardLayout, 2131099682) : getColorFromResource(this.cardLayout, 2131099679);
            itemIsEmptyViewsGONEViewsVISIBLE = !itemIsEmptyItemIsEmpty;

            // read line.getContent().getAgeRestrictions().getStyle(AgeMarkStyle.Medium)
            if (itemContentAgeRestrictions != null) {
                // The Medium style value goes to setImageResource; with no age restrictions it
                // stays 0.
                itemContentAgeRestrictionsGetStyleAgeMarkStyleMedium = itemContentAgeRestrictions.getStyle(AgeMarkStyle.Medium);
            }

            if (itemLayeredAssetsProductCover != null) {
                // read line.getLayeredAssets().getProductCover().getPoster()
                itemLayeredAssetsProductCoverPoster = itemLayeredAssetsProductCover.getPoster();
            }
        }

        // A null holder skips this, so holderOnClick stays null and both listeners below are
        // cleared.
        if ((dirtyFlags & 0x6L) != 0 && holder != null) {
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
            }
            holderOnClick = clickListener;
            holderOnClick.holder = holder;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // A new ColorDrawable is built on every line pass instead of recolouring the old
            // background.
            this.cardLayout.setBackground(new ColorDrawable(cardLayoutBackgroundColor));
            TextViewBindingAdapter.setText(this.descriptionView, descriptionViewItemDescription);
            TextViewBindingAdapter.setText(this.titleView, titleViewItemTitle);
            // The product cover poster loads with a fixed placeholder drawable resource and the
            // emptiness flag as the last argument.
            BindingAdapters.loadImage(this.posterImage, itemLayeredAssetsProductCoverPoster, 0.0f, AppCompatResources.getDrawable(this.posterImage.getContext(), 2131230873), null, itemIsEmptyItemIsEmpty);
            BindingAdapters.setImageResource(this.ageMarkView, itemContentAgeRestrictionsGetStyleAgeMarkStyleMedium);
            BindingAdapters.setVisible(this.ageMarkView, itemIsEmptyViewsGONEViewsVISIBLE);
            // Hands the content's VideoAssets, or null, to the nested logo binding.
            this.promoLogoBinding.setVideoAssets(itemContentAssets);
            TextViewBindingAdapter.setText(this.playContextView, itemPropsPlayContext);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The gradient uses no bound data, so it is drawn only on the initial or invalidated
            // pass.
            BindingGradient.setBackgroundGradient(this.gradientView, 1.0f, GradientDrawable.Orientation.BOTTOM_TOP, getColorFromResource(gradientView, 2131099679));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The content column and the poster share one listener, so a tap on either reaches the
            // same holder.
            this.contentLayout.setOnClickListener(holderOnClick);
            this.posterImage.setOnClickListener(holderOnClick);
        }
        // executeBindingsOn runs the nested binding's pending work now, so the logo reflects the
        // assets set above within this pass.
        executeBindingsOn(promoLogoBinding);
    }

    // Forwards clicks to the bound holder.
    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralPromoExternalHolder holder;

        @Override
        public final void onClick(View arg0) {
            // holder is non-null here, because the listener is attached only after a non-null
            // holder is assigned to it.
            this.holder.onClick(arg0);
        }
    }
}
