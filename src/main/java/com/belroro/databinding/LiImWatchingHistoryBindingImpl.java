/*
 * Binds one watching-history row and drives its included skeleton binding. Three setters record
 * the entity, holder and selection as dirty bits and request a rebind. executeBindings takes and
 * clears those bits, then updates only the view groups whose inputs changed: entity data and
 * visibilities, the click and long-click listeners, and checkbox visibility. Each pass also hands
 * the entity to the skeleton and flushes the skeleton's own bindings, and invalidateAll and
 * hasPendingBindings extend to the skeleton as well.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.entity.WatchingHistoryEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.watching.history.HistoryHolder;
import com.belroro.widget.binding.BindingAdapters;

public class LiImWatchingHistoryBindingImpl extends LiImWatchingHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Size 9 matches the slot count the constructor passes to ViewDataBinding.mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the FrameLayout, hosts the include, and the skeleton's binding lands in slot 8,
        // which the constructor reads back.
        includedLayouts.setIncludes(1, new String[]{"li_im_watching_history_skeleton"}, new int[]{8}, new int[]{2131558558});
    }

    // Dirty bits: 1 = entity, 2 = holder, 4 = selected, 8 = all bindings
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout itemLayout;
    @Nullable
    public final LiImWatchingHistorySkeletonBinding skeleton;
    public OnClickListenerImpl clickListener;
    public OnLongClickListenerImpl longClickListener;

    public LiImWatchingHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Reads the nine slots, including the skeleton binding built from the include description
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, null));
    }

    private LiImWatchingHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the checkbox, 3 titleText, 7 subtitleText and 6 dateText; slot 0 is the root,
        // and slots 2 and 4 are the content and item layouts.
        super(bindingComponent, root, (AppCompatCheckBox) bindings[5], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[6]);
        checkBox.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        dateText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        skeleton = (LiImWatchingHistorySkeletonBinding) bindings[8];
        if (skeleton != null) {
            // Link the included skeleton binding to this containing binding
            setContainedBinding(skeleton);
        }
        contentLayout = (ConstraintLayout) bindings[2];
        contentLayout.setTag(null);
        itemLayout = (ConstraintLayout) bindings[4];
        itemLayout.setTag(null);
        setRootTag(root);
        // Sets the all bit and also invalidates the skeleton, so the first pass fills every view
        // of both bindings.
        invalidateAll();
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // A holder that is not a HistoryHolder throws ClassCastException here, and null is kept as
        // is.
        this.holder = (HistoryHolder) holder;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setEntity(@Nullable WatchingHistoryEntity entity) {
        this.entity = entity;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long viewFlags;
        WatchingHistoryEntity entity;
        String date = null, title = null, subtitle = null;
        int subtitleLength = 0;
        boolean subtitleNonEmpty = false;
        boolean contentVisible = false;
        boolean titleVisible = false;
        boolean checked = false;
        boolean checkboxVisible = false;
        HistoryHolder holder;
        Boolean selectionMode;
        OnClickListenerImpl holderClick = null;
        OnLongClickListenerImpl holderLongClick = null;
        // Copies and zeroes the flags under the setters' lock, so a bit set during this pass
        // survives for the next one.
        synchronized (this) {
            viewFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        entity = this.entity;
        holder = this.holder;
        selectionMode = this.selected;

        // Mask 9 means entity or all. A null entity leaves every text null and isDefault false, so
        // the content layout stays visible and the checkbox ends up unchecked.
        if ((viewFlags & 9L) != 0) {
            boolean isDefault = false;
            if (entity != null) {
                date = entity.getDateText();
                title = entity.getTitle();
                subtitle = entity.getSeasonSeriesText();
                isDefault = entity.isDefault();
                // The value computed here drives dateText visibility, shown only for a root entry.
                titleVisible = entity.isRoot();
                checked = entity.getSelected();
            }
            // The subtitle is shown only when it has at least one character; a null or empty
            // subtitle gives length 0 and is hidden.
            if (subtitle != null) {
                subtitleLength = subtitle.length();
            }
            contentVisible = !isDefault;
            subtitleNonEmpty = subtitleLength > 0;
        }
        // Mask 10 means holder or all. With a null holder both listeners stay null, and the item
        // layout loses its click and long-click handlers below.
        if ((viewFlags & 10L) != 0 && holder != null) {
            holderClick = clickListener;
            if (holderClick == null) {
                holderClick = new OnClickListenerImpl();
                clickListener = holderClick;
            }
            holderClick.holder = holder;
            holderLongClick = longClickListener;
            if (holderLongClick == null) {
                holderLongClick = new OnLongClickListenerImpl();
                longClickListener = holderLongClick;
            }
            holderLongClick.holder = holder;
        }
        // Mask 12 means selected or all. safeUnbox turns a null selected into false, which hides
        // the checkbox.
        if ((viewFlags & 12L) != 0) {
            checkboxVisible = ViewDataBinding.safeUnbox(selectionMode);
        }
        if ((viewFlags & 9L) != 0) {
            CompoundButton checkbox = this.checkBox;
            // Compares first so that an unchanged state leaves the checkbox untouched.
            if (checkbox.isChecked() != checked) {
                checkbox.setChecked(checked);
            }
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            BindingAdapters.setVisible(this.subtitleText, subtitleNonEmpty);
            TextViewBindingAdapter.setText(this.dateText, date);
            BindingAdapters.setVisible(this.dateText, titleVisible);
            // Pushes the same entity into the skeleton so the placeholder binds alongside the row.
            this.skeleton.setEntity(entity);
            BindingAdapters.setVisible(this.contentLayout, contentVisible);
        }
        if ((viewFlags & 12L) != 0) {
            BindingAdapters.setVisible(this.checkBox, checkboxVisible);
        }
        if ((viewFlags & 10L) != 0) {
            this.itemLayout.setOnClickListener(holderClick);
            this.itemLayout.setOnLongClickListener(holderLongClick);
        }
        // Runs after setEntity so the skeleton binds the new entity in this same pass instead of
        // waiting for a later frame.
        executeBindingsOn(skeleton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The row reports pending work whenever skeleton.hasPendingBindings() is true, even with no dirty bits of
        // its own.
        if (this.skeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Drops entity, holder and selected bits in favour of the all bit, and the skeleton
            // gets invalidateAll() too.
            dirtyFlags = (long) 8;
        }
        this.skeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object observable, int itemType) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    /**
     * Created once and reused, like the long-click listener; each rebind only swaps in the current
     * holder.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public HistoryHolder holder;

        @Override
        public final void onClick(View v) {
            holder.onClick(v);
        }
    }

    public static class OnLongClickListenerImpl implements View.OnLongClickListener {
        public HistoryHolder holder;

        @Override
        public final boolean onLongClick(View v) {
            holder.onLongClick(v);
            // Reports the long press as handled whatever the holder does, which on Android keeps a
            // click from firing after it.
            return true;
        }
    }
}
