package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

/**
 * Nothing here depends on a variable, so only the full-invalidation bit ever causes work, and both
 * blocks in executeBindings() then run together.
 */
public class LiGeneralPromoCommonItemBindingImpl extends LiGeneralPromoCommonItemBinding {
    @NonNull
    public final MaterialCardView mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;
    // bit 4 marks a full invalidation
    public long mDirtyFlags;
    @NonNull
    public final View mboundView2;

    public LiGeneralPromoCommonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The -1 is replaced by invalidateAll() at the end of the constructor, which leaves only bit 4 set.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.mboundView0 = materialCardView;
        materialCardView.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        this.mboundView1 = appCompatImageView;
        appCompatImageView.setTag(null);
        View view2 = (View) bindings[2];
        this.mboundView2 = view2;
        view2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        int cardColor;
        // Reading and clearing the flags under the lock means bits set by a concurrent invalidateAll() go to
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Masks 5 and 6 both contain bit 4, so a full invalidation reaches the colour and image
        // block and the click block alike.
        if ((dirtyFlags & 5) != 0) {
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 8;
            }
            cardColor = ViewDataBinding.getColorFromResource(this.mboundView0, 2131099679);
        } else {
            cardColor = 0;
        }
        long clickFlags = dirtyFlags & 6;
        if ((5 & dirtyFlags) != 0) {
            this.mboundView0.setCardBackgroundColor(cardColor);
            BindingAdapters.setVisible(this.mboundView1, false);
            AppCompatImageView appCompatImageView = this.mboundView1;
            BindingAdapters.loadImage(appCompatImageView, null, appCompatImageView.getResources().getDimension(2131165341), AppCompatResources.getDrawable(this.mboundView1.getContext(), 2131230876), null, false);
        }
        if (clickFlags != 0) {
            // This binding never supplies a listener, so each full pass clears whatever listener
            // the view holds.
            this.mboundView2.setOnClickListener(null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered (super gets 0), so this always reports no change.
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // no holder is ever attached to this listener
            throw null;
        }
    }
}
