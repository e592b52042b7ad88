/*
 * Binds a GeneralLines.Line and a click holder into a layout with a poster, an age mark, a
 * description, a background container, a gradient overlay and an included promo logo binding.
 * setLine and setViewHolder each set their own dirty bit and request a rebind. executeBindings
 * copies and clears the flags, derives all the line values in one pass, and reuses a single click
 * listener that forwards to the holder. It then writes views by mask. The included promoLogo
 * binding is invalidated together with this one and executed at the end of each pass, and its
 * pending state counts in hasPendingBindings.
 */
package com.belroro.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.episodes.GeneralPromoEpisodesHolder;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.AgeMarkStyle;
import com.belroro.repositories.models.GeneralLineContent;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.repositories.models.LayeredAssets;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingGradient;

public class LiGeneralPromoEpisodesBindingSw600dpPortImpl extends LiGeneralPromoEpisodesBinding {
    /**
     * Ten binding slots; the frame in slot 4 includes the logo layout, whose child binding lands
     * in slot 7.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Created lazily on the first bind that has a holder, then reused with only its holder field
     * swapped.
     */
    public OnClickListenerImpl clickListener;
    // Dirty bits: 1 = line changed, 2 = holder changed, 4 = full rebind requested.
    public long dirtyFlags = -1L;
    @NonNull
    public final View overlay;
    /**
     * Registered with setContainedBinding in the constructor, which ties the child binding to this
     * one.
     */
    @Nullable
    public final VPromoLogoBinding promoLogo;

    static {
        String[] layouts = {"v_promo_logo"};
        includes.setIncludes(4, layouts, new int[]{7}, new int[]{2131558747});
        viewIds = new SparseIntArray();
        // These two views are found by id instead of by binding tag: slot 8 is the ComposeView and
        // slot 9 the RecyclerView.
        viewIds.put(2131362344, 8);
        viewIds.put(2131362347, 9);
    }

