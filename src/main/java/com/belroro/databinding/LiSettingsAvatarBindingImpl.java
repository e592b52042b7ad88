/*
 * Binds a single avatar image to a click listener and an image URL. Each setter stores its value,
 * sets one dirty bit under the lock and requests a rebind. executeBindings copies and clears the
 * bits. It attaches the listener through a cached OnClickListenerImpl when bit 0x1 or 0x4 is set,
 * and reloads the image when bit 0x2 or 0x4 is set. The root image view is the only bound view, so
 * both outputs land on it.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.widget.binding.BindingAdapters;

public class LiSettingsAvatarBindingImpl extends LiSettingsAvatarBinding {

    public LiSettingsAvatarBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    @NonNull
    public final AppCompatImageView mboundView0;

    public LiSettingsAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one binding slot, which holds the root image view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LiSettingsAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.mboundView0 = (AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        // tags the root view with this binding
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void setListener(@Nullable OnItemClickListenerBinding listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setAvatarUrl(@Nullable String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OnItemClickListenerBinding listener = mListener;
        String avatarUrl = mAvatarUrl;
        // Mask 0x5 is listener plus invalidate-all, and 0x6 below is avatarUrl plus
        // invalidate-all, so a change to one input does not redo the work of the other.
        long listenerDirty = 0x5L & dirtyFlags;
        OnClickListenerImpl clickListener;
        // A null listener yields a null click listener, which clears the image's click handler.
        if (listenerDirty != 0L && listener != null) {
            clickListener = mListenerOnClickAndroidViewViewOnClickListener;
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
                mListenerOnClickAndroidViewViewOnClickListener = clickListener;
            }
            clickListener.value = listener;
        } else {
            clickListener = null;
        }
        long avatarDirty = dirtyFlags & 0x6L;
        if (listenerDirty != 0L) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if (avatarDirty != 0L) {
            AppCompatImageView avatarView = this.mboundView0;
            // loadImage receives the URL, a size from a dimension resource, no drawable and a
            // false flag; a null URL is passed through as it is.
            BindingAdapters.loadImage(avatarView, avatarUrl, avatarView.getResources().getDimension(2131166279), null, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Resets the flags to the invalidate bit alone; 0x4 lies in both masks, so the next pass
        // redoes both the click handler and the image.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;

        @Override
        public final void onClick(View view) {
            // value is assigned before the wrapper is first attached, in the pass that creates it.
            value.onClick(view);
        }
    }

    /* flag mapping
        0x1L: listener
        0x2L: avatarUrl
        0x4L: invalidate all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
