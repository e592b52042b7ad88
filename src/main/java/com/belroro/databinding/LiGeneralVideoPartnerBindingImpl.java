/*
 * Binds a video partner line to its row: the line's title and emptiness set the subtitle view's
 * text and visibility and are passed to an included skeleton binding, while the holder becomes the
 * title view's click target. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object's lock and updates only the
 * views whose inputs changed. The nested skeleton binding is invalidated, checked for pending work
 * and executed together with this binding.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.partner.GeneralVideoPartnerHolder;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralVideoPartnerBindingImpl extends LiGeneralVideoPartnerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray viewIds;
    @Nullable
    public final LiGeneralVideoCommonSkeletonBinding skeletonBinding;
    /**
     * Created on the first bind that has a holder, then reused; later binds only swap its holder.
     */
    public OnClickListenerImpl clickListener;
    // Bit 0: line changed, bit 1: holder changed, bit 2: full rebind.
    public long dirtyFlags;

    static {
        String[] layouts = new String[1];
        layouts[0] = "li_general_video_common_skeleton";
        // Registers the skeleton include at binding slot 3, nested inside the root view at slot 0.
        includedLayouts.setIncludes(0, layouts, new int[]{3}, new int[]{2131558539});
        viewIds = new SparseIntArray();
        // A view with an id but no binding expression still gets slot 4 so mapBindings can find
        // it.
        viewIds.put(R.id.subtitle_view, 4);
    }

    public LiGeneralVideoPartnerBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree once and fills a five-slot array using the include
        // and id tables above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIds));
    }

    private LiGeneralVideoPartnerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[1]);
        // invalidateAll() at the end of this constructor overwrites this value, leaving only the full-rebind
        // bit 4.
        this.dirtyFlags = -1;
        // Clearing the tags removes the binding markers the layout placed on these views.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.skeletonBinding = (LiGeneralVideoCommonSkeletonBinding) bindings[3];
        LiGeneralVideoCommonSkeletonBinding skeleton = this.skeletonBinding;
        if (skeleton != null) {
            // Registering the skeleton as a contained binding routes its rebind requests through
            // this binding.
            setContainedBinding(skeleton);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the view can be mapped back to it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean titleVisible;
        String title;
        OnClickListenerImpl listener;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter running at the same time
            // adds its bit to the next pass, so the bit is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeneralLines.Line line = this.line;
        GeneralVideoPartnerHolder generalVideoPartnerHolder = this.holder;
        String lineTitle = null;
        // Masks bits 1 and 4 (line changed or full rebind). After construction dirty is 4, and 4 &
        // 5 = 4, so the line is bound. After setLine alone dirty is 1, so 1 & 5 = 1 binds the line
        // while 1 & 6 = 0 skips the listener.
        long lineDirty = dirty & 5;
        boolean empty = false;
        if (lineDirty != 0) {
            if (line != null) {
                lineTitle = line.getTitle();
                empty = line.isEmpty();
            }
            // A null line leaves empty false, so the subtitle is shown with null text.
            titleVisible = !empty;
            title = lineTitle;
        } else {
            title = null;
            titleVisible = false;
        }
        // With a null holder the listener stays null, and the setOnClickListener call below then
        // clears the title's click handling.
        if ((dirty & 6) == 0 || generalVideoPartnerHolder == null) {
            listener = null;
        } else {
            OnClickListenerImpl cachedListener = this.clickListener;
            if (cachedListener == null) {
                cachedListener = new OnClickListenerImpl();
                this.clickListener = cachedListener;
            }
            // Retargeting the cached listener avoids allocating a new one on every bind.
            cachedListener.holder = generalVideoPartnerHolder;
            listener = cachedListener;
        }
        if ((dirty & 6) != 0) {
            this.titleView.setOnClickListener(listener);
        }
        if (lineDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
            BindingAdapters.setVisible(this.subtitleView, titleVisible);
            // Hands the line to the skeleton; the executeBindingsOn call below applies it in this
            // same pass.
            this.skeletonBinding.setLine(line);
        }
        executeBindingsOn(skeletonBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the skeleton counts as pending for the row as well.
        return this.skeletonBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Invalidating the skeleton too makes a full rebind refresh the included layout.
        this.skeletonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding onItemClickListenerBinding) {
        // The argument must be a GeneralVideoPartnerHolder or null; any other implementation
        // throws ClassCastException here.
        this.holder = (GeneralVideoPartnerHolder) onItemClickListenerBinding;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setLine(@Nullable GeneralLines.Line line) {
        this.line = line;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralVideoPartnerHolder holder;

        @Override
        public final void onClick(View view) {
            // executeBindings sets holder before it attaches this listener, and it attaches the
            // listener only when holder is non-null.
            this.holder.onClick(view);
        }
    }
}
