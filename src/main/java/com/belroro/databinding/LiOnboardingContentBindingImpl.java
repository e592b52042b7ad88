/*
 * Binds a click listener to the root layout and an asset to the image of an onboarding item, while
 * the player view and progress bar are only located. Each setter stores a value, sets a dirty bit
 * under the lock and requests a rebind; executeBindings() then applies only the updates whose mask
 * matches. Here 0x1 marks the listener, 0x2 the assets and 0x4 a full invalidation.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.exoplayer2.ui.PlayerView;

public class LiOnboardingContentBindingImpl extends LiOnboardingContentBinding  {

    // view id -> binding index for views without bound expressions
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 and 3, the player view and progress bar, which no expression
        // binds.
        sViewsWithIds.put(2131362982, 2);
        sViewsWithIds.put(2131362981, 3);
    }
    // listeners
    public OnClickListenerImpl clickListener;
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public LiOnboardingContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots, indices 0 to 3: the root layout, the image and the two views
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LiOnboardingContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (ProgressBar) bindings[3]
            , (PlayerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        // Registers this binding on the root view under a tag key so it can be found from the view
        // later.
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void setAssets(@Nullable ContentAssets Assets) {
        this.mAssets = Assets;
        synchronized(this) {
            // Set under the lock executeBindings() uses to read and clear the bits, so a change made during a
            // pass is picked up on the next one.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setListener(@Nullable OnItemClickListenerBinding Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 passes only the 0x5 mask, so after setListener the next pass resets the
            // root's click listener without reloading the image.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnItemClickListenerBinding listener = mListener;
        ContentAssets assets = mAssets;
        OnClickListenerImpl listenerProcessMClassImplListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // The wrapper is created once and reused; with a null listener the local stays
                // null and the root's click listener is removed.
                if (listener != null) {
                    // reuse the click listener wrapper
                    listenerProcessMClassImplListener = (clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener;
                    listenerProcessMClassImplListener.value = listener;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(listenerProcessMClassImplListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The fourth loadAsset argument is always false here, and a null assets value is
            // passed on unchanged.
            BindingAdapters.loadAsset(this.image, assets, null, false);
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
                // 0x4 on its own satisfies both the 0x5 and 0x6 masks, so the next pass sets the
                // click listener and loads the image.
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
        public OnItemClickListenerBinding value;

        @Override
        public final void onClick(View arg0) {
            // value is non-null whenever the wrapper is attached, because executeBindings() assigns it first.
            this.value.onClick(arg0);
        }
    }
}
