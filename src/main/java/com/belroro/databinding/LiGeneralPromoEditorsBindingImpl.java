/*
 * Turns the line and holder variables into the editors row views, doing the work lazily on a
 * binding pass. Each setter ORs its bit into mDirtyFlags and requests a rebind. executeBindings
 * reads and clears the flags under the lock, then updates only the views whose inputs were marked.
 * Line bit 1 drives the header text, header visibility and divider, holder bit 2 drives the title
 * click listener, and bit 4 forces both.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.editors.GeneralPromoEditorsHolder;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.PromoLineHeader;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralPromoEditorsBindingImpl extends LiGeneralPromoEditorsBinding {
    /**
     * Created on the first pass that has a holder and reused afterwards; later passes only swap
     * the holder it points to.
     */
    public OnClickListenerImpl mCallbackGeneralPromoEditorsHolderOnClickTitleView;
    // bit 1: line, bit 2: view holder, bit 4: full invalidation
    public long mDirtyFlags;

    /**
     * Maps the divider id to slot 4 of the bound-views array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 4);
    }

    /**
     * Takes views already located and does not call invalidateAll, so mDirtyFlags starts at zero
     * and nothing is pending until a setter or invalidateAll runs.
     */
    public LiGeneralPromoEditorsBindingImpl(DataBindingComponent bindingComponent, View view, TextView textView, RecyclerView recyclerView, PromoLineHeader promoLineHeader, View view2) {
        super(bindingComponent, view, textView, recyclerView, promoLineHeader, view2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        boolean headerVisible;
        boolean empty;
        String title;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OnClickListenerImpl onClickListenerImpl = null;
        GeneralLines.Line line = this.mLine;
        GeneralPromoEditorsHolder viewHolder = this.mViewHolder;
        // Mask 5 selects bit 1 or bit 4. After setLine alone the flags are 1: 1 & 5 = 1, so the
        // line views update, while 1 & 6 = 0 leaves the click listener untouched.
        long lineFlags = 5 & dirtyFlags;
        if (lineFlags != 0) {
            if (line != null) {
                title = line.getTitle();
                empty = line.isEmpty();
            } else {
                // A null line binds as non-empty with no title, so the header shows with null text
                // and the divider is hidden.
                empty = false;
                title = null;
            }
            headerVisible = !empty;
        } else {
            headerVisible = false;
            empty = false;
            title = null;
        }
        long holderFlags = dirtyFlags & 6;
        // With a null holder the listener stays null, so the title's click listener is cleared
        // rather than left pointing at an old holder.
        if (holderFlags != 0 && viewHolder != null) {
            OnClickListenerImpl listener = this.mCallbackGeneralPromoEditorsHolderOnClickTitleView;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                this.mCallbackGeneralPromoEditorsHolderOnClickTitleView = listener;
            }
            listener.value = viewHolder;
            onClickListenerImpl = listener;
        }
        if (holderFlags != 0) {
            this.titleView.setOnClickListener(onClickListenerImpl);
        }
        if (lineFlags != 0) {
            this.header.setHeaderText(title);
            BindingAdapters.setVisible(this.header, headerVisible);
            // Header and divider take opposite visibility: an empty line hides the header and
            // shows the divider.
            BindingAdapters.setVisible(this.divider, empty);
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
        return false;
    }

    @Override // com.belroro.databinding.LiGeneralPromoEditorsBinding
    public final void setLine(@Nullable GeneralLines.Line line) {
        // The field is set before the dirty bit, so the pass scheduled by requestRebind reads the
        // new line.
        this.mLine = line;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override // com.belroro.databinding.LiGeneralPromoEditorsBinding
    public final void setViewHolder(@Nullable OnItemClickListenerBinding viewHolder) {
        // Narrowing cast; a different OnItemClickListenerBinding implementation throws here.
        this.mViewHolder = (GeneralPromoEditorsHolder) viewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralPromoEditorsHolder value;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Forwards the click to the holder assigned during the last binding pass that had one.
            this.value.onClick(view);
        }
    }
}
