/*
 * Binds one GeneralLines.Line and one click handler onto a smaller promo item layout that has a
 * single cover image, a chip group, a badge and an included logo binding. The setters store their
 * value, set dirty bits and request a rebind. executeBindings takes and clears those bits and
 * writes each group of views only when a matching bit is set: line values on bit 0 or 2, click
 * listeners on bit 1 or 2, fixed styling on bit 2. It then runs the nested logo binding. When the
 * line or one of its parts is null, the values fall back to null, false or 0.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.Badge;
import com.belroro.repositories.models.Chips;
import com.belroro.repositories.models.GeneralLineContent;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.repositories.models.LayeredAssets;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingGradient;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

public class LiGeneralPromoPlaybackBindingSw600dpPortImpl extends LiGeneralPromoPlaybackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] includedLayouts = {"v_promo_logo"};
        sIncludes.setIncludes(6, includedLayouts, new int[]{13}, new int[]{2131558743});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362362, 14);
        sViewsWithIds.put(2131362371, 15);
    }

    /**
     * Created once and reused; only its value changes between passes.
     */
    public OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    // bit 0: line, bit 1: click handler, bit 2: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView posterIcon;
    @NonNull
    public final View gradientOverlay;
    @NonNull
    public final AppCompatImageView favoriteIcon;
    @NonNull
    public final TextView badgeText;
    @Nullable
    public final VPromoLogoBinding promoLogo;

    public LiGeneralPromoPlaybackBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array from the view tree, so every index used below must
        // stay under 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LiGeneralPromoPlaybackBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments match the base constructor by position. Each null stands for a base field
        // this layout lacks, and slot 0, the root, doubles as rootLayout.
        super(bindingComponent, root,
                (AppCompatImageView) bindings[1],
                (View) bindings[4],
                null,
                (LinearLayout) bindings[9],
                (TextView) bindings[7],
                (View) bindings[11],
                (FrameLayout) bindings[10],
                (FrameLayout) bindings[6],
                null,
                null,
                (TopClippedConstraintLayout) bindings[0],
                null,
                null,
                null,
                null,
                (ChipGroup) bindings[8]);
        // Clears the marker tags that mapBindings used to locate each view.
        this.coverImage.setTag(null);
        this.linkView.setTag(null);
        this.titleLink.setTag(null);
        this.summaryText.setTag(null);
        this.subtitleLink.setTag(null);
        this.favoriteButton.setTag(null);
        this.logoContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.listChipGroup.setTag(null);
        // Slots 12, 2, 3 and 5 hold views that only this layout exposes, as its own fields.
        this.posterIcon = (AppCompatImageView) bindings[12];
        this.posterIcon.setTag(null);
        this.gradientOverlay = (View) bindings[2];
        this.gradientOverlay.setTag(null);
        this.favoriteIcon = (AppCompatImageView) bindings[3];
        this.favoriteIcon.setTag(null);
        this.badgeText = (TextView) bindings[5];
        this.badgeText.setTag(null);
        this.promoLogo = (VPromoLogoBinding) bindings[13];
        if (this.promoLogo != null) {
            // Makes the logo binding a child of this one, so lifecycle changes and rebinds reach
            // it.
            setContainedBinding(this.promoLogo);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Works like the wider variant but writes fewer views. The cover comes only from the primary
     * product cover, the root background is colored from the empty flag, and the logo alpha is
     * 0.75 instead of 0.5.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GeneralLines.Line line = this.line;
        OnItemClickListenerBinding clickHandler = this.clickHandler;
        // Mask 5 (bits 0 and 2): a click-handler change alone, flags 2, skips all the work that
        // depends on the line.
        long lineDirtyFlags = dirtyFlags & 5L;
        int rootBackgroundColor;
        String description;
        int textColorInt;
        List<Chips> listOfChips;
        int backgroundColorInt;
        Drawable favoriteDrawable;
        VideoAssets assets;
        boolean hasBadge;
        String text;
        String poster;
        boolean favoritesBtnVisible;
        boolean empty;
        boolean notEmpty;
        if (lineDirtyFlags != 0L) {
            GeneralLineContent content;
            LayeredAssets layeredAssets;
            boolean iconEmpty;
            boolean favorite;
            boolean lineEmpty;
            // With a null line: no cover, no description, non-favorite drawable, hidden favorite
            // button and badge, no chips and null logo assets.
            if (line != null) {
                content = line.getContent();
                description = line.getDescription();
                layeredAssets = line.getLayeredAssets();
                line.getTitle();
                iconEmpty = line.isEmpty();
                favorite = line.isFavorite();
                lineEmpty = line.isEmpty();
                empty = line.isEmpty();
            } else {
                empty = false;
                content = null;
                description = null;
                layeredAssets = null;
                iconEmpty = false;
                favorite = false;
                lineEmpty = false;
            }
            if (lineDirtyFlags != 0L) {
                dirtyFlags |= favorite ? 64L : 32L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= lineEmpty ? 16L : 8L;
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
            LayeredAssets.LayeredAsset productCover;
            if (layeredAssets != null) {
                productCover = layeredAssets.getProductCover();
            } else {
                productCover = null;
            }
            // notEmpty comes from the line's empty state and controls the visibility of
            // favoriteIcon, while posterIcon receives the favorite drawable.
            notEmpty = !iconEmpty;
            favoriteDrawable = AppCompatResources.getDrawable(this.posterIcon.getContext(), favorite ? 2131231211 : 2131231212);
            // An empty line takes its root background from one color resource; any other line
            // takes it from a second resource.
            rootBackgroundColor = lineEmpty ? ViewDataBinding.getColorFromResource(this.rootLayout, 2131099682) : ViewDataBinding.getColorFromResource(this.rootLayout, 2131099679);
            if (badge != null) {
                textColorInt = badge.getTextColorInt();
                text = badge.getText();
                backgroundColorInt = badge.getBackgroundColorInt();
            } else {
                backgroundColorInt = 0;
                text = null;
                textColorInt = 0;
            }
            if (productCover != null) {
                poster = productCover.getPoster();
            } else {
                poster = null;
            }
        } else {
            // These defaults only satisfy definite assignment and are never written, because the
            // view writes also require bit 0 or 2.
            notEmpty = false;
            rootBackgroundColor = 0;
            favoritesBtnVisible = false;
            hasBadge = false;
            description = null;
            assets = null;
            poster = null;
            text = null;
            favoriteDrawable = null;
            textColorInt = 0;
            empty = false;
            backgroundColorInt = 0;
            listOfChips = null;
        }
        long clickHandlerDirtyFlags = dirtyFlags & 6L;
        OnClickListenerImpl clickListener;
        // A non-null handler becomes the cached listener's value. A null handler gives a null
        // listener, which detaches clicks from the four views.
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
            // Only four views are clickable here, compared with six in the wider variant.
            this.coverImage.setOnClickListener(clickListener);
            this.linkView.setOnClickListener(clickListener);
            this.titleLink.setOnClickListener(clickListener);
            this.subtitleLink.setOnClickListener(clickListener);
        }
        if ((5L & dirtyFlags) != 0L) {
            AppCompatImageView coverImage = this.coverImage;
            // The cover image loads the primary poster URL with a placeholder resource and the
            // line's empty flag.
            BindingAdapters.loadImage(coverImage, poster, 0.0F, AppCompatResources.getDrawable(coverImage.getContext(), 2131230875), null, empty);
            TextViewBindingAdapter.setText(this.summaryText, description);
            BindingAdapters.setVisible(this.favoriteButton, favoritesBtnVisible);
            this.rootLayout.setBackground(new ColorDrawable(rootBackgroundColor));
            BindingAdapters.setChips(this.listChipGroup, listOfChips);
            this.posterIcon.setImageDrawable(favoriteDrawable);
            BindingAdapters.setVisible(this.favoriteIcon, notEmpty);
            TextViewBindingAdapter.setText(this.badgeText, text);
            this.badgeText.setTextColor(textColorInt);
            BindingAdapters.setVisible(this.badgeText, hasBadge);
            this.promoLogo.setVideoAssets(assets);
            // The tint call needs API 21 or higher; below that, the badge background color is not
            // applied.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.badgeText.setBackgroundTintList(ColorStateList.valueOf(backgroundColorInt));
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Runs only on a full rebind: a bottom-to-top gradient from one color resource on
            // gradientOverlay, and the logo alpha.
            BindingGradient.setBackgroundGradient(this.gradientOverlay, 1.0F, GradientDrawable.Orientation.BOTTOM_TOP, ViewDataBinding.getColorFromResource(this.gradientOverlay, 2131099679));
            this.promoLogo.setLogoAlpha(0.75F);
        }
        // The logo binding runs last, so values handed to it earlier in this pass take effect now.
        executeBindingsOn(promoLogo);
    }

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

    @Override
    public final void invalidateAll() {
        // Assigns 4, which meets masks 5, 6 and 4 alike, so every group is rewritten on the next
        // pass.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        this.promoLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final void setClickHandler(@Nullable OnItemClickListenerBinding clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setLine(@Nullable GeneralLines.Line line) {
        this.line = line;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;

        @Override
        public final void onClick(View view) {
            // Forwards the clicked view to whichever handler the last pass stored.
            this.value.onClick(view);
        }
    }
}
