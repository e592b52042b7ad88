/*
 * Binds one promo episode item to its card view. setItem and setListener store the item and
 * holder, set a dirty bit and schedule a rebind. executeBindings later takes and clears those bits
 * under the object lock and writes only the affected values into the views. Bit 1 (item) drives
 * the colour, poster, texts and visibility; bit 2 (holder) drives the click listener; bit 4, set
 * by invalidateAll, forces every block, including the gradient that is drawn only then. Bits 0x20
 * and 0x40 are raised during a pass to choose which poster asset to read.
 */
package com.belroro.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.episodes.GeneralPromoEpisodesItemHolder;
import com.belroro.repositories.models.GeneralPromoEpisodesItem;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingConverters;
import com.belroro.widget.binding.BindingGradient;
import com.google.android.material.card.MaterialCardView;

public class LiGeneralPromoEpisodesItemBindingImpl extends LiGeneralPromoEpisodesItemBinding {

    /**
     * The view references below come from fixed slots of the array that mapBindings fills, and
     * each is assigned once in the private constructor.
     */
    @NonNull
    public final AppCompatImageView posterImage;
    @NonNull
    public final View gradientView;
    @NonNull
    public final View clickArea;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView episodeNumberView;
    @NonNull
    public final AppCompatImageView statusIcon;
    // bit 1: item changed, bit 2: holder changed, bit 4: initial binding
    public long dirtyFlags = -1;
    /**
     * Created on the first pass that has a holder and reused afterwards; later rebinds only
     * replace its holder field.
     */
    public LiGeneralPromoEpisodesItemBindingImpl.OnClickListenerImpl clickListener;

    public LiGeneralPromoEpisodesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views under root into an array of 8 slots, with no
        // included layouts and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private LiGeneralPromoEpisodesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is handed to the base class as cardView, and slot 0 is the root ConstraintLayout,
        // which only has its tag cleared.
        super(bindingComponent, root, (MaterialCardView) bindings[1]);
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.cardView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.posterImage = (AppCompatImageView) bindings[2];
        this.posterImage.setTag(null);
        this.gradientView = (View) bindings[3];
        this.gradientView.setTag(null);
        this.clickArea = (View) bindings[4];
        this.clickArea.setTag(null);
        this.durationView = (TextView) bindings[5];
        this.durationView.setTag(null);
        this.episodeNumberView = (TextView) bindings[6];
        this.episodeNumberView.setTag(null);
        this.statusIcon = (AppCompatImageView) bindings[7];
        this.statusIcon.setTag(null);
        // setRootTag links root back to this binding, and invalidateAll then replaces the -1 start
        // value with 4, so the first executeBindings runs every block.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending item or holder bits are folded into
            // bit 4, which every test in executeBindings (& 5, & 6, & 4) accepts.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 start value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll cause
        // rebinds.
        return false;
    }

    @Override
    public final void setListener(@Nullable OnItemClickListenerBinding holder) {
        // A listener that is not a GeneralPromoEpisodesItemHolder fails this cast with
        // ClassCastException; null passes and later clears the click listener.
        this.holder = (GeneralPromoEpisodesItemHolder) holder;
        synchronized (this) {
            // The OR keeps any pending item change, and the lock stops executeBindings from
            // reading and clearing the flags at the same moment.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable GeneralPromoEpisodesItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so setter calls made during this
            // pass leave their bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeneralPromoEpisodesItem item = this.item;
        GeneralPromoEpisodesItemHolder holder = this.holder;
        String itemEpisodeNumberToString = null;
        int itemIsEmptyCardViewColor = 0;
        boolean itemVideoPublished = false;
        boolean itemIsEmpty = false;
        boolean itemIsEmptyForPoster = false;
        boolean itemIsEmptyViewsGONEViewsVISIBLE = false;
        String itemDurationFormatted = null;
        String itemAssetsStub = null;
        String itemAssetsFreezeFrame = null;
        OnClickListenerImpl holderOnClick = null;

        // This block runs on an item change (1) or the initial pass (4). A null item keeps the
        // defaults: episode number 0 shown as "0", duration 0, not empty and not published.
        if ((dirtyFlags & 5) != 0) {
            int itemEpisodeNumber = 0;
            double itemDuration = 0.0;

            if (item != null) {
                // read item.episodeNumber
                itemEpisodeNumber = item.getEpisodeNumber();
                // read item.duration
                itemDuration = item.getDuration();
                // read item.isEmpty
                itemIsEmpty = item.isEmpty();
                // read item.videoPublished
                itemVideoPublished = item.getVideoPublished();
                // read item.isEmpty
                itemIsEmptyForPoster = item.isEmpty();
            }
            if ((dirtyFlags & 5) != 0) {
                if (itemIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Raises 0x40 for a published video or 0x20 otherwise in the local copy, so the asset
            // block below reads only one of the two URLs.
            if ((dirtyFlags & 5) != 0) {
                if (itemVideoPublished) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Episode 3 becomes "3"; the text view is visible only for non-empty items.
            itemEpisodeNumberToString = String.valueOf(itemEpisodeNumber);
            itemIsEmptyViewsGONEViewsVISIBLE = !itemIsEmpty;
            // Empty and filled items get colours from two different resources, both resolved
            // against the card view.
            itemIsEmptyCardViewColor = itemIsEmpty ? getColorFromResource(cardView, 2131099831) : getColorFromResource(cardView, 2131100620);
            // duration is given in seconds, the converter expects milliseconds
            itemDurationFormatted = BindingConverters.formatDuration(itemDuration * 1000.0);
        }

        // With a null holder this is skipped, holderOnClick stays null, and the later
        // setOnClickListener(null) removes any earlier listener.
        if ((dirtyFlags & 0x6L) != 0 && holder != null) {
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
            }
            holderOnClick = clickListener;
            holderOnClick.holder = holder;
        }

        // Entered only after the item block ran, because 0x20 and 0x40 are raised only there. For
        // example, a published item sets 0x40, so freezeFrame is read and stub stays null.
        if ((dirtyFlags & 0x60L) != 0) {
            VideoAssets itemAssets = null;
            if (item != null) {
                // read item.assets
                itemAssets = item.getAssets();
            }
            // read item.assets.stub
            if ((dirtyFlags & 0x20L) != 0 && itemAssets != null) {
                itemAssetsStub = itemAssets.getStub();
            }
            // read item.assets.freezeFrame
            if ((dirtyFlags & 0x40L) != 0 && itemAssets != null) {
                itemAssetsFreezeFrame = itemAssets.getFreezeFrame();
            }
        }

        // Uses the same condition as the read block, so these views are written only with freshly
        // computed values.
        if ((dirtyFlags & 5) != 0) {
            this.cardView.setCardBackgroundColor(itemIsEmptyCardViewColor);
            // A published item loads freezeFrame and any other item loads the stub, with a fixed
            // drawable resource as the placeholder and isEmpty as the last argument.
            BindingAdapters.loadImage(this.posterImage, itemVideoPublished ? itemAssetsFreezeFrame : itemAssetsStub, 0.0f, AppCompatResources.getDrawable(this.posterImage.getContext(), 2131230875), null, itemIsEmptyForPoster);
            // The click area, duration and status icon follow the published flag, while the
            // episode number follows non-emptiness.
            BindingAdapters.setVisible(this.clickArea, itemVideoPublished);
            TextViewBindingAdapter.setText(this.durationView, itemDurationFormatted);
            BindingAdapters.setVisible(this.durationView, itemVideoPublished);
            TextViewBindingAdapter.setText(this.episodeNumberView, itemEpisodeNumberToString);
            BindingAdapters.setVisible(this.episodeNumberView, itemIsEmptyViewsGONEViewsVISIBLE);
            BindingAdapters.setVisible(this.statusIcon, itemVideoPublished);
        }
        // The gradient uses no bound data, so it is drawn only on the initial or invalidated pass.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingGradient.setBackgroundGradient(this.gradientView, 0.6f, GradientDrawable.Orientation.BOTTOM_TOP, getColorFromResource(gradientView, 2131099831));
        }
        // Holder changes and the initial pass both reset the listener, either to the current
        // holder or to null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.clickArea.setOnClickListener(holderOnClick);
        }
    }

    // Forwards clicks to the bound holder.
    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralPromoEpisodesItemHolder holder;

        @Override
        public final void onClick(View arg0) {
            // holder is always set here, because executeBindings attaches this listener only after
            // assigning a non-null holder.
            this.holder.onClick(arg0);
        }
    }
}
