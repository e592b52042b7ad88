/*
 * Binds a GeneralBannerEntity, a title string and an item click listener onto a banner layout that
 * includes a skeleton sub-layout. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the view groups whose inputs changed; bit 0x10 forces every group. The entity is also
 * handed to the included skeleton binding, whose pending work runs at the end of the same pass.
 * Clicks go through one cached OnClickListenerImpl that forwards to the current listener.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.entity.GeneralBannerEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.BannerType;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.repositories.models.GeneralBanner;
import com.belroro.widget.binding.BindingAdapters;
import androidx.media3.ui.PlayerView;

public class LiGeneralBannerPromoBindingImpl extends LiGeneralBannerPromoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares one included layout, the skeleton, placed inside slot 0 (the root) and stored
        // at slot 7 of the eight-slot bindings array.
        sIncludes.setIncludes(0, new String[] {"li_general_banner_skeleton"}, new int[] {7}, new int[] {com.belroro.R.layout.li_general_banner_skeleton});
    }
    // views
    @Nullable
    public final LiGeneralBannerSkeletonBinding skeletonBinding;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View promoMarker;
    @NonNull
    public final AppCompatImageView mBtnBadge;
    public OnClickListenerImpl itemClickListenerImpl;

    public LiGeneralBannerPromoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an eight-element array: slots 0 to 6 hold
        // views, and slot 7 holds the skeleton binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private LiGeneralBannerPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 3 and 2 become the base class title, player and badge. The first view slot gets
        // null, while slot 6 is kept here as mBtnBadge.
        super(bindingComponent, root, null
            , (TextView) bindings[5]
            , (PlayerView) bindings[3]
            , (AppCompatImageView) bindings[2]
            );
        this.skeletonBinding = (LiGeneralBannerSkeletonBinding) bindings[7];
        if (this.skeletonBinding != null) {
            // Attaches the included binding to this one as its parent.
            setContainedBinding(this.skeletonBinding);
        }
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.promoMarker = (View) bindings[4];
        this.promoMarker.setTag(null);
        this.mBtnBadge = (AppCompatImageView) bindings[6];
        this.mBtnBadge.setTag(null);
        this.title.setTag(null);
        this.player.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: the all bit 0x10 is part of every mask in
                // executeBindings, so the bits it replaces are still covered.
                mDirtyFlags = 0x10L;
        }
        // The skeleton is invalidated as well, so its root visibility is recomputed in the same
        // cycle.
        skeletonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the skeleton counts as pending for this binding too.
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the entity after setBanner
        // do not rebind; call the setter again.
        return false;
    }

    @Override
    public final void setBanner(@Nullable GeneralBannerEntity Entity) {
        this.mBanner = Entity;
        synchronized(this) {
            // Bit 0x1 marks the entity group. notifyPropertyChanged alerts registered callbacks
            // for that property id, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    @Override
    public final void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x8 alone limits the next pass to the title text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final void setListener(@Nullable OnItemClickListenerBinding ItemClickListener) {
        this.mListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GeneralBannerEntity entity = mBanner;
        OnItemClickListenerBinding itemClickListener = mListener;
        String text = mText;
        // 0x11 is the entity bit or the all bit. After setBanner alone the flags are 0x1, and 0x1
        // & 0x11 is nonzero. After setText alone, 0x8 & 0x11 is 0, so the entity views are left
        // alone.
        long entityDirty = dirtyFlags & 0x11L;
        boolean imageViewable;
        ContentAssets contentAssets;
        boolean isPromo;
        boolean notViewable;
        boolean notImageViewable;
        if (entityDirty != 0L) {
            GeneralBanner.Assets bannerAssets;
            BannerType bannerType;
            boolean viewable;
            if (entity != null) {
                bannerAssets = entity.getAssets();
                bannerType = entity.getBannerType();
                viewable = entity.getViewable();
                imageViewable = entity.getViewable();
            } else {
                // A null entity gives viewable false, no assets and no type, so notViewable and
                // notImageViewable become true and isPromo false.
                viewable = false;
                imageViewable = false;
                bannerAssets = null;
                bannerType = null;
            }
            contentAssets = bannerAssets != null ? bannerAssets.getContentAssets() : null;
            isPromo = bannerType == BannerType.PROMO;
            notViewable = !viewable;
            notImageViewable = !imageViewable;
        } else {
            // These defaults never reach a view, because the entity block below runs only when
            // entityDirty is nonzero.
            isPromo = false;
            notViewable = false;
            notImageViewable = false;
            imageViewable = false;
            contentAssets = null;
        }
        long listenerDirty = dirtyFlags & 0x14L;
        OnClickListenerImpl clickListener;
        // With a null listener, clickListener stays null, and the three setOnClickListener calls
        // below then clear any earlier listener.
        if (listenerDirty != 0L && itemClickListener != null) {
            // A single wrapper is reused across passes; only its value is replaced.
            clickListener = itemClickListenerImpl;
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
                itemClickListenerImpl = clickListener;
            }
            clickListener.value = itemClickListener;
        } else {
            clickListener = null;
        }
        long textDirty = dirtyFlags & 0x18L;
        if (entityDirty != 0L) {
            // Giving the entity to the skeleton only marks it dirty; executeBindingsOn at the end
            // applies it.
            skeletonBinding.setEntity(entity);
            // contentLayout and mBtnBadge follow the negated viewable flag, and the promo marker
            // follows whether the type equals BannerType.PROMO.
            BindingAdapters.setVisible(this.contentLayout, notViewable);
            BindingAdapters.setVisible(this.promoMarker, isPromo);
            BindingAdapters.setVisible(this.mBtnBadge, notImageViewable);
            AppCompatImageView badge = this.badge;
            // loadAsset receives the content assets, a fallback drawable loaded from a fixed
            // resource id, and the viewable flag.
            BindingAdapters.loadAsset(badge, contentAssets, AppCompatResources.getDrawable(badge.getContext(), 2131230876), imageViewable);
        }
        if (listenerDirty != 0L) {
            this.title.setOnClickListener(clickListener);
            this.player.setOnClickListener(clickListener);
            this.badge.setOnClickListener(clickListener);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.title, text);
        }
        // Runs only on full invalidation: the player is set hidden and the badge shown, and later
        // entity-only passes skip these calls.
        if ((dirtyFlags & 0x10L) != 0L) {
            BindingAdapters.setVisible(this.player, false);
            BindingAdapters.setVisible(this.badge, true);
        }
        // Runs the skeleton's pending bindings in this same pass, after it received the entity
        // above.
        executeBindingsOn(skeletonBinding);
    }

    /**
     * Forwards each click to value, which executeBindings sets before the wrapper is attached to
     * any view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;
        @Override
        public final void onClick(View view) {
            this.value.onClick(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: entity
        0x4L: itemClickListener
        0x8L: text
        0x10L: all
    */
}
