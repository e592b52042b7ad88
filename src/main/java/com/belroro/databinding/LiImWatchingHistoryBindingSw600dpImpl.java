/*
 * Binds one watching-history list row to a WatchingHistoryEntity, a HistoryHolder and a selection
 * flag. Each setter stores its value, ORs one dirty bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of the bits, clears them under the object lock and
 * updates only the views whose inputs changed. An included skeleton binding is given the same
 * entity, is invalidated together with this binding and is executed at the end of each pass, so
 * its pending work counts as this binding's. The click and long-click listener objects are created
 * once and reused, and each forwards to the most recently bound holder.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.entity.WatchingHistoryEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.watching.history.HistoryHolder;
import com.belroro.widget.binding.BindingAdapters;

public class LiImWatchingHistoryBindingSw600dpImpl extends LiImWatchingHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] layouts = {"li_im_watching_history_skeleton"};
        // Registers one included layout under parent slot 1, so mapBindings stores its binding in
        // slot 9. The numeric layout id is passed unchanged.
        sIncludes.setIncludes(1, layouts, new int[]{9}, new int[]{2131558558});
        sViewsWithIds = new SparseIntArray();
        // Maps a view id that has no binding expressions to slot 10, so that mapBindings still
        // returns that view.
        sViewsWithIds.put(2131362552, 10);
    }

    /**
     * Created lazily in executeBindings and kept for reuse. Only its historyHolders field is
     * replaced when the holder changes.
     */
    public OnClickListenerImpl clickListener;

    public OnLongClickListenerImpl longClickListener;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x8
     * before the first bind.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final LiImWatchingHistorySkeletonBinding skeletonBinding;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout content;

    public LiImWatchingHistoryBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an 11-element array using sIncludes and
        // sViewsWithIds. The fixed indices used below depend on that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LiImWatchingHistoryBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 3, 8 and 7 become checkBox, dateText, subtitleText and titleText in the base
        // class.
        super(bindingComponent, root, (AppCompatCheckBox) bindings[6], (TextView) bindings[3], (TextView) bindings[8],
                (TextView) bindings[7]);
        // The guideline has no binding, its view is only type-checked
        Guideline guideline = (Guideline) bindings[10];
        // Clears the binding tags that the layout put on the views, now that the views are
        // resolved.
        checkBox.setTag(null);
        dateText.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        this.skeletonBinding = (LiImWatchingHistorySkeletonBinding) bindings[9];
        // The included binding in slot 9 is registered as a child only when it exists.
        if (this.skeletonBinding != null) {
            setContainedBinding(this.skeletonBinding);
        }
        this.infoLayout = (ConstraintLayout) bindings[2];
        this.infoLayout.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.content = (ConstraintLayout) bindings[5];
        this.content.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, not only the
        // ones a setter touched.
        invalidateAll();
    }

    @Override
    public final void setEntity(@Nullable WatchingHistoryEntity entity) {
        mEntity = entity;
        synchronized (this) {
            // Bit 0x1 makes only the entity-driven views and the skeleton's entity refresh on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // The cast means any OnItemClickListenerBinding that is not a HistoryHolder fails here
        // with ClassCastException.
        this.mHolder = (HistoryHolder) holder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 is part of every mask in executeBindings and so
            // already covers every view group.
            mDirtyFlags = 0x8L;
        }
        // Propagates the full invalidation so that the skeleton also redraws on the next pass.
        skeletonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the skeleton counts as pending here, even when this binding's own bits
        // are zero.
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field change callbacks never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the bits inside the lock means a setter that runs during this
            // pass sets fresh bits for the next pass and is not lost.
            mDirtyFlags = 0L;
        }

        // Dirty bits: 1 entity, 2 holder, 4 selected, 8 everything
        final WatchingHistoryEntity entity = mEntity;
        final HistoryHolder holder = (HistoryHolder) this.mHolder;
        final Boolean selected = this.mSelected;
        // The entity group refreshes on bit 0x1 or 0x8. For example, after only setSelected the
        // flags are 0x4, and 0x4 & 0x9 is 0, so the texts and entity visibility are left
        // untouched.
        long entityDirty = 0x9L & dirtyFlags;
        String entityDateText;
        String entityTitle;
        String entitySeasonSeriesText;
        boolean entityIsRoot;
        boolean entityIsSelected;
        boolean entityIsDefaultNot;
        boolean entitySeasonSeriesTextNotEmpty;
        if (entityDirty != 0L) {
            boolean entityIsDefault;
            if (entity != null) {
                entityDateText = entity.getDateText();
                entityTitle = entity.getTitle();
                entitySeasonSeriesText = entity.getSeasonSeriesText();
                entityIsDefault = entity.isDefault();
                entityIsRoot = entity.isRoot();
                entityIsSelected = entity.getSelected();
            } else {
                entityIsSelected = false;
                entityDateText = null;
                entityTitle = null;
                entitySeasonSeriesText = null;
                entityIsDefault = false;
                entityIsRoot = false;
            }
            // A null subtitle counts as length 0, so the subtitle is shown only for non-empty
            // text.
            int entitySeasonSeriesTextLength = entitySeasonSeriesText != null ? entitySeasonSeriesText.length() : 0;
            entityIsDefaultNot = !entityIsDefault;
            entitySeasonSeriesTextNotEmpty = entitySeasonSeriesTextLength > 0;
        } else {
            entityIsSelected = false;
            entitySeasonSeriesTextNotEmpty = false;
            entityDateText = null;
            entityTitle = null;
            entitySeasonSeriesText = null;
            entityIsDefaultNot = false;
            entityIsRoot = false;
        }

        long holderDirty = dirtyFlags & 0xaL;
        OnClickListenerImpl onClickListener;
        OnLongClickListenerImpl onLongClickListener;
        // Listeners are built only when the holder group is dirty and the holder is non-null. A
        // dirty null holder leaves both listeners null, which detaches them from content below.
        if (holderDirty != 0L && holder != null) {
            onClickListener = clickListener;
            if (onClickListener == null) {
                onClickListener = new OnClickListenerImpl();
                clickListener = onClickListener;
            }
            onClickListener.historyHolders = holder;
            onLongClickListener = longClickListener;
            if (onLongClickListener == null) {
                onLongClickListener = new OnLongClickListenerImpl();
                longClickListener = onLongClickListener;
            }
            onLongClickListener.historyHolders = holder;
        } else {
            onClickListener = null;
            onLongClickListener = null;
        }

        long selectedDirty = dirtyFlags & 0xcL;
        // A null selected value unboxes to false, which hides the checkbox.
        boolean safeUnboxSelected = selectedDirty != 0L ? ViewDataBinding.safeUnbox(selected) : false;

        if (entityDirty != 0L) {
            CompoundButton checkBox = this.checkBox;
            // Writes the checked state only when it differs from what the view already shows.
            if (checkBox.isChecked() != entityIsSelected) {
                checkBox.setChecked(entityIsSelected);
            }
            TextViewBindingAdapter.setText(dateText, entityDateText);
            BindingAdapters.setVisible(dateText, entityIsRoot);
            TextViewBindingAdapter.setText(subtitleText, entitySeasonSeriesText);
            BindingAdapters.setVisible(subtitleText, entitySeasonSeriesTextNotEmpty);
            TextViewBindingAdapter.setText(titleText, entityTitle);
            // Passes the entity to the skeleton, which sets its own dirty bit and is executed at
            // the end of this method.
            this.skeletonBinding.setEntity(entity);
            BindingAdapters.setVisible(infoLayout, entityIsDefaultNot);
            BindingAdapters.setVisible(divider, entityIsRoot);
        }

        if (selectedDirty != 0L) {
            BindingAdapters.setVisible(this.checkBox, safeUnboxSelected);
        }

        if (holderDirty != 0L) {
            content.setOnClickListener(onClickListener);
            content.setOnLongClickListener(onLongClickListener);
        }
        // Runs the skeleton's pending bindings in the same pass, after this binding's views are
        // updated.
        executeBindingsOn(skeletonBinding);
    }

    // Listener objects
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Replaced on every holder rebind. Clicks go to whichever holder was bound last.
         */
        public HistoryHolder historyHolders;

        @Override
        public final void onClick(View arg0) {
            historyHolders.onClick(arg0);
        }
    }

    public static class OnLongClickListenerImpl implements View.OnLongClickListener {
        public HistoryHolder historyHolders;

        @Override
        public final boolean onLongClick(View arg0) {
            historyHolders.onLongClick(arg0);
            // Returning true consumes the long press, so the same gesture does not also deliver a
            // click.
            return true;
        }
    }
}
