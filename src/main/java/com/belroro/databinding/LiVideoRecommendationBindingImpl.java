/*
 * Binds one video recommendation row. The setters record dirty bits: 0x1 for the recommendation,
 * 0x2 for the holder and 0x4 for a full refresh. executeBindings applies only what changed: the
 * poster image, an age mark shown only for positive ids, a ComposeView shown only when the
 * recommendation has a live broadcast, and a click target that forwards to the holder.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.AbstractHolder;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.AgeMarkStyle;
import com.belroro.repositories.models.Recommendation;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class LiVideoRecommendationBindingImpl extends LiVideoRecommendationBinding  {

    // listeners
    public OnClickListenerImpl mHolderOnClickAndroidViewViewOnClickListener;
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatImageView mboundView2;
    @NonNull
    public final View mboundView4;

    public LiVideoRecommendationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped from the root; the null argument means no views are located by id
        // alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LiVideoRecommendationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ComposeView) bindings[3]
            );
        // Clears the marker tags used to find each view while mapping.
        this.composeView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and resetting under the lock keeps a value set during this pass from being
            // lost; it sets a new bit and another pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Recommendation recommendation = this.mRecommendation;
        AbstractHolder holder = this.mHolder;
        // Mask 5 matches a recommendation change (0x1) or a full refresh (0x4).
        long recommendationDirty = 5L & dirtyFlags;
        OnClickListenerImpl listener = null;
        boolean visible = false;
        boolean empty;
        boolean hasValidId;
        int ageMarkStyle;
        String productPoster;
        if (recommendationDirty != 0L) {
            VideoAssets assets;
            AgeMarkData ageRestrictions;
            boolean hasLiveBroadcast;
            long id;
            // A null recommendation gives id 0, no assets, no age data and no live broadcast,
            // which hides both the age mark and the ComposeView.
            if (recommendation != null) {
                assets = recommendation.getAssets();
                ageRestrictions = recommendation.getAgeRestrictions();
                hasLiveBroadcast = recommendation.hasLiveBroadcast();
                id = recommendation.getId();
            } else {
                id = 0L;
                assets = null;
                ageRestrictions = null;
                hasLiveBroadcast = false;
            }
            // Without assets the poster path is null and empty is false.
            if (assets != null) {
                empty = assets.isEmpty();
                productPoster = assets.getProductPoster();
            } else {
                productPoster = null;
                empty = false;
            }
            // The style is requested as Small; a style of 0 is used when there are no age
            // restrictions.
            ageMarkStyle = ageRestrictions != null ? ageRestrictions.getStyle(AgeMarkStyle.Small) : 0;
            // visible is reused for two values. It first records whether the id is positive and is
            // copied into hasValidId, then it is replaced by the live flag. For example, id 0 with
            // a live broadcast hides the age mark but shows the ComposeView.
            if (id > 0L) {
                visible = true;
            }
            hasValidId = visible;
            visible = hasLiveBroadcast;
        } else {
            productPoster = null;
            ageMarkStyle = 0;
            hasValidId = false;
            empty = false;
        }
        // Mask 6 matches a holder change (0x2) or a full refresh (0x4).
        long holderDirty = dirtyFlags & 6L;
        // A null holder leaves the listener null, so setting it clears the click handling on the
        // click target.
        if (holderDirty != 0L && holder != null) {
            listener = mHolderOnClickAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mHolderOnClickAndroidViewViewOnClickListener = listener;
            }
            // The same listener instance is kept and only pointed at the current holder.
            listener.value = holder;
        }
        if (recommendationDirty != 0L) {
            BindingAdapters.setVisible(this.composeView, visible);
            AppCompatImageView poster = this.mboundView1;
            // The corner value comes from a dimension resource resolved with this view's
            // resources; a placeholder drawable and the assets' empty flag go along with the image
            // path.
            BindingAdapters.loadImage(poster, productPoster, poster.getResources().getDimension(2131165341),
                    AppCompatResources.getDrawable(this.mboundView1.getContext(), 2131230876), null, empty);
            BindingAdapters.setImageResource(this.mboundView2, ageMarkStyle);
            BindingAdapters.setVisible(this.mboundView2, hasValidId);
        }
        if (holderDirty != 0L) {
            this.mboundView4.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means the views may not match the current values.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is part of both masks, so it alone refreshes every view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // Any holder that is not an AbstractHolder fails this cast before a flag is set.
        this.mHolder = (AbstractHolder) holder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setRecommendation(@Nullable Recommendation recommendation) {
        // Only the poster, age mark and ComposeView depend on this value.
        this.mRecommendation = recommendation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Set during executeBindings before the listener is attached; onClick forwards the tapped
         * view to it.
         */
        public AbstractHolder value;

        @Override
        public final void onClick(View view) {
            value.onClick(view);
        }
    }
}
