/*
 * Binds one catalogue Video and an item click listener onto a large card layout that contains an
 * included skeleton binding. Each setter stores its value, sets a dirty bit under the object lock
 * and requests a rebind. executeBindings takes and clears those bits and reads everything it needs
 * from the Video, its assets and its badge into locals. It then writes text, visibility, colours,
 * images and the click listener to the views. The skeleton gets the same Video and runs its own
 * bindings at the end of each pass, so the card container and the skeleton container get opposite
 * visibility flags from one isEmpty value.
 */
package com.belroro.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.Badge;
import com.belroro.repositories.models.Video;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingGradient;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

public class LiCatalogueVideoBigBindingImpl extends LiCatalogueVideoBigBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // View slot 0, the card root, includes the skeleton layout, and that layout's binding
        // lands in slot 13 of the 16-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"li_catalogue_video_big_skeleton"}, new int[] {13}, new int[] {R.layout.li_catalogue_video_big_skeleton});
        // These views are found by resource id rather than by binding tag: the two guidelines fill
        // slots 14 and 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widget_horizontal_guide_50_item, 14);
        sViewsWithIds.put(R.id.widget_vertical_guide_40_item, 15);
    }
    /**
     * Cached click wrapper. It is created on the first pass that has a listener and then reused,
     * with only its delegate replaced.
     */
    public OnClickListenerImpl clickListener;
    /**
     * Pending-change bits, read and written under this object's lock. The constructor's
     * invalidateAll call replaces the initial all-ones value.
     */
    public long dirtyFlags = -1L;
    // views
    @Nullable
    public final LiCatalogueVideoBigSkeletonBinding skeleton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.view.View background;
    @NonNull
    public final android.view.View actionArea;
    @NonNull
    public final AppCompatImageView thumbnailImage;
    @NonNull
    public final View thumbnailOverlayBottom;
    @NonNull
    public final View thumbnailOverlayTop;
    @NonNull
    public final TextView videoDurationText;
    @NonNull
    public final AppCompatImageView widgetLogoImage;

    /**
     * Maps the inflated tree into 16 slots, resolving the included skeleton and the id-only
     * guidelines, and hands the array to the private constructor.
     */
    public LiCatalogueVideoBigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LiCatalogueVideoBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 10, 5 and 8 are cast to a chip group and three text views for the superclass,
        // and the other slots are cast and kept as fields here.
        super(bindingComponent, root
            , (com.google.android.material.chip.ChipGroup) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // the guidelines are only type-checked, they are not kept
        Guideline horizontalGuideline = (Guideline) bindings[14];
        Guideline verticalGuideline = (Guideline) bindings[15];
        // mapBindings has already located these views by their layout tags, so each tag is cleared
        // once its view is mapped.
        this.chipGroup.setTag(null);
        this.titleView.setTag(null);
        this.authorView.setTag(null);
        this.dateView.setTag(null);
        // The skeleton binding is registered as contained in this one. Its pending work is then
        // run by the executeBindingsOn call at the end of every pass.
        this.skeleton = (LiCatalogueVideoBigSkeletonBinding) bindings[13];
        if (this.skeleton != null) {
            setContainedBinding(this.skeleton);
        }
        ((MaterialCardView) bindings[0]).setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.background = (android.view.View) bindings[11];
        this.background.setTag(null);
        this.actionArea = (android.view.View) bindings[12];
        this.actionArea.setTag(null);
        this.thumbnailImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.thumbnailImage.setTag(null);
        this.thumbnailOverlayBottom = (android.view.View) bindings[3];
        this.thumbnailOverlayBottom.setTag(null);
        this.thumbnailOverlayTop = (android.view.View) bindings[4];
        this.thumbnailOverlayTop.setTag(null);
        this.videoDurationText = (TextView) bindings[6];
        this.videoDurationText.setTag(null);
        this.widgetLogoImage = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.widgetLogoImage.setTag(null);
        root.setTag(2131362126, this);
        // Marks everything dirty, so the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with the full-rebind bit and also invalidates the skeleton, so
     * both bindings redo every view on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        skeleton.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit, or when the skeleton still has
     * bindings waiting.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (skeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only the listener bit, so the next pass rewires the action area without reading the
     * Video again. It then notifies property callbacks and schedules the rebind.
     */
    @Override
    public final void setItemClickListener(@Nullable com.belroro.lists.OnItemClickListenerBinding ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Sets only the video bit. A null Video is accepted and binds the default values described in
     * executeBindings.
     */
    @Override
    public final void setVideo(@Nullable com.belroro.repositories.models.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Worked example: after setVideo alone the bits are 0x1, so the 0x5 blocks run and the 0x6
     * blocks are skipped. After setItemClickListener alone they are 0x2 and only the action area
     * is touched. After invalidateAll they are 0x4 and every block runs.
     */
    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter called during this pass
        // marks a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x1: video changed, 0x2: click listener changed, 0x4: full rebind
        int videoSeason = 0;
        // These defaults are what the views receive for a missing Video, assets or badge: null
        // text, colour 0 and false flags.
        boolean videoHasBadge = false;
        java.lang.String videoDescription = null;
        java.util.List<com.belroro.repositories.models.Chips> videoListOfChips = null;
        java.lang.String videoAssetsProductLogo = null;
        com.belroro.repositories.models.VideoAssets videoAssets = null;
        java.lang.String videoAssetsHProductBackground = null;
        com.belroro.lists.OnItemClickListenerBinding itemClickListener = mItemClickListener;
        java.lang.String seasonsText = null;
        boolean videoNotEmpty = false;
        java.lang.String videoTitle = null;
        com.belroro.repositories.models.Video video = mVideo;
        com.belroro.repositories.models.Badge videoBadge = null;
        int bindingsItemsBadgeBackgroundColor = 0;
        int videoBackgroundColorInt = 0;
        int bindingsItemsBadgeTextColor = 0;
        java.lang.String bindingsItemsBadgeText = null;
        boolean videoIsEmpty = false;
        boolean videoHasSeasons = false;
        boolean videoAssetsHasLogo = false;
        boolean videoAssetsHasNoLogo = false;
        OnClickListenerImpl listenerImpl = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null Video every value keeps its default: 0 seasons, no badge, and isEmpty
            // false, so the card container is flagged visible.
            if(video != null) {
                // getSeasons() must not return null here, because size() is called on it directly.
                videoSeason = video.getSeasons().size();
                videoHasBadge = video.hasBadge();
                videoDescription = video.getDescription();
                videoListOfChips = video.getListOfChips();
                videoAssets = video.getAssets();
                videoHasSeasons = video.hasSeasons();
                videoBadge = video.getBadge();
                videoTitle = video.getTitle();
                videoBackgroundColorInt = video.getBackgroundColorInt();
                videoIsEmpty = video.isEmpty();
            }
            authorView.getResources().getQuantityString(2131820545, videoSeason, Integer.valueOf(videoSeason));
            // Chooses the plural form for the season count and formats the count into it. For 3
            // seasons, both the quantity and the argument are 3.
            seasonsText = authorView.getResources().getQuantityString(2131820545, videoSeason, Integer.valueOf(videoSeason));
            videoNotEmpty = !videoIsEmpty;
            // Assets are read only when present. Without them the logo flag stays false and both
            // image URLs stay null.
            if(videoAssets != null) {
                videoAssetsHasLogo = videoAssets.hasLogo();
                videoAssetsProductLogo = videoAssets.getProductLogo();
                videoAssetsHProductBackground = videoAssets.getHProductBackground();
            }
            // Without a badge both colours stay 0, which is fully transparent as an ARGB value,
            // and the badge text stays null.
            if(videoBadge != null) {
                bindingsItemsBadgeBackgroundColor = videoBadge.getBackgroundColorInt();
                bindingsItemsBadgeTextColor = videoBadge.getTextColorInt();
                bindingsItemsBadgeText = videoBadge.getText();
            }
            videoAssetsHasNoLogo = !videoAssetsHasLogo;
        }
        // The wrapper is created or updated only for a listener or full-rebind change that has a
        // non-null listener. Otherwise listenerImpl stays null.
        if ((dirtyFlags & 0x6L) != 0 && itemClickListener != null) {
            listenerImpl = clickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListener = listenerImpl;
            }
            // Because one wrapper is reused and only its delegate is swapped, the action area
            // keeps the same OnClickListener object when the listener changes.
            listenerImpl.itemClickListener = itemClickListener;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.belroro.widget.binding.BindingAdapters.setChips(this.chipGroup, videoListOfChips);
            // The mapping is by value, not by view name: titleView shows the description,
            // authorView the seasons text, and dateView the title.
            TextViewBindingAdapter.setText(this.titleView, videoDescription);
            TextViewBindingAdapter.setText(this.authorView, seasonsText);
            BindingAdapters.setVisible(this.authorView, videoHasSeasons);
            TextViewBindingAdapter.setText(this.dateView, videoTitle);
            // The title text is flagged visible only when the assets are missing or report no
            // logo.
            BindingAdapters.setVisible(this.dateView, videoAssetsHasNoLogo);
            // Setting the Video raises the skeleton's dirty bit. The skeleton's bindings run at
            // executeBindingsOn below, within this same pass.
            this.skeleton.setVideo(video);
            // The skeleton receives the same isEmpty value un-negated, so these two containers
            // always get opposite visibility flags.
            BindingAdapters.setVisible(this.container, videoNotEmpty);
            // The background colour comes from the badge, not from the Video, so a card without a
            // badge gets a transparent background.
            this.background.setBackground(new ColorDrawable(bindingsItemsBadgeBackgroundColor));
            AppCompatImageView image = this.thumbnailImage;
            // Along with the URL, the thumbnail passes a fixed fallback drawable resource and the
            // isEmpty flag.
            BindingAdapters.loadImage(image, videoAssetsHProductBackground, 0.0F,
                    AppCompatResources.getDrawable(image.getContext(), 2131230872), null, videoIsEmpty);
            // Both overlays use the Video's background colour and the same orientation. They
            // differ only in the first float, 1.0F versus 0.2F.
            com.belroro.widget.binding.BindingGradient.setGradient(this.thumbnailOverlayBottom, 1.0F,
                    GradientDrawable.Orientation.BOTTOM_TOP, videoBackgroundColorInt, 0.0F);
            com.belroro.widget.binding.BindingGradient.setGradient(this.thumbnailOverlayTop, 0.2F,
                    GradientDrawable.Orientation.BOTTOM_TOP, videoBackgroundColorInt, 0.0F);
            // This view is driven entirely by the Badge: its text, text colour, visibility flag
            // and background tint all come from it.
            TextViewBindingAdapter.setText(this.videoDurationText, bindingsItemsBadgeText);
            this.videoDurationText.setTextColor(bindingsItemsBadgeTextColor);
            BindingAdapters.setVisible(this.videoDurationText, videoHasBadge);
            com.belroro.widget.binding.BindingAdapters.loadImage(this.widgetLogoImage, videoAssetsProductLogo, 0.0F, null,
                    Boolean.TRUE, false);
            // View.setBackgroundTintList exists only from API 21, so on older devices this view
            // keeps its untinted background.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.videoDurationText.setBackgroundTintList(ColorStateList.valueOf(bindingsItemsBadgeBackgroundColor));
            }
        }
        // Runs for listener or full-rebind changes. When the listener is null, listenerImpl is
        // null and the action area's click handler is removed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionArea.setOnClickListener(listenerImpl);
        }
        // Runs in every pass, so the Video handed to the skeleton above is applied within the same
        // pass.
        executeBindingsOn(skeleton);
    }

    /**
     * Returns false for every field change. Only the setters and invalidateAll mark this binding
     * dirty, so a changed Video must be set again to show.
     */
    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    /**
     * Forwards clicks from the action area to the item listener held in its public field.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding itemClickListener;

        @Override
        public final void onClick(View view) {
            // Inside this class the wrapper is attached only after its delegate has been set to a
            // non-null listener.
            itemClickListener.onClick(view);
        }
    }

}
