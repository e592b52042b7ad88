/*
 * Binds a GeneralLines.Line and its holder to the layout variant that has a divider instead of a
 * poster frame. It follows the same dirty-bit cycle as LiGeneralPromoExternalBindingImpl: the
 * setters set bits 1 and 2, invalidateAll sets bit 4 and cascades into the nested v_promo_logo
 * binding, and executeBindings reads the line's content, props and layered assets with null checks
 * before writing the views. Unlike that sibling, a filled card takes its colour from another
 * resource, three ids are mapped with slot 11 as the compose container, and the initial pass also
 * sets the logo alpha to 0.75.
 */
package com.belroro.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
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

public class LiGeneralPromoExternalBindingSw600dpPortImpl extends LiGeneralPromoExternalBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Thirteen binding slots. v_promo_logo is included under the view in slot 4, and its
        // binding is stored in slot 9.
        includedLayouts = new IncludedLayouts(13);
        includedLayouts.setIncludes(4, new String[] {"v_promo_logo"}, new int[] {9}, new int[] {R.layout.v_promo_logo});
        // Three ids fill slots 10 to 12 for views without binding tags; slot 11, the view with the
        // card_image_layout id, is the one cast to ComposeView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_image_barrier, 10);
        viewIdMap.put(R.id.card_image_layout, 11);
        viewIdMap.put(R.id.horizontal_info_layout, 12);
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

    public LiGeneralPromoExternalBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent,
                                                        @NonNull View root) {
        // mapBindings builds the 13-slot array from the tags, the include table and the id map,
        // and the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private LiGeneralPromoExternalBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root,
                                                         Object[] bindings) {
        // Slots go to the base constructor by position: 7 content, 11 compose, 6 description, 0
        // card layout, 5 title, 4 divider, 1 poster. The poster frame and every other absent view
        // are null.
        super(bindingComponent, root, null, null, (LinearLayout) bindings[7], (ComposeView) bindings[11],
                (TextView) bindings[6], null, null, null, (TopClippedConstraintLayout) bindings[0], null, null,
                null, (TextView) bindings[5], (View) bindings[4], (AppCompatImageView) bindings[1]);
        // Only tagged slots have their tags cleared; the id-mapped slots 10 to 12 keep theirs.
        this.contentLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.cardLayout.setTag(null);
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        this.posterImage.setTag(null);
        this.gradientView = (View) bindings[2];
        this.gradientView.setTag(null);
        this.ageMarkView = (AppCompatImageView) bindings[3];
        this.ageMarkView.setTag(null);
        // Slot 9 holds the included layout's binding, and setContainedBinding attaches it to this
        // one.
        this.promoLogoBinding = (VPromoLogoBinding) bindings[9];
        if (this.promoLogoBinding != null) {
            // the included binding keeps a reference to its containing binding
            setContainedBinding(this.promoLogoBinding);
        }
        this.playContextView = (AppCompatTextView) bindings[8];
        this.playContextView.setTag(null);
        setRootTag(root);
        // invalidateAll dereferences promoLogoBinding, so it must run after that field is
        // assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4 so every block runs next time, and marks the nested
            // logo binding dirty as well.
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
        // Pending work in the nested binding keeps the outer one pending even after its own flags
        // are cleared.
        if (promoLogoBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // The cast throws for any listener that is not a GeneralPromoExternalHolder; null is
        // accepted and clears both click listeners on the next pass.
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
            // The OR keeps a pending holder bit; the lock serialises this write with the swap in
            // executeBindings.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // The flags are taken and cleared in one locked step, so bits set by later setter
            // calls wait for the next pass.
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

        // Runs on bit 1 or bit 4 only. A null line leaves the strings null, the age style 0, and
        // the emptiness flags false.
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
                // The second isEmpty read feeds the poster's last argument and the age mark
                // visibility; the first picks the card colour.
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
            // Content, props and layered assets are each null-checked, so a missing branch blanks
            // only its own values.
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

            // The resource id is chosen before a single lookup. An empty line uses the same
            // resource as the sibling class, while a filled line uses a different one from the
            // sibling.
            cardLayoutBackgroundColor = getColorFromResource(this.cardLayout, itemIsEmpty ? 2131099682 : 2131100620);
            itemIsEmptyViewsGONEViewsVISIBLE = !itemIsEmptyItemIsEmpty;

            // Without age restrictions the style stays 0, and that 0 is what setImageResource
            // receives.
            if (itemContentAgeRestrictions != null) {
                // read line.getContent().getAgeRestrictions().getStyle(AgeMarkStyle.Medium)
                itemContentAgeRestrictionsGetStyleAgeMarkStyleMedium = itemContentAgeRestrictions.getStyle(AgeMarkStyle.Medium);
            }

            if (itemLayeredAssetsProductCover != null) {
                // read line.getLayeredAssets().getProductCover().getPoster()
                itemLayeredAssetsProductCoverPoster = itemLayeredAssetsProductCover.getPoster();
            }
        }

        // A null holder leaves holderOnClick null, which clears the listeners on the content
        // column and the poster.
        if ((dirtyFlags & 0x6L) != 0 && holder != null) {
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
            }
            holderOnClick = clickListener;
            holderOnClick.holder = holder;
        }


        if ((dirtyFlags & 0x5L) != 0) {
            // The background is replaced by a new ColorDrawable on every line pass.
            this.cardLayout.setBackground(new ColorDrawable(cardLayoutBackgroundColor));
            TextViewBindingAdapter.setText(this.descriptionView, descriptionViewItemDescription);

            TextViewBindingAdapter.setText(this.titleView, titleViewItemTitle);
            // The poster loads the product cover URL with a fixed placeholder drawable resource
            // and the emptiness flag as the last argument.
            BindingAdapters.loadImage(this.posterImage, itemLayeredAssetsProductCoverPoster, 0.0f, AppCompatResources.getDrawable(this.posterImage.getContext(), 2131230873), null, itemIsEmptyItemIsEmpty);
            BindingAdapters.setImageResource(this.ageMarkView, itemContentAgeRestrictionsGetStyleAgeMarkStyleMedium);
            BindingAdapters.setVisible(this.ageMarkView, itemIsEmptyViewsGONEViewsVISIBLE);
            // Gives the nested logo binding the content's VideoAssets, or null when the line has
            // no content.
            this.promoLogoBinding.setVideoAssets(itemContentAssets);
            TextViewBindingAdapter.setText(this.playContextView, itemPropsPlayContext);

        }

        // Like the gradient, the fixed logo alpha does not depend on bound data, so both are set
        // only on the initial or invalidated pass.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingGradient.setBackgroundGradient(this.gradientView, 1.0f, GradientDrawable.Orientation.BOTTOM_TOP, getColorFromResource(gradientView, 2131099679));
            this.promoLogoBinding.setLogoAlpha(0.75f);

        }
        if ((dirtyFlags & 0x6L) != 0) {
            // One listener serves both the content column and the poster, so either tap reaches
            // the same holder.
            this.contentLayout.setOnClickListener(holderOnClick);
            this.posterImage.setOnClickListener(holderOnClick);

        }
        // Flushes the nested binding's pending work in this pass, so its alpha and video assets
        // appear together with the outer views.
        executeBindingsOn(promoLogoBinding);
    }

    // Forwards clicks to the bound holder.
    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralPromoExternalHolder holder;

        @Override
        public final void onClick(View arg0) {
            // holder is never null here, because the listener is attached only after a non-null
            // holder is stored in it.
            this.holder.onClick(arg0);
        }
    }
}
