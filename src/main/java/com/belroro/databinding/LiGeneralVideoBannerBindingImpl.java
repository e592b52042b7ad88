/*
 * Binds a GeneralLines.Banner and a click holder onto a banner row: the title and description go
 * to two text views, and rootView forwards clicks to the holder. Setters set bit 0x1 for the
 * banner and 0x2 for the holder and request a rebind. executeBindings clears the bits under the
 * lock and applies the text when 0x1 or 0x4 is set and the listener when 0x2 or 0x4 is set.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.GeneralVideoBannerHolder;
import com.belroro.repositories.models.GeneralLines;

public class LiGeneralVideoBannerBindingImpl extends LiGeneralVideoBannerBinding {

    /**
     * One listener instance is kept and re-pointed at each new holder.
     */
    public OnClickListenerImpl clickListener;
    /**
     * Starts at 0 because the constructor schedules no initial pass; the first setter or
     * invalidateAll creates one.
     */
    public long dirtyFlags;
    
    public LiGeneralVideoBannerBindingImpl(DataBindingComponent bindingComponent, View root, TextView rootView, TextView titleView, TextView descriptionView) {
        super(bindingComponent, root, rootView, titleView, descriptionView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only the full-refresh bit remains.
                dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public final void setBanner(@Nullable GeneralLines.Banner Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding Holder) {
        // The cast throws ClassCastException if the holder is not a GeneralVideoBannerHolder.
        this.mHolder = (GeneralVideoBannerHolder) Holder;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // Reads and clears the flags together under the lock, so a setter running concurrently
            // marks a fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeneralLines.Banner banner = mBanner;
        String descriptionStr = null;
        GeneralVideoBannerHolder holder = mHolder;
        String titleStr = null;
        OnClickListenerImpl holderOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null banner leaves both strings null, so both text views receive null text.
                if (banner != null) {
                    // read banner.title
                    titleStr = banner.getTitle();
                    // read banner.description
                    descriptionStr = banner.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {



                // With no holder the listener stays null and rootView's click handler is removed.
                if (holder != null) {
                    // read holder::onClick
                    if (clickListener == null) {
                        clickListener = new OnClickListenerImpl();
                    }
                    holderOnClickAndroidViewViewOnClickListener = clickListener;
                    holderOnClickAndroidViewViewOnClickListener.value = holder;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                // For example, after only setBanner (0x1) this line is skipped, so rootView keeps
                // its earlier listener.
                this.rootView.setOnClickListener(holderOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Title and description are always updated together, even if only one of them
                // changed.
                TextViewBindingAdapter.setText(this.titleView, titleStr);
                TextViewBindingAdapter.setText(this.descriptionView, descriptionStr);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralVideoBannerHolder value;
        @Override
        public final void onClick(View view) {
            // Forwards the click to the holder stored during the last bind pass.
            this.value.onClick(view);
        }
    }
}
