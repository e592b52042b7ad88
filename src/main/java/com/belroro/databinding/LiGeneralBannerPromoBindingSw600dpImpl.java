/*
 * Binds the same banner inputs with the same dirty-bit scheme as LiGeneralBannerPromoBindingImpl,
 * for the layout this class inflates. The differences: slot 6 is passed to the base class as icon
 * and follows the negated viewable flag, and the badge fallback drawable comes from a different
 * resource id. Setters mark bits and request a rebind. executeBindings clears them under the lock,
 * updates the affected view groups, passes the entity to the included skeleton and then runs the
 * skeleton's own pending bindings.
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

public class LiGeneralBannerPromoBindingSw600dpImpl extends LiGeneralBannerPromoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The skeleton layout is included inside slot 0 and stored at slot 7 of the eight-slot
        // array.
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
    public OnClickListenerImpl itemClickListenerImpl;

    public LiGeneralBannerPromoBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 6 with views and slot 7 with the skeleton binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private LiGeneralBannerPromoBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 5, 3 and 2 become the base class icon, title, player and badge.
        super(bindingComponent, root, (AppCompatImageView) bindings[6]
            , (TextView) bindings[5]
            , (PlayerView) bindings[3]
            , (AppCompatImageView) bindings[2]
            );
        this.icon.setTag(null);
        this.skeletonBinding = (LiGeneralBannerSkeletonBinding) bindings[7];
        if (this.skeletonBinding != null) {
            // Registers the skeleton as a contained binding of this one.
            setContainedBinding(this.skeletonBinding);
        }
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.promoMarker = (View) bindings[4];
        this.promoMarker.setTag(null);
        this.title.setTag(null);
        this.player.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        // Sets the all bit so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The all bit 0x10 falls into every mask below, so overwriting earlier bits loses
                // nothing.
                mDirtyFlags = 0x10L;
        }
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
        // The binding counts as pending while the skeleton still has work.
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes inside the entity do not rebind; only the setters
        // do.
        return false;
    }

    @Override
    public final void setBanner(@Nullable GeneralBannerEntity Entity) {
        this.mBanner = Entity;
        synchronized(this) {
            // Sets the entity bit; requestRebind schedules executeBindings, which reads the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    @Override
    public final void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final void setListener(@Nullable OnItemClickListenerBinding ItemClickListener) {
        this.mListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4 makes the next pass reattach click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing under the lock lets a setter that runs mid-pass queue its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GeneralBannerEntity entity = mBanner;
        OnItemClickListenerBinding itemClickListener = mListener;
        String text = mText;
        // For example, flags 0x4 from setListener alone give 0x4 & 0x11 = 0, so the entity views
        // are skipped, and 0x4 & 0x14 = 0x4, so listeners are reattached.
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
                // A null entity gives isPromo false and both negated flags true.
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
            // Unused defaults, since the entity block below is skipped when entityDirty is 0.
            isPromo = false;
            notViewable = false;
            notImageViewable = false;
            imageViewable = false;
            contentAssets = null;
        }
        long listenerDirty = dirtyFlags & 0x14L;
        OnClickListenerImpl clickListener;
        // A null listener leaves clickListener null, which clears the listeners on title, player
        // and badge.
        if (listenerDirty != 0L && itemClickListener != null) {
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
            // The icon and contentLayout both follow the negated viewable flag.
            BindingAdapters.setVisible(this.icon, notImageViewable);
            skeletonBinding.setEntity(entity);
            BindingAdapters.setVisible(this.contentLayout, notViewable);
            BindingAdapters.setVisible(this.promoMarker, isPromo);
            AppCompatImageView badge = this.badge;
            // The fallback drawable differs from the one in LiGeneralBannerPromoBindingImpl.
            BindingAdapters.loadAsset(badge, contentAssets, AppCompatResources.getDrawable(badge.getContext(), 2131230875), imageViewable);
        }
        if (listenerDirty != 0L) {
            this.title.setOnClickListener(clickListener);
            this.player.setOnClickListener(clickListener);
            this.badge.setOnClickListener(clickListener);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.title, text);
        }
        // These two calls happen only on full invalidation, not on later entity changes.
        if ((dirtyFlags & 0x10L) != 0L) {
            BindingAdapters.setVisible(this.player, false);
            BindingAdapters.setVisible(this.badge, true);
        }
        // Applies the entity that setEntity handed to the skeleton above.
        executeBindingsOn(skeletonBinding);
    }

    /**
     * Shared wrapper whose value is replaced in executeBindings, so the views keep one listener
     * object.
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
