/*
 * Binds a GeneralLines.Line and a trailers holder onto a row: the line's title fills titleView and
 * is hidden when the line is empty, and clickableView forwards clicks to the holder. Setters set
 * bit 0x1 for the line and 0x2 for the holder and request a rebind. executeBindings clears the
 * bits under the lock and runs the line work when 0x1 or 0x4 is set and the listener work when 0x2
 * or 0x4 is set. composeView is not touched here.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.trailers.GeneralTrailersHolder;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralTrailersBindingImpl extends LiGeneralTrailersBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        // Maps the titleView id to slot 3 in a static table built once per class load.
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.titleView, 3);
    }

    public OnClickListenerImpl clickListener;
    /**
     * Starts at 0, and the constructor does not call invalidateAll, so no pass is pending until a
     * setter or invalidateAll sets a bit.
     */
    public long dirtyFlags;
    
    public LiGeneralTrailersBindingImpl(DataBindingComponent bindingComponent, View root, TextView clickableView, ComposeView composeView, TextView titleView) {
        // Receives the already-resolved views directly instead of mapping them from an array.
        super(bindingComponent, root, clickableView, composeView, titleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit.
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
    public final void setLine(@Nullable GeneralLines.Line Line) {
        this.mLine = Line;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding Holder) {
        // The cast throws ClassCastException for any holder that is not a GeneralTrailersHolder.
        this.mHolder = (GeneralTrailersHolder) Holder;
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
            // The snapshot-and-reset under the lock lets setters called during binding schedule
            // the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeneralLines.Line line = mLine;
        GeneralTrailersHolder holder = mHolder;
        OnClickListenerImpl holderOnClickAndroidViewViewOnClickListenerImpl = null;
        String lineTitle = null;
        boolean lineEmptySlice = false;
        boolean lineEmpty = false;

        // With a null line, the title stays null and lineEmpty stays false, so the title view is
        // shown but left empty.
        if ((dirtyFlags & 0x5L) != 0) {



                if (line != null) {
                    // read line.title
                    lineTitle = line.getTitle();
                    // read line.empty
                    lineEmpty = line.isEmpty();
                }


                // read !line.empty
                lineEmptySlice = !lineEmpty;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {



                // A null holder yields a null listener, which clears clicks on clickableView.
                if (holder != null) {
                    // read holder::onClick
                    if (clickListener == null) {
                        clickListener = new OnClickListenerImpl();
                    }
                    holderOnClickAndroidViewViewOnClickListenerImpl = clickListener;
                    holderOnClickAndroidViewViewOnClickListenerImpl.value = holder;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                this.clickableView.setOnClickListener(holderOnClickAndroidViewViewOnClickListenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Text and visibility are set together: an empty line gets its title text but a
                // hidden view.
                TextViewBindingAdapter.setText(this.titleView, lineTitle);
                BindingAdapters.setVisible(this.titleView, lineEmptySlice);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public GeneralTrailersHolder value;
        @Override
        public final void onClick(View view) {
            // Calls the holder stored by the latest bind pass.
            this.value.onClick(view);
        }
    }
}
