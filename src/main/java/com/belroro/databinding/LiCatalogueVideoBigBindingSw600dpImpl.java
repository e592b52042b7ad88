/*
 * Binds a catalogue Video and an item click listener onto the large card layout, including an
 * embedded skeleton binding that shares the same Video. Each setter stores its argument, ORs a bit
 * into the dirty mask under the object lock and asks for a rebind. executeBindings snapshots and
 * clears the mask, derives texts, flags and colours from the Video, its assets and its badge, then
 * applies them to the views. It rewires the click area only when the listener or full-rebind bit
 * is set, and finishes by running the skeleton's own pending bindings.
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

public class LiCatalogueVideoBigBindingSw600dpImpl extends LiCatalogueVideoBigBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The card root in view slot 0 includes the skeleton layout, whose binding is stored in
        // slot 13 of the 16 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"li_catalogue_video_big_skeleton"}, new int[] {13}, new int[] {R.layout.li_catalogue_video_big_skeleton});
        // The guidelines are looked up by resource id and placed in slots 14 and 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widget_horizontal_guide_50_item, 14);
        sViewsWithIds.put(R.id.widget_vertical_guide_40_item, 15);
    }
    /**
     * Click wrapper that is created lazily and kept across passes. Later listeners only replace
     * its delegate field.
     */
    public OnClickListenerImpl clickListener;
    /**
     * Dirty mask guarded by this object's lock. It starts at all ones and is replaced by
     * invalidateAll in the constructor.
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
     * Maps the inflated view tree into a 16-slot array, including the included skeleton and the
     * guidelines found by id, then continues in the private constructor.
     */
    public LiCatalogueVideoBigBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LiCatalogueVideoBigBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 9, 10, 5 and 8 as a chip group and three text views. All
        // other kept views are cast into fields of this class.
        super(bindingComponent, root
            , (com.google.android.material.chip.ChipGroup) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // the guidelines are only type-checked, they are not kept
        Guideline horizontalGuideline = (Guideline) bindings[14];
        Guideline verticalGuideline = (Guideline) bindings[15];
        // mapBindings has finished using the layout tags to locate these views, so each tag is
        // cleared.
        this.chipGroup.setTag(null);
        this.titleView.setTag(null);
        this.authorView.setTag(null);
        this.dateView.setTag(null);
        // Marking the skeleton as contained ties its rebinds to this binding. Its work then runs
        // through executeBindingsOn at the end of executeBindings.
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
        // Sets the full-rebind bit so the first pass writes every view, even before either setter
        // has been called.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with the full-rebind bit and invalidates the skeleton as well, so
     * both redo all views on the next pass.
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
     * True when this mask is non-zero or when the skeleton reports bindings of its own still
     * waiting.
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
     * Sets only the listener bit, so the next pass touches only the click area, then notifies
     * property callbacks and schedules a rebind.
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
     * Sets only the video bit. A null Video is valid and leads to default values in every bound
     * view.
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
     * Traced cases: a mask of 0x1 after setVideo passes the 0x5 tests but not the 0x6 ones. A mask
     * of 0x2 after setItemClickListener passes only the 0x6 tests. A mask of 0x4 from
     * invalidateAll passes both.
     */
    @Override
    public final void executeBindings() {
        // Copying and zeroing the mask inside the lock means a setter that runs during this pass
        // triggers another rebind rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x1: video changed, 0x2: click listener changed, 0x4: full rebind
        int videoSeason = 0;
        // Every local below keeps its default when its source is missing: null strings, colour 0
        // and false flags.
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
            // For a null Video nothing is read, so the season count is 0 and isEmpty is false,
            // which leaves the card container flagged visible.
            if(video != null) {
                // getSeasons() is dereferenced without a check, so it has to return a list.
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
            // The plural form is chosen by the season count, which is also the format argument;
            // for example, 1 season uses the form for quantity 1 with 1 substituted.
            seasonsText = authorView.getResources().getQuantityString(2131820545, videoSeason, Integer.valueOf(videoSeason));
            videoNotEmpty = !videoIsEmpty;
            // Missing assets leave the logo flag false and both image URLs null.
            if(videoAssets != null) {
                videoAssetsHasLogo = videoAssets.hasLogo();
                videoAssetsProductLogo = videoAssets.getProductLogo();
                videoAssetsHProductBackground = videoAssets.getHProductBackground();
            }
            // A missing badge leaves both colours at 0, a fully transparent ARGB value, and the
            // badge text null.
            if(videoBadge != null) {
                bindingsItemsBadgeBackgroundColor = videoBadge.getBackgroundColorInt();
                bindingsItemsBadgeTextColor = videoBadge.getTextColorInt();
                bindingsItemsBadgeText = videoBadge.getText();
            }
            videoAssetsHasNoLogo = !videoAssetsHasLogo;
        }
        // The wrapper is touched only for a listener or full-rebind change that has a non-null
        // listener. Otherwise listenerImpl remains null.
        if ((dirtyFlags & 0x6L) != 0 && itemClickListener != null) {
            listenerImpl = clickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListener = listenerImpl;
            }
            // Only the delegate is replaced, so the same OnClickListener instance stays attached
            // across listener changes.
            listenerImpl.itemClickListener = itemClickListener;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.belroro.widget.binding.BindingAdapters.setChips(this.chipGroup, videoListOfChips);
            // Values and view names do not line up: titleView gets the description, authorView the
            // seasons text, and dateView the title.
            TextViewBindingAdapter.setText(this.titleView, videoDescription);
            TextViewBindingAdapter.setText(this.authorView, seasonsText);
            BindingAdapters.setVisible(this.authorView, videoHasSeasons);
            TextViewBindingAdapter.setText(this.dateView, videoTitle);
            // The title text is flagged visible only when assets are absent or report no logo.
            BindingAdapters.setVisible(this.dateView, videoAssetsHasNoLogo);
            // This raises the skeleton's video bit. The skeleton's bindings execute through
            // executeBindingsOn at the end of this method.
            this.skeleton.setVideo(video);
            // The skeleton receives the un-negated isEmpty value, so the two containers get
            // opposite visibility flags.
            BindingAdapters.setVisible(this.container, videoNotEmpty);
            // The background takes the badge's background colour, so without a badge it is
            // transparent.
            this.background.setBackground(new ColorDrawable(bindingsItemsBadgeBackgroundColor));
            AppCompatImageView image = this.thumbnailImage;
            // The thumbnail load passes the background URL, a fixed fallback drawable resource and
            // the isEmpty flag.
            BindingAdapters.loadImage(image, videoAssetsHProductBackground, 0.0F,
                    AppCompatResources.getDrawable(image.getContext(), 2131230872), null, videoIsEmpty);
            // Both overlays share the Video's background colour and orientation, and differ only
            // in the first float argument, 1.0F versus 0.2F.
            com.belroro.widget.binding.BindingGradient.setGradient(this.thumbnailOverlayBottom, 1.0F,
                    GradientDrawable.Orientation.BOTTOM_TOP, videoBackgroundColorInt, 0.0F);
            com.belroro.widget.binding.BindingGradient.setGradient(this.thumbnailOverlayTop, 0.2F,
                    GradientDrawable.Orientation.BOTTOM_TOP, videoBackgroundColorInt, 0.0F);
            // Text, text colour, visibility flag and, below, background tint of this view all come
            // from the Badge.
            TextViewBindingAdapter.setText(this.videoDurationText, bindingsItemsBadgeText);
            this.videoDurationText.setTextColor(bindingsItemsBadgeTextColor);
            BindingAdapters.setVisible(this.videoDurationText, videoHasBadge);
            com.belroro.widget.binding.BindingAdapters.loadImage(this.widgetLogoImage, videoAssetsProductLogo, 0.0F, null,
                    Boolean.TRUE, false);
            // setBackgroundTintList is available on View only from API 21, so below that the
            // background is left untinted.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.videoDurationText.setBackgroundTintList(ColorStateList.valueOf(bindingsItemsBadgeBackgroundColor));
            }
        }
        // A listener or full-rebind change reaches here. A null listener gives a null
        // listenerImpl, which clears the action area's click handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionArea.setOnClickListener(listenerImpl);
        }
        // Runs unconditionally, so the Video just given to the skeleton is bound in this same
        // pass.
        executeBindingsOn(skeleton);
    }

    /**
     * Every field change is reported as unhandled. Only the setters and invalidateAll schedule
     * work, so changes inside a Video need setVideo again.
     */
    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    /**
     * Relays clicks from the action area to the item listener stored in its public field.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding itemClickListener;

        @Override
        public final void onClick(View view) {
            // In this class the wrapper is attached to a view only after its delegate has been set
            // to a non-null listener.
            itemClickListener.onClick(view);
        }
    }

}
