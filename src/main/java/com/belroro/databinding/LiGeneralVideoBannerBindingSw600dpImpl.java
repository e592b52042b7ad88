/*
 * Binds a GeneralLines.Banner and a click holder onto a banner row the same way
 * LiGeneralVideoBannerBindingImpl does: title and description text, and rootView clicks forwarded
 * to the holder. Setters set bit 0x1 for the banner and 0x2 for the holder, and executeBindings
 * applies the text under mask 0x5 and the listener under mask 0x6 after clearing the bits under
 * the lock. It differs only in its static table, which registers the space view id.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.GeneralVideoBannerHolder;
import com.belroro.repositories.models.GeneralLines;

public class LiGeneralVideoBannerBindingSw600dpImpl extends LiGeneralVideoBannerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
            // Maps the space view id to slot 4, built once when the class loads.
            sViewsWithIds.put(R.id.space, 4);
    }

    public OnClickListenerImpl clickListener;
    /**
     * Zero at construction, since the constructor does not call invalidateAll; views stay unbound
     * until a setter or invalidateAll runs.
     */
    public long dirtyFlags;
    
    public LiGeneralVideoBannerBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, TextView rootView, TextView titleView, TextView descriptionView) {
        // Takes the resolved views directly and does no tag clearing of its own.
        super(bindingComponent, root, rootView, titleView, descriptionView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Collapses any pending bits into the full-refresh bit, which matches both masks.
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
        // Throws ClassCastException for a holder of any other type.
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
            // Snapshot and reset under the lock, so updates arriving mid-bind are kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeneralLines.Banner banner = mBanner;
        String descriptionStr = null;
        GeneralVideoBannerHolder holder = mHolder;
        String titleStr = null;
        OnClickListenerImpl holderOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null banner sends null text to both views.
                if (banner != null) {
                    // read banner.title
                    titleStr = banner.getTitle();
                    // read banner.description
                    descriptionStr = banner.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {



                // A null holder yields a null listener, which removes clicks from rootView.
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
                // Skipped when only the banner changed (0x1), leaving the previous listener in
                // place.
                this.rootView.setOnClickListener(holderOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, titleStr);
                TextViewBindingAdapter.setText(this.descriptionView, descriptionStr);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralVideoBannerHolder value;
        @Override
        public final void onClick(View view) {
            // Requires value to be set, which the bind pass ensures before the listener reaches
            // rootView.
            this.value.onClick(view);
        }
    }
}
