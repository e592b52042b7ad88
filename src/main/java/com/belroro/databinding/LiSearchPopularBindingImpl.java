/*
 * Binds a popular search row to a CatalogueVideo title and a click listener. The setters mark
 * dirty bits and request a rebind. executeBindings sets the title text and the root click handler,
 * each only when its own bit or the invalidate bit is set.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.CatalogueVideo;

public class LiSearchPopularBindingImpl extends LiSearchPopularBinding  {

    public OnClickListenerImpl onClickListenerImpl;
    public long dirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public LiSearchPopularBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout (0) and the title text (1). No included layouts or id-only
        // views are used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private LiSearchPopularBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 video, 0x2 itemClickListener, 0x4 full invalidation. 0x4 falls
                // in both masks used below.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVideo(@Nullable CatalogueVideo Video) {
        this.video = Video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable OnItemClickListenerBinding ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically, so setters called during this pass land in
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CatalogueVideo video = this.video;
        OnItemClickListenerBinding itemClickListener = this.itemClickListener;
        OnClickListenerImpl listenerImpl = null;
        long videoDirty = 0x5L & dirtyFlags;
        // A null video, or a pass where the video is not dirty, gives a null title. That null is
        // written only when videoDirty is set.
        String videoTitle = videoDirty != 0L && video != null ? video.getTitle() : null;
        long listenerDirty = dirtyFlags & 0x6L;
        // The adapter is created once and retargeted. A null item listener leaves listenerImpl
        // null, which clears the root's click handler below.
        if (listenerDirty != 0L && itemClickListener != null) {
            listenerImpl = this.onClickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.onClickListenerImpl = listenerImpl;
            }
            listenerImpl.listener = itemClickListener;
        }
        if (listenerDirty != 0L) {
            // The whole row is the click target.
            this.mboundView0.setOnClickListener(listenerImpl);
        }
        if (videoDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, videoTitle);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        public OnItemClickListenerBinding listener;
        @Override
        public void onClick(View arg0) {
            // The click is forwarded with the clicked root view as the argument.
            this.listener.onClick(arg0);
        }
    }
}
