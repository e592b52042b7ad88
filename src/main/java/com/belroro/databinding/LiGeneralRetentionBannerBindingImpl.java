/*
 * Concrete binding for the retention banner. mapBindings fills seven slots, with the timer view
 * found through sViewsWithIds, and the constructor passes null for the overlay and accent views.
 * Setting the banner marks bit 0x1, the click listener 0x2, and invalidateAll 0x4, and each setter
 * notifies and requests a rebind. executeBindings reads the banner's asset, texts and empty flag,
 * wires the click to the button, and paints the background gradient only on full invalidation.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.banner.BannerTimerView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingGradient;

public class LiGeneralRetentionBannerBindingImpl extends LiGeneralRetentionBannerBinding  {

    /**
     * Makes mapBindings put the matching view in slot 6, which the constructor passes on as
     * timerView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363110, 6);
    }
    // variables
    public LiGeneralRetentionBannerBindingImpl.OnClickListenerImpl mAndroidViewViewOnClickListener;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LiGeneralRetentionBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 to 6, with slot 0 being the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private LiGeneralRetentionBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null for the overlay and accent views means those base fields are null with this
        // implementation, so the constructor clears tags only on the views it has.
        super(bindingComponent, root
            , (View) bindings[1]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , null
            , null
            , (TextView) bindings[4]
            , (BannerTimerView) bindings[6]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.backgroundView.setTag(null);
        this.buttonView.setTag(null);
        this.imageView.setTag(null);
        this.bannerTextView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both the 0x5 and 0x6 masks, so a full invalidation reruns the
                // text, image, click and gradient steps.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setBanner(@Nullable GeneralLines.RetentionUserBanner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter running during the pass sets its bit
            // again for the next one.
            mDirtyFlags = 0;
        }
        String bannerButtonText = null;
        ContentAssets bannerAsset = null;
        boolean bannerIsEmpty = false;
        String bannerBannerText = null;
        String bannerBannerTitle = null;
        OnItemClickListenerBinding itemClickListener = mItemClickListener;
        GeneralLines.RetentionUserBanner banner = mBanner;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        // Each value is read through a null check. A null banner gives null texts and a null
        // asset, and an empty flag of false, so loadAsset is not told the banner is empty.
        if ((dirtyFlags & 0x5L) != 0) {
                // read banner == null ? null : banner.asset
                bannerAsset = ((banner == null) ? (null) : (banner.getAsset()));
                // read banner == null ? null : banner.buttonText
                bannerButtonText = ((banner == null) ? (null) : (banner.getButtonText()));
                // read banner == null ? null : banner.bannerText
                bannerBannerText = ((banner == null) ? (null) : (banner.getBannerText()));
                // read banner == null ? null : banner.bannerTitle
                bannerBannerTitle = ((banner == null) ? (null) : (banner.getBannerTitle()));
                // read banner == null ? false : banner.isEmpty()
                bannerIsEmpty = ((banner == null) ? (false) : (banner.isEmpty()));
        }
        // The wrapper is created once and reused. With a null listener the local stays null, and
        // the button's click handler is removed below.
        if ((dirtyFlags & 0x6L) != 0 && itemClickListener != null) {
            androidViewViewOnClickListener = mAndroidViewViewOnClickListener;
            if (androidViewViewOnClickListener == null) {
                androidViewViewOnClickListener = new OnClickListenerImpl();
                mAndroidViewViewOnClickListener = androidViewViewOnClickListener;
            }
            androidViewViewOnClickListener.value = itemClickListener;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Only the button receives the click, not the whole banner.
            this.buttonView.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The gradient is set only on full invalidation, so a new banner leaves the background
            // as is. Example: setBanner alone gives 0x1, and 0x1 & 0x4 is zero.
            BindingGradient.setGradient(this.backgroundView, 1.0f, GradientDrawable.Orientation.TL_BR, getColorFromResource(this.backgroundView, 2131099753), 0.0f);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Loads the banner asset into the image view, passing the empty flag computed above
            // and null as the third argument.
            BindingAdapters.loadAsset(this.imageView, bannerAsset, null, bannerIsEmpty);
            TextViewBindingAdapter.setText(this.buttonView, bannerButtonText);
            TextViewBindingAdapter.setText(this.bannerTextView, bannerBannerText);
            TextViewBindingAdapter.setText(this.titleView, bannerBannerTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public OnItemClickListenerBinding value;
        @Override
        public final void onClick(View view) {
            // Forwards the clicked view to the listener last set by executeBindings.
            this.value.onClick(view);
        }
    }
}
