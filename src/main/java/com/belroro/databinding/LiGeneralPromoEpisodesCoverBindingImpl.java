/*
 * Binds a GeneralPromoEpisodesItem and a click holder into the cover layout: poster, card color,
 * container visibility, age mark image, divider gradient and an included promo logo binding.
 * setItem and setHolder each set a dirty bit and request a rebind. executeBindings copies and
 * clears the bits under the lock, derives the item values only when bit 1 or 4 is set, and reuses
 * one click listener on the overlay. It then runs the logo child binding. invalidateAll and
 * hasPendingBindings also cover the child binding.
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
import com.belroro.lists.general.lines.promo.episodes.GeneralPromoEpisodesCoverHolder;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.AgeMarkStyle;
import com.belroro.repositories.models.GeneralPromoEpisodesItem;
import com.belroro.repositories.models.LayeredAssets;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingGradient;
import com.google.android.material.card.MaterialCardView;

public class LiGeneralPromoEpisodesCoverBindingImpl extends LiGeneralPromoEpisodesCoverBinding {
    /**
     * Nine binding slots; the frame in slot 5 includes the logo layout, whose child binding fills
     * slot 7.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Created on the first bind with a holder and then reused; later binds only swap its holder.
     */
    public OnClickListenerImpl clickListener;
    // Dirty bits: 1 = item changed, 2 = holder changed, 4 = full rebind requested.
    public long dirtyFlags = -1L;
    @NonNull
    public final TopClippedConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView thumbnail;
    @Nullable
    public final VPromoLogoBinding promoLogo;
    @NonNull
    public final View overlay;

    static {
        String[] layouts = {"v_promo_logo"};
        includes.setIncludes(5, layouts, new int[]{7}, new int[]{2131558747});
        viewIds = new SparseIntArray();
        // The ComposeView is located by id into slot 8 rather than by binding tag.
        viewIds.put(2131362344, 8);
    }

    public LiGeneralPromoEpisodesCoverBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 9, includes, viewIds));
    }

    /**
     * Slots: 0 container, 1 cardView, 2 posterView, 3 divider, 4 thumbnail, 5 frame, 6 overlay, 7
     * promoLogo, 8 composeView.
     */
    private LiGeneralPromoEpisodesCoverBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatImageView) bindings[2], (ComposeView) bindings[8], (FrameLayout) bindings[5],
                (MaterialCardView) bindings[1]);
        posterView.setTag(null);
        frame.setTag(null);
        cardView.setTag(null);
        container = (TopClippedConstraintLayout) bindings[0];
        container.setTag(null);
        divider = (View) bindings[3];
        divider.setTag(null);
        thumbnail = (AppCompatImageView) bindings[4];
        thumbnail.setTag(null);
        promoLogo = (VPromoLogoBinding) bindings[7];
        if (promoLogo != null) {
            setContainedBinding(promoLogo);
        }
        overlay = (View) bindings[6];
        overlay.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        GeneralPromoEpisodesItem item = this.item;
        GeneralPromoEpisodesCoverHolder itemHolder = this.holder;
        // Bits 1 and 4 mean the item changed or a full rebind was requested; either one recomputes
        // all item-derived values.
        long itemDirty = dirty & 5L;
        int ageMarkStyle = 0;
        VideoAssets assets;
        boolean ageMarkVisible;
        int cardColor;
        boolean containerVisible;
        boolean posterEmpty;
        String poster;
        if (itemDirty != 0L) {
            LayeredAssets layeredAssets;
            AgeMarkData ageRestrictions;
            boolean ageMarkEmpty;
            boolean cardEmpty;
            if (item != null) {
                layeredAssets = item.getLayeredAssets();
                assets = item.getAssets();
                ageRestrictions = item.getAgeRestrictions();
                item.getTitle();
                // The three flags share one isEmpty result but feed different outputs: thumbnail
                // visibility, card color with container visibility, and the poster load flag.
                ageMarkEmpty = item.isEmpty();
                cardEmpty = item.isEmpty();
                posterEmpty = item.isEmpty();
            } else {
                // A null item makes every empty flag false, so it is bound like a non-empty item
                // with null assets and poster.
                posterEmpty = false;
                ageMarkEmpty = false;
                cardEmpty = false;
                layeredAssets = null;
                assets = null;
                ageRestrictions = null;
            }
            if (itemDirty != 0L) {
                dirty |= cardEmpty ? 16L : 8L;
            }
            LayeredAssets.LayeredAsset productCover;
            if (layeredAssets != null) {
                productCover = layeredAssets.getProductCover();
            } else {
                productCover = null;
            }
            // ageMarkStyle keeps its initial 0 when the item has no age restrictions.
            if (ageRestrictions != null) {
                ageMarkStyle = ageRestrictions.getStyle(AgeMarkStyle.Large);
            }
            ageMarkVisible = !ageMarkEmpty;
            // For example, an empty item gets the first color resource, a hidden container, a
            // hidden thumbnail and posterEmpty true. A non-empty item gets the second color with
            // both views shown.
            cardColor = cardEmpty ? getColorFromResource(cardView, 2131099836) : getColorFromResource(cardView, 2131099679);
            containerVisible = !cardEmpty;
            if (productCover != null) {
                poster = productCover.getPoster();
            } else {
                poster = null;
            }
        } else {
            // These defaults are never written because the view writes below use the same mask;
            // they only satisfy definite assignment.
            cardColor = 0;
            ageMarkVisible = false;
            containerVisible = false;
            posterEmpty = false;
            assets = null;
            poster = null;
        }
        // Bits 2 and 4 mean the holder changed or a full rebind was requested.
        long holderDirty = dirty & 6L;
        OnClickListenerImpl listener;
        // With a null holder the listener stays null, which clears the overlay's click listener
        // below.
        if (holderDirty != 0L && itemHolder != null) {
            listener = clickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                clickListener = listener;
            }
            listener.holder = itemHolder;
        } else {
            listener = null;
        }
        // The thumbnail view receives the age mark style and visibility; all these writes run only
        // when the item values were recomputed.
        if ((dirty & 5L) != 0L) {
            BindingAdapters.loadImage(posterView, poster, 0.0F,
                    AppCompatResources.getDrawable(posterView.getContext(), 2131230873), null, posterEmpty);
            cardView.setCardBackgroundColor(cardColor);
            BindingAdapters.setVisible(container, containerVisible);
            BindingAdapters.setImageResource(thumbnail, ageMarkStyle);
            BindingAdapters.setVisible(thumbnail, ageMarkVisible);
            promoLogo.setVideoAssets(assets);
        }
        // The divider gradient and the logo alpha of 0.6 are fixed values, applied only on a full
        // rebind.
        if ((dirty & 4L) != 0L) {
            BindingGradient.setBackgroundGradient(divider, 1.0F, GradientDrawable.Orientation.BOTTOM_TOP,
                    getColorFromResource(divider, 2131099679));
            promoLogo.setLogoAlpha(0.6F);
        }
        if (holderDirty != 0L) {
            // The listener sits on the overlay view, so clicks anywhere on that view reach the
            // holder.
            overlay.setOnClickListener(listener);
        }
        // Executes the child after setVideoAssets, so the logo binds the new assets in the same
        // pass.
        executeBindingsOn(promoLogo);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
        synchronized (this) {
            dirtyFlags = 4L;
        }
        promoLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // A non-null holder that is not a GeneralPromoEpisodesCoverHolder throws
        // ClassCastException here, before any dirty bit is set.
        this.holder = (GeneralPromoEpisodesCoverHolder) holder;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable GeneralPromoEpisodesItem item) {
        // Bit 1 marks the item values for recomputation; the field is stored first so the
        // scheduled pass reads the new item.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * Forwards each click to the holder, which is always assigned before the listener is attached
     * to the overlay.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralPromoEpisodesCoverHolder holder;

        @Override
        public final void onClick(View view) {
            holder.onClick(view);
        }
    }
}
