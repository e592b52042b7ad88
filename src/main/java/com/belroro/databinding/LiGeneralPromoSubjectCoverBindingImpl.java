/*
 * Binds a GeneralPromoSubjectItem and a click holder onto a card layout, setting the card's
 * background colour, a poster image and a click target. Each setter stores its value, sets a bit
 * in dirtyFlags (0x1 for the item, 0x2 for the holder, 0x4 for a full refresh) and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose inputs changed. Item work runs when 0x1 or 0x4 is set, and holder work when 0x2
 * or 0x4 is set. One reusable OnClickListenerImpl forwards clicks on coverView to the current
 * holder.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.subject.GeneralPromoSubjectCoverHolder;
import com.belroro.repositories.models.GeneralPromoSubjectItem;
import com.belroro.repositories.models.LayeredAssets;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class LiGeneralPromoSubjectCoverBindingImpl extends LiGeneralPromoSubjectCoverBinding {

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x4 before any binding runs.
     */
    public long dirtyFlags = -1;
    /**
     * Created lazily on the first bind that has a holder, then reused; only its value field is
     * swapped when the holder changes.
     */
    public OnClickListenerImpl clickListener;

    /**
     * Card whose background colour is chosen by the item's empty state on each item-driven rebind.
     */
    @NonNull
    public final MaterialCardView mboundView1;
    /**
     * Image view that receives the cover poster through BindingAdapters.loadImage.
     */
    @NonNull
    public final AppCompatImageView mboundView2;


    public LiGeneralPromoSubjectCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into four slots: 0 is the root layout, 1 the card, 2 the image
        // and 3 the view handed to the base class as coverView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LiGeneralPromoSubjectCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 must be passed to the base constructor, because coverView is read from the base
        // class when the click listener is attached.
        super(bindingComponent, root
            , (View) bindings[3]
            );
        ((TopClippedConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the tags on all bound views, so that stale tag values are not mistaken for
        // binding markers.
        this.coverView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the item and holder bits collapse into the single
                // full-refresh bit that both masks 0x5 and 0x6 match.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left from a setter or invalidateAll means executeBindings has not yet
            // consumed it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(@Nullable GeneralPromoSubjectItem Item) {
        this.item = Item;
        synchronized(this) {
            // Only the item bit is set, so the next pass re-reads the item but leaves the click
            // listener alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding Holder) {
        // The cast throws ClassCastException if the holder passed in is not a
        // GeneralPromoSubjectCoverHolder.
        this.holder = (GeneralPromoSubjectCoverHolder) Holder;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered with the base class, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step; a setter that runs during binding
            // marks the object dirty again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeneralPromoSubjectItem item = this.item;
        GeneralPromoSubjectCoverHolder holder = this.holder;
        LayeredAssets.LayeredAsset promoSubjectCover = null;
        OnClickListenerImpl holderOnClickAndroidViewViewOnClickListenerImpl = null;
        String layeredAssetsPromoSubjectCoverPoster = null;
        LayeredAssets layeredAssets = null;
        boolean itemIsEmpty = false;
        boolean itemEmpty = false;
        int itemIsEmptyMboundView2AndroidColorColorTransparentColorBgDarker = 0;

        // 0x5 matches the item bit or the full-refresh bit. For example, after setHolder alone
        // (0x2) this block is skipped and the views keep their previous colour and image.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, every derived value keeps its default: not empty, no assets
                // and a null poster.
                if (item != null) {
                    // read item.layeredAssets
                    layeredAssets = item.getLayeredAssets();
                    // read item.empty
                    itemIsEmpty = item.isEmpty();
                    itemEmpty = item.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // card colour depends on whether the item is empty
                itemIsEmptyMboundView2AndroidColorColorTransparentColorBgDarker = ViewDataBinding.getColorFromResource(mboundView1, itemIsEmpty ? 2131099836 : 2131099679);

                // Each level of the item, assets, cover and poster chain is null-checked, so a
                // missing level leaves the poster null rather than throwing.
                if (layeredAssets != null) {
                    // read item.layeredAssets.promoSubjectCover
                    promoSubjectCover = layeredAssets.getPromoSubjectCover();
                }


                if (promoSubjectCover != null) {
                    // read item.layeredAssets.promoSubjectCover.poster
                    layeredAssetsPromoSubjectCoverPoster = promoSubjectCover.getPoster();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null holder the local listener stays null, and the later
                // setOnClickListener call removes any click handler from coverView.
                if (holder != null) {
                    // read holder::onClick
                    if (clickListener == null) {
                        clickListener = new OnClickListenerImpl();
                    }
                    holderOnClickAndroidViewViewOnClickListenerImpl = clickListener;
                    // Rebinding the shared listener to the new holder means clicks are routed to
                    // whichever holder was bound most recently.
                    holderOnClickAndroidViewViewOnClickListenerImpl.value = holder;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView1.setCardBackgroundColor(itemIsEmptyMboundView2AndroidColorColorTransparentColorBgDarker);
                // Passes the poster URL, a drawable loaded from a fixed resource and the item's
                // empty state as the last argument.
                BindingAdapters.loadImage(this.mboundView2, layeredAssetsPromoSubjectCoverPoster, 0f, AppCompatResources.getDrawable(this.mboundView2.getContext(), 2131230873), null, itemEmpty);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Runs in the same pass as the listener setup above, so coverView is given either
                // the updated listener or null.
                this.coverView.setOnClickListener(holderOnClickAndroidViewViewOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralPromoSubjectCoverHolder value;
        @Override
        public final void onClick(View view) {
            // Forwards the click to the holder; this requires value to be non-null, which the bind
            // pass ensures before the listener is attached.
            this.value.onClick(view);
        }
    }
}
