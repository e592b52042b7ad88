/*
 * Binds a promo episodes row. A GeneralLines.Line supplies the description, poster, age mark,
 * container color and the video assets that are forwarded to an included logo binding, and a
 * holder becomes the click target's listener. The constructor maps ten views, registers the
 * included binding as a child and calls invalidateAll, which invalidates the child too. setLine
 * and setViewHolder set bit 1 or bit 2 and request a rebind. executeBindings snapshots and clears
 * the flags, applies line work under mask 5, the listener under mask 6 and a fixed gradient under
 * bit 4, then runs the child's pending bindings.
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

import com.belroro.R;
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

public class LiGeneralPromoEpisodesBindingImpl extends LiGeneralPromoEpisodesBinding {
    @NonNull
    public final View mboundView0;

    /**
     * Binding of the included v_promo_logo layout. This binding pushes video assets into it and
     * drives its passes.
     */
    @Nullable
    public final VPromoLogoBinding mboundView9;
    public OnClickListenerImpl mCallbackGeneralPromoEpisodesHolderOnClickClickTarget;
    // bit 1: line, bit 2: view holder, bit 4: full invalidation
    public long mDirtyFlags;

    /**
     * Ten slots, matching the count passed to mapBindings; the static block fills in the include.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

    /**
     * Assigned in the static block, which runs during class initialization, after sIncludes is
     * built and before any constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public LiGeneralPromoEpisodesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots: sIncludes places the nested binding in slot 7, and sViewsWithIds places the
        // compose view and the list in slots 8 and 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private LiGeneralPromoEpisodesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Slots used: 6 click target, 3 age mark, 1 poster, 8 compose view, 4 frame, 5
        // description, 9 list, 0 container.
        super(bindingComponent, view, (View) bindings[6], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (ComposeView) bindings[8], (FrameLayout) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[9], (TopClippedConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.clickTarget.setTag(null);
        this.ageMarkView.setTag(null);
        this.posterView.setTag(null);
        this.frame.setTag(null);
        this.descriptionView.setTag(null);
        this.container.setTag(null);
        // Slot 2 is the view that gets the bottom-to-top gradient on a full invalidation.
        View view2 = (View) bindings[2];
        this.mboundView0 = view2;
        view2.setTag(null);
        this.mboundView9 = (VPromoLogoBinding) bindings[7];
        if (this.mboundView9 != null) {
            // Makes this binding the container of the included one, so the child's rebind requests
            // go through this binding.
            setContainedBinding(this.mboundView9);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GeneralLines.Line line = this.mLine;
        GeneralPromoEpisodesHolder viewHolder = this.mViewHolder;
        // Mask 5 is bit 1 or bit 4. After setViewHolder alone the flags are 2: 2 & 5 = 0, so
        // neither the line views nor the video assets change.
        long lineFlags = 5 & dirtyFlags;
        VideoAssets videoAssets;
        int backgroundColor;
        boolean descriptionVisible;
        int style;
        String strPoster;
        String description;
        boolean empty;
        boolean ageMarkVisible;
        if (lineFlags != 0) {
            LayeredAssets layeredAssets;
            GeneralLineContent content;
            boolean emptyAgeMark;
            boolean emptyBackground;
            if (line != null) {
                description = line.getDescription();
                layeredAssets = line.getLayeredAssets();
                content = line.getContent();
                line.getTitle();
                emptyAgeMark = line.isEmpty();
                emptyBackground = line.isEmpty();
                empty = line.isEmpty();
            } else {
                // A null line yields non-empty defaults with a null description, poster and
                // assets, so the age mark shows and the description stays visible.
                empty = false;
                description = null;
                layeredAssets = null;
                content = null;
                emptyAgeMark = false;
                emptyBackground = false;
            }
            if (lineFlags != 0) {
                dirtyFlags = emptyBackground ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            // A null description counts as non-empty, so the view stays visible with null text; an
            // empty string "" hides it.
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
                videoAssets = content.getAssets();
            } else {
                ageRestrictions = null;
                videoAssets = null;
            }
            ageMarkVisible = !emptyAgeMark;
            // The non-empty color resource is the same one used for the bottom gradient in slot 2.
            backgroundColor = emptyBackground ? ViewDataBinding.getColorFromResource(this.container, 2131099682) : ViewDataBinding.getColorFromResource(this.container, 2131099679);
            descriptionVisible = !descriptionEmpty;
            if (productCover != null) {
                strPoster = productCover.getPoster();
            } else {
                strPoster = null;
            }
            if (ageRestrictions != null) {
                // Uses the Medium age-mark style. Without restrictions, 0 is passed on as the
                // resource.
                style = ageRestrictions.getStyle(AgeMarkStyle.Medium);
            } else {
                style = 0;
            }
        } else {
            ageMarkVisible = false;
            backgroundColor = 0;
            descriptionVisible = false;
            description = null;
            style = 0;
            strPoster = null;
            videoAssets = null;
            empty = false;
        }
        long holderFlags = dirtyFlags & 6;
        OnClickListenerImpl onClickListenerImpl;
        // The listener object is created once and reused; each holder pass only repoints it.
        if (holderFlags != 0 && viewHolder != null) {
            onClickListenerImpl = this.mCallbackGeneralPromoEpisodesHolderOnClickClickTarget;
            if (onClickListenerImpl == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mCallbackGeneralPromoEpisodesHolderOnClickClickTarget = onClickListenerImpl;
            }
            onClickListenerImpl.value = viewHolder;
        } else {
            onClickListenerImpl = null;
        }
        if (holderFlags != 0) {
            // A null holder leaves the listener null, which clears the click target's handler.
            this.clickTarget.setOnClickListener(onClickListenerImpl);
        }
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.setImageResource(this.ageMarkView, style);
            BindingAdapters.setVisible(this.ageMarkView, ageMarkVisible);
            AppCompatImageView appCompatImageView = this.posterView;
            BindingAdapters.loadImage(appCompatImageView, strPoster, 0.0f, AppCompatResources.getDrawable(appCompatImageView.getContext(), 2131230873), null, empty);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            BindingAdapters.setVisible(this.descriptionView, descriptionVisible);
            this.container.setBackground(new ColorDrawable(backgroundColor));
            // Video assets flow into the included binding whenever bit 1 or bit 4 is set; the
            // child applies them in its own pass.
            this.mboundView9.setVideoAssets(videoAssets);
        }
        // Bit 4 alone: the gradient depends on no variable, so it is drawn on a full invalidation
        // and skipped when only the line or holder changes.
        if ((dirtyFlags & 4) != 0) {
            BindingGradient.setBackgroundGradient(this.mboundView0, 1.0f, GradientDrawable.Orientation.BOTTOM_TOP, ViewDataBinding.getColorFromResource(this.mboundView0, 2131099679));
        }
        // Runs the included binding's pending work in the same pass, after its assets were set
        // above.
        executeBindingsOn(mboundView9);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending bits here answer immediately; otherwise the result comes from the included
            // binding's hasPendingBindings().
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The included binding is invalidated too, so a full pass redraws the logo layout as well.
        this.mboundView9.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // com.belroro.databinding.LiGeneralPromoEpisodesBinding
    public final void setLine(@Nullable GeneralLines.Line line) {
        // The field is set before bit 1, so the pass scheduled by requestRebind reads the new
        // line.
        this.mLine = line;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override // com.belroro.databinding.LiGeneralPromoEpisodesBinding
    public final void setViewHolder(@Nullable OnItemClickListenerBinding viewHolder) {
        // Narrowing cast; any other OnItemClickListenerBinding implementation throws a
        // ClassCastException.
        this.mViewHolder = (GeneralPromoEpisodesHolder) viewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralPromoEpisodesHolder value;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Forwards the click to the holder assigned during the last binding pass that had one.
            this.value.onClick(view);
        }
    }

    static {
        String[] layouts = {"v_promo_logo"};
        // Places the v_promo_logo include inside the view in slot 4, the frame, gives its binding
        // slot 7, and names it by that layout's resource id.
        sIncludes.setIncludes(4, layouts, new int[]{7}, new int[]{2131558747});
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by tag: the compose view goes to slot 8 and the list to
        // slot 9.
        sViewsWithIds.put(R.id.compose_view, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
}
