/*
 * Binds one GeneralLines.Line and one click handler onto the views of a promo list item, including
 * a nested binding for an included logo layout. setLine and setClickHandler store their value, set
 * a dirty bit under the lock and request a rebind. executeBindings later takes and clears those
 * bits, works out every view value from the line, and falls back to null, false or 0 wherever the
 * line or one of its parts is null. It then attaches one shared click listener and finishes by
 * running the logo binding. Each group of views is written only when one of its bits is set.
 */
package com.belroro.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.Badge;
import com.belroro.repositories.models.Chips;
import com.belroro.repositories.models.GeneralLineContent;
import com.belroro.repositories.models.GeneralLineProps;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.repositories.models.LayeredAssets;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingGradient;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

public class LiGeneralPromoPlaybackBindingSw600dpLandImpl extends LiGeneralPromoPlaybackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] includedLayouts = {"v_promo_logo"};
        sIncludes.setIncludes(6, includedLayouts, new int[]{19}, new int[]{2131558743});
        // Maps two view ids to slots 20 and 21, so mapBindings also records those views by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362367, 20);
        sViewsWithIds.put(2131362371, 21);
    }

    /**
     * A single listener is created lazily and kept across passes; later passes only replace its
     * value, so views keep the same listener instance.
     */
    public OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    // bit 0: line, bit 1: click handler, bit 2: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final View posterShade;
    @NonNull
    public final View gradientOverlay;
    @NonNull
    public final AppCompatImageView favoriteIcon;
    @NonNull
    public final View shadeView;
    @NonNull
    public final AppCompatImageView productIcon;
    @NonNull
    public final TextView badgeText;
    /**
     * This is the include from slot 19. It is registered as a contained binding, and each pass
     * finishes it through executeBindingsOn.
     */
    @Nullable
    public final VPromoLogoBinding promoLogo;

    public LiGeneralPromoPlaybackBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 22-slot array with the tagged views,
        // the included binding and the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private LiGeneralPromoPlaybackBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments match the base constructor by position. A null fills each base field that
        // this layout lacks, so code here must leave those fields alone.
        super(bindingComponent, root, null,
                (View) bindings[7],
                (View) bindings[14],
                (LinearLayout) bindings[15],
                null,
                (View) bindings[17],
                (FrameLayout) bindings[16],
                (FrameLayout) bindings[6],
                (TopClippedConstraintLayout) bindings[1],
                (AppCompatImageView) bindings[2],
                null,
                (TopClippedConstraintLayout) bindings[8],
                (ChipGroup) bindings[13],
                (AppCompatImageView) bindings[9],
                (TextView) bindings[12],
                null);
        // Clears the marker tags that mapBindings used to find each view, which frees the views'
        // tag slot for other use.
        this.linkView.setTag(null);
        this.actionLink.setTag(null);
        this.titleLink.setTag(null);
        this.subtitleLink.setTag(null);
        this.favoriteButton.setTag(null);
        this.logoContainer.setTag(null);
        this.topLayout.setTag(null);
        this.productImage.setTag(null);
        this.tintLayout.setTag(null);
        this.chipGroup.setTag(null);
        this.posterImage.setTag(null);
        this.descriptionText.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Slots 10, 11, 18, 3, 4 and 5 hold views that only this layout exposes, as its own
        // fields.
        this.posterShade = (View) bindings[10];
        this.posterShade.setTag(null);
        this.gradientOverlay = (View) bindings[11];
        this.gradientOverlay.setTag(null);
        this.favoriteIcon = (AppCompatImageView) bindings[18];
        this.favoriteIcon.setTag(null);
        this.shadeView = (View) bindings[3];
        this.shadeView.setTag(null);
        this.productIcon = (AppCompatImageView) bindings[4];
        this.productIcon.setTag(null);
        this.badgeText = (TextView) bindings[5];
        this.badgeText.setTag(null);
        this.promoLogo = (VPromoLogoBinding) bindings[19];
        if (this.promoLogo != null) {
            // Links the logo binding to this one, so it follows this binding's lifecycle and
            // rebinds.
            setContainedBinding(this.promoLogo);
        }
        // invalidateAll() starts with a full rebind, so the first pass sets every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * One pass takes a snapshot of the flags and resets them to zero, so a setter called during
     * the pass schedules another pass. Line values are worked out and written only when bit 0 or 2
     * is set. Listeners are refreshed only when bit 1 or 2 is set. The fixed styling is applied
     * only when bit 2 is set.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are copied to locals once, so the whole pass works with one consistent pair
        // of values.
        GeneralLines.Line line = this.line;
        OnItemClickListenerBinding clickHandler = this.clickHandler;
        // Mask 5 covers a new line and a full rebind. For example, after only setClickHandler the
        // flags are 2, 2 & 5 = 0, and the views that depend on the line are left unchanged.
        long lineDirtyFlags = dirtyFlags & 5L;
        boolean empty;
        int tintBackgroundColor;
        String secondaryPoster;
        String productPoster;
        Drawable favoriteDrawable;
        VideoAssets assets;
        String description;
        int promoGradientEndColorInt;
        int textColorInt;
        List<Chips> listOfChips;
        int promoGradientStartColorInt;
        String text;
        boolean noPoster;
        int backgroundColorInt;
        boolean hasPoster;
        int topBackgroundColor;
        boolean favoritesBtnVisible;
        boolean notEmpty;
        boolean hasBadge;
        if (lineDirtyFlags != 0L) {
            GeneralLineContent content;
            GeneralLineProps props;
            LayeredAssets layeredAssets;
            boolean favorite;
            boolean lineEmpty;
            // A null line yields a non-favorite icon, a hidden favorite button, a hidden badge, no
            // chips, null images and null text.
            if (line != null) {
                content = line.getContent();
                description = line.getDescription();
                props = line.getProps();
                layeredAssets = line.getLayeredAssets();
                line.getTitle();
                favorite = line.isFavorite();
                lineEmpty = line.isEmpty();
                empty = line.isEmpty();
            } else {
                empty = false;
                content = null;
                description = null;
                props = null;
                layeredAssets = null;
                favorite = false;
                lineEmpty = false;
            }
            if (lineDirtyFlags != 0L) {
                dirtyFlags |= favorite ? 256L : 128L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= lineEmpty ? 80L : 40L;
            }
            Badge badge;
            if (content != null) {
                badge = content.getBadge();
                favoritesBtnVisible = content.isFavoritesBtnVisible();
                hasBadge = content.hasBadge();
                listOfChips = content.getListOfChips();
                assets = content.getAssets();
            } else {
                badge = null;
                assets = null;
                favoritesBtnVisible = false;
                hasBadge = false;
                listOfChips = null;
            }
            if (props != null) {
                promoGradientStartColorInt = props.getPromoGradientStartColorInt();
                promoGradientEndColorInt = props.getPromoGradientEndColorInt();
            } else {
                promoGradientEndColorInt = 0;
                promoGradientStartColorInt = 0;
            }
            LayeredAssets.LayeredAsset productCoverSecondary;
            LayeredAssets.LayeredAsset productCover;
            if (layeredAssets != null) {
                productCoverSecondary = layeredAssets.getProductCoverSecondary();
                productCover = layeredAssets.getProductCover();
            } else {
                productCover = null;
                productCoverSecondary = null;
            }
            // The favorite state picks one of two drawable resources, which AppCompatResources
            // loads using the icon's context.
            favoriteDrawable = AppCompatResources.getDrawable(this.favoriteIcon.getContext(), favorite ? 2131231211 : 2131231212);
            // An empty line picks a separate color resource for the tint and top backgrounds. A
            // non-empty line uses the same other resource for both.
            tintBackgroundColor = lineEmpty ? ViewDataBinding.getColorFromResource(this.tintLayout, 2131099837) : ViewDataBinding.getColorFromResource(this.tintLayout, 2131099679);
            TopClippedConstraintLayout topLayout = this.topLayout;
            topBackgroundColor = lineEmpty ? ViewDataBinding.getColorFromResource(topLayout, 2131099682) : ViewDataBinding.getColorFromResource(topLayout, 2131099679);
            // The product icon is visible only when the line is not empty.
            notEmpty = !empty;
            if (badge != null) {
                textColorInt = badge.getTextColorInt();
                text = badge.getText();
                backgroundColorInt = badge.getBackgroundColorInt();
            } else {
                backgroundColorInt = 0;
                textColorInt = 0;
                text = null;
            }
            // hasPoster comes from the secondary cover only. For example, with no secondary cover,
            // hasPoster is false and noPoster is true: posterImage and posterShade are hidden and
            // the gradient overlay shows the colors from props, which are both 0 when props is
            // null.
            if (productCoverSecondary != null) {
                hasPoster = productCoverSecondary.hasPoster();
                secondaryPoster = productCoverSecondary.getPoster();
            } else {
                hasPoster = false;
                secondaryPoster = null;
            }
            productPoster = productCover != null ? productCover.getPoster() : null;
            noPoster = !hasPoster;
        } else {
            // These defaults only satisfy definite assignment; they are never written, because the
            // view writes below also require bit 0 or 2.
            empty = false;
            tintBackgroundColor = 0;
            favoritesBtnVisible = false;
            hasPoster = false;
            noPoster = false;
            backgroundColorInt = 0;
            topBackgroundColor = 0;
            notEmpty = false;
            promoGradientStartColorInt = 0;
            hasBadge = false;
            productPoster = null;
            secondaryPoster = null;
            textColorInt = 0;
            favoriteDrawable = null;
            promoGradientEndColorInt = 0;
            assets = null;
            description = null;
            listOfChips = null;
            text = null;
        }
        long clickHandlerDirtyFlags = dirtyFlags & 6L;
        OnClickListenerImpl clickListener;
        // A non-null handler is set as the value of the cached listener. A null handler gives a
        // null listener, which removes the click listeners from the six views.
        if (clickHandlerDirtyFlags != 0L && clickHandler != null) {
            clickListener = mClickHandlerOnClickAndroidViewViewOnClickListener;
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
                mClickHandlerOnClickAndroidViewViewOnClickListener = clickListener;
            }
            clickListener.value = clickHandler;
        } else {
            clickListener = null;
        }
        if (clickHandlerDirtyFlags != 0L) {
            // All six views share one listener; the handler receives the clicked view and uses it
            // to tell them apart.
            this.linkView.setOnClickListener(clickListener);
            this.actionLink.setOnClickListener(clickListener);
            this.titleLink.setOnClickListener(clickListener);
            this.subtitleLink.setOnClickListener(clickListener);
            this.productImage.setOnClickListener(clickListener);
            this.posterImage.setOnClickListener(clickListener);
        }
        if ((5L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.favoriteButton, favoritesBtnVisible);
            this.topLayout.setBackground(new ColorDrawable(topBackgroundColor));
            AppCompatImageView productImage = this.productImage;
            // productImage and posterImage use the same adapter call with one placeholder resource
            // and the line's empty flag; only the URL differs, primary cover here and secondary
            // cover below.
            BindingAdapters.loadImage(productImage, productPoster, 0.0F, AppCompatResources.getDrawable(productImage.getContext(), 2131230875), null, empty);
            this.tintLayout.setBackground(new ColorDrawable(tintBackgroundColor));
            BindingAdapters.setChips(this.chipGroup, listOfChips);
            BindingAdapters.setVisible(this.posterImage, hasPoster);
            AppCompatImageView posterImage = this.posterImage;
            BindingAdapters.loadImage(posterImage, secondaryPoster, 0.0F, AppCompatResources.getDrawable(posterImage.getContext(), 2131230875), null, empty);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            BindingAdapters.setVisible(this.posterShade, hasPoster);
            BindingAdapters.setVisible(this.gradientOverlay, noPoster);
            // The gradient colors are set even while the overlay is hidden, so they are correct
            // once noPoster shows it.
            BindingGradient.setGradient(this.gradientOverlay, promoGradientStartColorInt, promoGradientEndColorInt, 1.0F, 1.0F, null);
            this.favoriteIcon.setImageDrawable(favoriteDrawable);
            BindingAdapters.setVisible(this.productIcon, notEmpty);
            TextViewBindingAdapter.setText(this.badgeText, text);
            this.badgeText.setTextColor(textColorInt);
            BindingAdapters.setVisible(this.badgeText, hasBadge);
            this.promoLogo.setVideoAssets(assets);
            // setBackgroundTintList exists only from API 21; on older devices the badge keeps its
            // default background and the color is not applied.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.badgeText.setBackgroundTintList(ColorStateList.valueOf(backgroundColorInt));
            }
        }
        // Bit 2 is set only by invalidateAll() and by the initial -1. These fixed gradients and the 0.5 bias
        // are therefore applied on a full rebind, not on every line or handler change.
        if ((dirtyFlags & 4L) != 0L) {
            // posterShade and shadeView receive the same bottom-to-top gradient, built from one
            // color resource.
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.BOTTOM_TOP;
            BindingGradient.setBackgroundGradient(this.posterShade, 1.0F, orientation, ViewDataBinding.getColorFromResource(this.posterShade, 2131099679));
            BindingGradient.setBackgroundGradient(this.shadeView, 1.0F, orientation, ViewDataBinding.getColorFromResource(this.shadeView, 2131099679));
            this.promoLogo.setLogoAlpha(0.5F);
        }
        // Runs the logo binding after its setters above, so assets set in this pass are applied in
        // the same pass.
        executeBindingsOn(promoLogo);
    }

    /**
     * Reports pending work when this binding's own bits are set, or otherwise when the logo
     * binding has any.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (promoLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs: bit 2 alone satisfies masks 5, 6 and 4, so discarding the other
     * bits loses nothing. The logo binding is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        this.promoLogo.invalidateAll();
        requestRebind();
    }

    /**
     * No observable fields are bound, so field changes never mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    /**
     * Sets bit 1 and notifies the property change; requestRebind schedules executeBindings instead
     * of running it now.
     */
    @Override
    public final void setClickHandler(@Nullable OnItemClickListenerBinding clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Sets bit 0. Repeated calls before the pass merge into one rebind that uses the last line
     * set.
     */
    @Override
    public final void setLine(@Nullable GeneralLines.Line line) {
        this.line = line;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    /**
     * value is assigned before this listener is attached, since executeBindings() attaches it only for a
     * non-null handler.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Read at click time, so a pass that replaces it redirects clicks without attaching the
         * listener again.
         */
        public OnItemClickListenerBinding value;

        @Override
        public final void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
