/*
 * Binds one calendar episode list item. The episode entity fills the title, date and time text, an
 * included skeleton layout gets the same entity plus the item position, and an item click listener
 * is wrapped onto the clickable layout. Each setter records a dirty bit, notifies listeners and
 * requests a rebind; executeBindings later reads and clears those bits under the object lock and
 * updates only the views tied to set bits. The skeleton is held as a contained binding, so
 * invalidation, pending checks and execution are forwarded to it after this binding's own work.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LiCatalogueCalendarEpisodeBindingImpl extends LiCatalogueCalendarEpisodeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Declares seven binding slots and records that the view at slot 0 includes the skeleton
        // layout, whose binding goes into slot 6; the last integer is that included layout's
        // resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"li_catalogue_calendar_episode_skeleton"}, new int[]{6}, new int[]{2131558546});
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clickableLayout;
        // bindings
        @Nullable
        public final com.belroro.databinding.LiCatalogueCalendarEpisodeSkeletonBinding skeletonBinding;
    // listeners
    public OnClickListenerImpl clickListener;
    // 0x1 episode, 0x2 item click listener, 0x4 position, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public LiCatalogueCalendarEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a seven-entry array indexed by
        // those slots; the private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private LiCatalogueCalendarEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.skeletonBinding = (com.belroro.databinding.LiCatalogueCalendarEpisodeSkeletonBinding) bindings[6];
        // Registering the skeleton as a contained binding routes its rebind requests through this
        // parent; the null check covers a layout where slot 6 was not filled.
        if (this.skeletonBinding != null) {
            setContainedBinding(this.skeletonBinding);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.clickableLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.clickableLayout.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so it can be retrieved from
        // that view later.
        root.setTag(2131362126, this);
        // Starts from a full rebind so every view is set on the first executeBindings, even before
        // any setter has been called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String episodeTitle = null;
        com.belroro.entity.CalendarEpisodeEntity episodeEntity = mEpisode;
        boolean isAiring = false;
        java.lang.String episodeTempTime = null;
        boolean isDefault = false;
        int index = 0;
        int season = 0;
        boolean seasonAndNumberFits = false;
        boolean episodeDateNotNull = false;
        java.lang.String episodeDate = null;
        OnClickListenerImpl clickListener1 = null;
        com.belroro.lists.OnItemClickListenerBinding itemClickListener = mItemClickListener;
        java.lang.Integer itemIndex = mPosition;

        // Mask 9 is episode (0x1) or full rebind (0x8). With a null episode every value keeps its
        // default: null title and time, series and season 0, not airing and not the EMPTY entity.
        if ((dirtyFlags & 9) != 0) {
                if (episodeEntity != null) {
                    episodeTitle = episodeEntity.getTitle();
                    episodeTempTime = episodeEntity.getDate();
                    index = episodeEntity.getSeries();
                    // Identity comparison, so only the shared EMPTY instance counts, not an equal
                    // copy.
                    isDefault = (episodeEntity == com.belroro.entity.CalendarEpisodeEntity.Companion.getEMPTY());
                    season = episodeEntity.getSeason();
                    isAiring = episodeEntity.getAiring();
                    // For season 2, series 5 this is true; if either number is 0 or negative, the
                    // date text gets a false visibility flag.
                    seasonAndNumberFits = season > 0 && index > 0;
                }
            episodeDateNotNull = !isDefault;
            // The string resource is formatted with the series number first and the season second,
            // e.g. (5, 2); it is built even for a null episode, then with (0, 0).
            episodeDate = dateText.getResources().getString(2131952705, Integer.valueOf(index), Integer.valueOf(season));
        }

        // Mask 10 is listener (0x2) or full rebind. One OnClickListenerImpl is created lazily and
        // kept, with only its target swapped, so later rebinds allocate no new listener.
        if ((dirtyFlags & 10) != 0) {
                if (itemClickListener != null) {
                    clickListener1 = clickListener;
                    if (clickListener1 == null) {
                        clickListener1 = clickListener = new OnClickListenerImpl();
                    }
                    // If the item click listener is null, clickListener1 stays null and the
                    // clickable layout's click listener is cleared below.
                    clickListener1.value = itemClickListener;
                }
        }
        if ((dirtyFlags & 9) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, episodeTitle);
            com.belroro.widget.binding.BindingAdapters.setVisible(this.titleText, isAiring);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, episodeDate);
            com.belroro.widget.binding.BindingAdapters.setVisible(this.dateText, seasonAndNumberFits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, episodeTempTime);
            // The skeleton receives the same entity, including null or EMPTY, and derives its own
            // visibility from it.
            this.skeletonBinding.setEntity(episodeEntity);
            // The container's visibility flag is true for any entity except EMPTY, so a null
            // episode still gives true.
            com.belroro.widget.binding.BindingAdapters.setVisible(this.containerLayout, episodeDateNotNull);
        }
        // Mask 12 is position (0x4) or full rebind.
        if ((dirtyFlags & 12) != 0) {
            this.skeletonBinding.setIndex(itemIndex);
        }
        if ((dirtyFlags & 10) != 0) {
            this.clickableLayout.setOnClickListener(clickListener1);
        }
        // Runs the skeleton's pending bindings now, so the entity and index just set on it reach
        // its views in this same pass.
        executeBindingsOn(skeletonBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the contained skeleton also counts as pending for this binding.
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags, since 0x8 alone already selects every block in
            // executeBindings; the skeleton is invalidated too so both redraw fully.
            mDirtyFlags = 8;
        }
        skeletonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void setEpisode(@Nullable com.belroro.entity.CalendarEpisodeEntity Episode) {
        // Each setter keeps the same order: store the value, set its dirty bit under the lock,
        // notify property listeners, then request a rebind; views change only when executeBindings
        // runs.
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
    @Override
    public final void setItemClickListener(@Nullable com.belroro.lists.OnItemClickListenerBinding ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public final void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Listener holder whose target can be replaced between binds; onClick forwards the clicked
     * view to the current target, which executeBindings sets before attaching this listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public com.belroro.lists.OnItemClickListenerBinding value;
        @Override
        public final void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
}
