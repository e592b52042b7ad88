/*
 * Binds a filter list row: a title text, a selected flag that picks between two text colors, and a
 * click listener on the root layout. Each setter stores its value, raises its own bit in
 * dirtyFlags under the object lock, notifies observers of that property and schedules a rebind.
 * executeBindings() then takes and clears the bits in one step and updates only the views whose
 * bits were raised. The constructor's invalidateAll() raises a separate bit that every mask
 * includes, so the first pass sets all three views.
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

import com.belroro.lists.OnItemClickListenerBinding;

public class LiCatalogueFilterBindingImpl extends LiCatalogueFilterBinding  {

    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces it with 8, so the first
     * executeBindings() rebinds every view.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Reused across rebinds: it is created on the first pass that has a listener, then only
     * retargeted.
     */
    @Nullable
    public OnClickListenerImpl clickListener;

    public LiCatalogueFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The layout's views are mapped once and handed to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    /**
     * bindings[0] is the root layout and bindings[1] the title text view, which the superclass
     * receives as titleView.
     */
    private LiCatalogueFilterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                (TextView) bindings[1]);

        // The mapped views' tags are cleared once the views have been located.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under a keyed tag so it can be looked up from the
        // view.
        view.setTag(2131362126, this);
        this.invalidateAll();
    }

    @Override
    public final void setListener(@Nullable OnItemClickListenerBinding listener) {

        // The field is written before its bit is raised, so the executeBindings() that consumes the bit sees the
        // new listener.
        this.listener = listener;
        synchronized(this) {
            // Bit 2 marks the listener; executeBindings() tests it through mask 10, which is the
            // listener bit or the full-rebind bit 8.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // Bit 1 marks the selected flag, read through mask 9.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // Bit 4 marks the title, read through mask 12.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(29);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setter that runs during this pass raises a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean selected = this.selected;
        OnItemClickListenerBinding _listener = this.listener;
        String title = this.title;
        // Example: after only setTitle the bits are 4, so 4 & 9 = 0 and the color is left alone;
        // after invalidateAll they are 8, and 8 & 9 = 8 rebinds it.
        long dirtyFlagsSelected = dirtyFlags & 9L;
        int androidColorColorAccentLidarkRo0350Selected = 0;
        if (dirtyFlagsSelected != 0L) {
            // A null selected unboxes to false, so the second of the two colors is used.
            boolean selectedValue = safeUnbox(selected);
            if (dirtyFlagsSelected != 0L) {
                dirtyFlags |= selectedValue ? 32L : 16L;
            }

            // The color is read from one of two color resources through the title view's context.
            if (selectedValue) {
                androidColorColorAccentLidarkRo0350Selected = getColorFromResource(this.titleView, 2131100270);
            } else {
                androidColorColorAccentLidarkRo0350Selected = getColorFromResource(this.titleView, 2131100555);
            }
        }

        OnClickListenerImpl listenerListener = null;
        long dirtyFlagsListener = dirtyFlags & 10L;

        if (dirtyFlagsListener != 0L ) {
            // With a null listener the local stays null, so the root's click listener is cleared
            // below rather than left pointing at the previous one.
            if (_listener != null) {
                listenerListener = this.clickListener;
                if (listenerListener == null) {
                    listenerListener = new OnClickListenerImpl();
                    this.clickListener = listenerListener;
                }

                // The shared wrapper is retargeted, so a click reaches the most recently bound
                // listener.
                listenerListener.listener = _listener;
            }
        }

        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if ((dirtyFlags & 9L) != 0L) {
            this.titleView.setTextColor(androidColorColorAccentLidarkRo0350Selected);
        }

        if (dirtyFlagsListener != 0L) {
            this.rootLayout.setOnClickListener(listenerListener);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a setter or from invalidateAll() is still unconsumed.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so a field change never forces a rebind.
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding listener;

        public OnClickListenerImpl() {
        }

        @Override
        public final void onClick(View view) {
            // Forwards the click; the wrapper is attached to a view only after listener has been
            // set.
            this.listener.onClick(view);
        }
    }
}
