/*
 * Binds a retention banner model and an item click listener onto a constraint layout's views; one
 * timer view is only located, not bound. Each setter stores its value, sets one bit in dirtyFlags
 * under the object lock and requests a rebind. executeBindings() then takes and clears all bits at
 * once and refreshes only the views whose mask matches. Bit 0x1 marks the banner, 0x2 the listener
 * and 0x4 a full invalidation.
 */
package com.belroro.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.banner.BannerTimerView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingGradient;

public class LiGeneralRetentionBannerBindingSw600dpLandImpl extends LiGeneralRetentionBannerBinding {

    // view id -> binding index for views without bound expressions
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The single entry places this view id in binding slot 7, which the constructor casts to
        // BannerTimerView.
        sViewsWithIds.put(2131363110, 7);
    }
    // listeners
    public OnClickListenerImpl clickListener;
    // dirty flag
    public long dirtyFlags = -1L;

    public LiGeneralRetentionBannerBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 8 slots, indices 0 to 7, from
        // the views' binding tags and from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LiGeneralRetentionBannerBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of index order because the base constructor's parameter order
        // decides which view each becomes; swapping two casts would bind the wrong views.
        super(bindingComponent, root, null, (TextView) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[5]
            , (BannerTimerView) bindings[7]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.buttonView.setTag(null);
        this.imageView.setTag(null);
        this.overlayView.setTag(null);
        this.accentView.setTag(null);
        this.bannerTextView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root under a tag key, so it can be fetched from the view
        // later.
        root.setTag(2131362126, this);
        // Sets 0x4 alone, which passes every mask in executeBindings(), so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding ItemClickListener) {
        // Only bit 0x2 is set, so the next pass rewires the button's click listener but leaves the
        // texts, image and gradients as they are.
        this.mItemClickListener = ItemClickListener;
        // Set under the same lock executeBindings() uses to read and clear the bits, so a change made during a
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setBanner(@Nullable GeneralLines.RetentionUserBanner Banner) {
        // Bit 0x1 alone passes the 0x5 mask but neither 0x6 nor 0x4, so after setBanner the next
        // pass rewrites the texts and image while the click listener and gradients stay untouched.
        this.mBanner = Banner;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The view work below runs outside the lock, on this local copy of the bits.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both properties are read once into locals, so every view in this pass is bound from the
        // same banner and listener.
        GeneralLines.RetentionUserBanner banner = mBanner;
        OnItemClickListenerBinding itemClickListener = mItemClickListener;
        String bannerButtonText = null;
        String bannerText = null;
        ContentAssets bannerAsset = null;
        String bannerTitle = null;
        boolean bannerIsEmpty = false;
        OnClickListenerImpl itemClickListenerProcessMClassImplItemClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null banner all five locals keep their defaults, so the texts become null
                // and loadAsset gets a null asset with isEmpty false.
                if (banner != null) {
                    // read Banner.buttonText
                    bannerButtonText = banner.getButtonText();
                    // read Banner.bannerText
                    bannerText = banner.getBannerText();
                    // read Banner.asset
                    bannerAsset = banner.getAsset();
                    // read Banner.bannerTitle
                    bannerTitle = banner.getBannerTitle();
                    // read Banner.isEmpty()
                    bannerIsEmpty = banner.isEmpty();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (itemClickListener != null) {
                    // reuse the click listener wrapper
                    itemClickListenerProcessMClassImplItemClickListener = (clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener;
                    itemClickListenerProcessMClassImplItemClickListener.value = itemClickListener;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When the listener is null the local stays null, so this call removes any click
            // listener set on the button before.
            this.buttonView.setOnClickListener(itemClickListenerProcessMClassImplItemClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.buttonView, bannerButtonText);
            BindingAdapters.loadAsset(this.imageView, bannerAsset, null, bannerIsEmpty);
            TextViewBindingAdapter.setText(this.bannerTextView, bannerText);
            TextViewBindingAdapter.setText(this.titleView, bannerTitle);
        }
        // The gradients depend on no property, so only invalidateAll() reapplies them; their color
        // and dimension are read from the views' resources at bind time.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingGradient.setGradient(this.overlayView, 1.0f, GradientDrawable.Orientation.BR_TL, ViewDataBinding.getColorFromResource(overlayView, 2131099752), overlayView.getResources().getDimension(2131165334));
            BindingGradient.setGradient(this.accentView, 1.0f, GradientDrawable.Orientation.BL_TR, ViewDataBinding.getColorFromResource(accentView, 2131099753), accentView.getResources().getDimension(2131165334));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes both the 0x5 and 0x6 masks, so any
                // pending banner or listener bit is covered anyway.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The listener each button click is passed to; executeBindings() replaces it on every pass
         * that has a non-null listener.
         */
        public OnItemClickListenerBinding value;

        @Override
        public final void onClick(View arg0) {
            // value is non-null while attached, because executeBindings() assigns it before attaching the
            // wrapper.
            this.value.onClick(arg0);
        }
    }
}