    public LiGeneralPromoEpisodesBindingSw600dpPortImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 10, includes, viewIds));
    }

    /**
     * Slots: 0 container, 1 posterView, 2 overlay, 3 ageMarkView, 4 frame, 5 descriptionView, 6
     * clickTarget, 7 promoLogo, 8 ComposeView, 9 RecyclerView.
     */
    private LiGeneralPromoEpisodesBindingSw600dpPortImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (View) bindings[6], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1],
                (ComposeView) bindings[8], (FrameLayout) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[9],
                (TopClippedConstraintLayout) bindings[0]);
        clickTarget.setTag(null);
        ageMarkView.setTag(null);
        posterView.setTag(null);
        frame.setTag(null);
        descriptionView.setTag(null);
        container.setTag(null);
        overlay = (View) bindings[2];
        overlay.setTag(null);
        promoLogo = (VPromoLogoBinding) bindings[7];
        if (promoLogo != null) {
            setContainedBinding(promoLogo);
        }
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
        GeneralLines.Line line = this.mLine;
        GeneralPromoEpisodesHolder lineHolder = mViewHolder;
        // Bits 1 and 4 mean the line changed or a full rebind was requested; either one recomputes
        // every line-derived value.
        long lineDirty = dirty & 5L;
        boolean descriptionVisible;
        String poster;
        boolean posterEmpty;
        int backgroundColor;
        int ageMarkStyle;
        boolean ageMarkVisible;
        VideoAssets assets;
        String description;
        if (lineDirty != 0L) {
            LayeredAssets layeredAssets;
            GeneralLineContent content;
            boolean ageMarkEmpty;
            boolean backgroundEmpty;
            if (line != null) {
                description = line.getDescription();
                layeredAssets = line.getLayeredAssets();
                content = line.getContent();
                line.getTitle();
                // All three flags read the same isEmpty result, but each drives a different view:
                // age mark visibility, background color and poster loading.
                ageMarkEmpty = line.isEmpty();
                backgroundEmpty = line.isEmpty();
                posterEmpty = line.isEmpty();
            } else {
                // A null line makes every empty flag false, so the views get the non-empty
                // treatment with null data.
                posterEmpty = false;
                description = null;
                layeredAssets = null;
                content = null;
                ageMarkEmpty = false;
                backgroundEmpty = false;
            }
            if (lineDirty != 0L) {
                dirty |= backgroundEmpty ? 16L : 8L;
            }
            // Only an actual empty string hides the description. For example, "" gives
            // descriptionVisible false, while "abc" or null gives true.
            boolean descriptionEmpty = description != null ? description.isEmpty() : false;
            LayeredAssets.LayeredAsset productCover;
            if (layeredAssets != null) {
                productCover = layeredAssets.getProductCover();
            } else {
                productCover = null;
            }
            AgeMarkData ageRestrictions;
            if (content != null) {
                ageRestrictions = content.getAgeRestrictions();
                assets = content.getAssets();
            } else {
                ageRestrictions = null;
                assets = null;
            }
            ageMarkVisible = !ageMarkEmpty;
            if (backgroundEmpty) {
                backgroundColor = getColorFromResource(container, 2131099682);
            } else {
                backgroundColor = getColorFromResource(container, 2131100620);
            }
            descriptionVisible = !descriptionEmpty;
            if (productCover != null) {
                poster = productCover.getPoster();
            } else {
                poster = null;
            }
            // Without age restrictions the style stays 0, and that value is passed to
            // setImageResource.
            if (ageRestrictions != null) {
                ageMarkStyle = ageRestrictions.getStyle(AgeMarkStyle.Large);
            } else {
                ageMarkStyle = 0;
            }
        } else {
            // The writes below are guarded by the same mask, so these defaults are never written
            // to views; they only satisfy definite assignment.
            backgroundColor = 0;
            ageMarkStyle = 0;
            poster = null;
            ageMarkVisible = false;
            posterEmpty = false;
            descriptionVisible = false;
            description = null;
            assets = null;
        }
        // Bits 2 and 4 mean the holder changed or a full rebind was requested.
        long holderDirty = dirty & 6L;
        OnClickListenerImpl listener;
        // With no holder the listener stays null. For example, setViewHolder(null) sets bit 2, and
        // clickTarget's listener is then cleared.
        if (holderDirty != 0L && lineHolder != null) {
            listener = clickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                clickListener = listener;
            }
            listener.holder = lineHolder;
        } else {
            listener = null;
        }
        if (holderDirty != 0L) {
            clickTarget.setOnClickListener(listener);
        }
        // Line-derived writes happen only when bit 1 or 4 was set, so a holder-only change leaves
        // these views untouched.
        if ((dirty & 5L) != 0L) {
            BindingAdapters.setImageResource(ageMarkView, ageMarkStyle);
            BindingAdapters.setVisible(ageMarkView, ageMarkVisible);
            BindingAdapters.loadImage(posterView, poster, 0.0F,
                    AppCompatResources.getDrawable(posterView.getContext(), 2131230873), null, posterEmpty);
            TextViewBindingAdapter.setText(descriptionView, description);
            BindingAdapters.setVisible(descriptionView, descriptionVisible);
            container.setBackground(new ColorDrawable(backgroundColor));
            // The logo binding receives the content's video assets, which are null when the line
            // or its content is null.
            promoLogo.setVideoAssets(assets);
        }
        // The overlay gradient and the logo alpha of 0.5 are constant, so they are applied only on
        // a full rebind.
        if ((dirty & 4L) != 0L) {
            BindingGradient.setBackgroundGradient(overlay, 1.0F, GradientDrawable.Orientation.BOTTOM_TOP,
                    getColorFromResource(overlay, 2131099679));
            promoLogo.setLogoAlpha(0.5F);
        }
        // Runs after setVideoAssets, so the child binding executes with the assets set in this
        // same pass.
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
    public final void setViewHolder(@Nullable OnItemClickListenerBinding holder) {
        this.mViewHolder = (GeneralPromoEpisodesHolder) holder;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setLine(@Nullable GeneralLines.Line line) {
        this.mLine = line;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * Forwards each click to the holder. The holder is set before the listener is attached, and a
     * bind without a holder detaches the listener instead of leaving a stale one.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralPromoEpisodesHolder holder;

        @Override
        public final void onClick(View view) {
            holder.onClick(view);
        }
    }
}
