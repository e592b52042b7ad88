/*
 * Fills one purchase item's views from a PurchaseEntity and an OnItemClickListenerBinding. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and writes only the view groups whose bits are set.
 * The included skeleton binding gets the same entity, and this binding invalidates it, checks it
 * for pending work and executes it. Clicks on amountView go through one reused OnClickListenerImpl
 * whose target is replaced on each listener rebind.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.entity.PurchaseEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.widget.binding.BindingAdapters;

public class LiSettingsPurchaseSubscriptionBindingSw600dpLandImpl extends LiSettingsPurchaseSubscriptionBinding {

    /**
     * Thirteen binding slots: slot 0, the root, includes the skeleton layout, and that layout's
     * binding lands in slot 11.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"li_settings_purchase_skeleton"}, new int[] {11}, new int[] {com.belroro.R.layout.li_settings_purchase_skeleton});
        sViewsWithIds = new SparseIntArray();
        // One view has an id but no expression, and mapBindings places it in slot 12.
        sViewsWithIds.put(2131362754, 12);
    }
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    @Nullable
    public final LiSettingsPurchaseSkeletonBinding mboundView11;
    @NonNull
    public final AppCompatImageView mboundView3;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    public OnClickListenerImpl mBindingOnClickListener;

    public LiSettingsPurchaseSubscriptionBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and the included binding,
        // indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LiSettingsPurchaseSubscriptionBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10, 9, 8, 2, 5 and 4 become the base class's view fields, in the order the base
        // constructor takes them.
        super(bindingComponent, root
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            );
        TextView boundView12 = (TextView) bindings[12];
        // mapBindings finds bound views through their layout tags, and each tag is cleared once
        // its view has been captured.
        this.amountView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        this.containerLayout.setTag(null);
        this.badgeView.setTag(null);
        this.mboundView11 = (LiSettingsPurchaseSkeletonBinding) bindings[11];
        if (this.mboundView11 != null) {
            // Registers the skeleton binding as a child of this one, so its rebinds are driven
            // from here.
            setContainedBinding(this.mboundView11);
        }
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(com.belroro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it triggers both the entity group (mask 0x5) and
                // the listener group (mask 0x6).
                mDirtyFlags = 0x4L;
        }
        // The included skeleton is invalidated too, since it shows the same entity.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the skeleton binding counts as pending here, because this binding
        // executes it.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding Binding) {
        this.mItemClickListener = Binding;
        synchronized(this) {
            // Bit 0x2 alone reruns only the listener group: 0x2 & 0x5 is 0, so texts and the image
            // are left untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setPurchaseEntity(@Nullable PurchaseEntity Entity) {
        this.mPurchaseEntity = Entity;
        synchronized(this) {
            // Bit 0x1 alone reruns only the entity group: 0x1 & 0x6 is 0, so the click listener is
            // not reassigned.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no outside change marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchaseEntity entity = mPurchaseEntity;
        OnItemClickListenerBinding binding = mItemClickListener;
        // 0x1: entity changed, 0x2: click handler changed, 0x4: full rebind
        long entityDirty = dirtyFlags & 0x5L;
        boolean freeTrial = false;
        String title;
        boolean skeleton;
        String subtitle;
        boolean notSubscribed;
        boolean promoActivated;
        boolean contentVisible;
        boolean notPromoActivated;
        String imageUrl;
        String description;
        String price;

        // A null entity gives null texts and false flags. After negation, containerLayout, the
        // content layout and the regular price stay visible, while the promo price and
        // durationView are hidden.
        if (entityDirty != 0) {
            ContentAssets images;
            boolean contentSkeleton;
            boolean entityFreeTrial;
            boolean subscribed = false;
            if (entity != null) {
                subtitle = entity.getSubtitle();
                title = entity.getTitle();
                subscribed = entity.getRightSideLocked();
                images = entity.getAssets();
                price = entity.getPrice();
                description = entity.getDescription();
                // isSkeleton is used twice: it hides the content ConstraintLayout and is also
                // passed to loadImage.
                skeleton = entity.isSkeleton();
                promoActivated = entity.getHidePrice();
                contentSkeleton = entity.isSkeleton();
                entityFreeTrial = entity.isFreeTrial();
            } else {
                entityFreeTrial = false;
                promoActivated = false;
                skeleton = false;
                contentSkeleton = false;
                subtitle = null;
                title = null;
                images = null;
                price = null;
                description = null;
            }
            notSubscribed = !subscribed;
            notPromoActivated = !promoActivated;
            contentVisible = !contentSkeleton;
            imageUrl = images != null ? images.getHContent() : null;
            freeTrial = entityFreeTrial;
        } else {
            // These defaults are never applied, because every view write below that uses them is
            // guarded by entityDirty.
            notSubscribed = false;
            contentVisible = false;
            promoActivated = false;
            notPromoActivated = false;
            skeleton = false;
            subtitle = null;
            title = null;
            imageUrl = null;
            description = null;
            price = null;
        }
        long bindingDirty = dirtyFlags & 0x6L;
        OnClickListenerImpl clickListener;
        // With a null listener the shared impl is left alone and amountView gets a null listener,
        // which removes any earlier one.
        if (bindingDirty != 0 && binding != null) {
            // The impl is created once and reused, and only its target changes, so repeated
            // setItemClickListener calls allocate nothing new.
            clickListener = mBindingOnClickListener;
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
                mBindingOnClickListener = clickListener;
            }
            clickListener.value = binding;
        } else {
            clickListener = null;
        }
        if (bindingDirty != 0) {
            this.amountView.setOnClickListener(clickListener);
        }
        if (entityDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            // Example: isFreeTrial true shows durationView, and getRightSideLocked true gives
            // notSubscribed false, which hides containerLayout.
            BindingAdapters.setVisible(this.durationView, freeTrial);
            BindingAdapters.setVisible(this.containerLayout, notSubscribed);
            TextViewBindingAdapter.setText(this.badgeView, description);
            // The skeleton gets the entity before executeBindingsOn below, so it shows that entity
            // in this same pass.
            this.mboundView11.setPurchaseEntity(entity);
            BindingAdapters.setVisible(this.mboundView1, contentVisible);
            AppCompatImageView imageView = this.mboundView3;
            BindingAdapters.loadImage(imageView, imageUrl, 0.0f, AppCompatResources.getDrawable(imageView.getContext(), 2131230869), null, skeleton);
            // Both price views get the same text, and getHidePrice picks which one shows: true
            // shows mboundView7 and hides mboundView6, false does the reverse.
            TextViewBindingAdapter.setText(this.mboundView6, price);
            BindingAdapters.setVisible(this.mboundView6, notPromoActivated);
            TextViewBindingAdapter.setText(this.mboundView7, price);
            BindingAdapters.setVisible(this.mboundView7, promoActivated);
        }
        // Runs the child's pending bindings last, after it has been given the entity.
        executeBindingsOn(mboundView11);
    }

    /**
     * A click adapter shared across rebinds; value is set only when a non-null listener is bound.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;

        @Override
        public final void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4 before any pass.
     */
    public long mDirtyFlags = -1L;
}
