/*
 * Binds the calendar episode item for a wider layout variant. Episode data fills the title, date
 * and time text, the included skeleton gets the entity and item position, and the item click
 * listener is attached to the clickable layout. Compared with the default binding it maps eight
 * slots and adds an indicator view whose visibility follows the airing flag, like the title.
 * Setters only record dirty bits and request a rebind; executeBindings reads and clears the bits
 * under the lock, updates the matching views and then runs the contained skeleton's pending
 * bindings.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LiCatalogueCalendarEpisodeBindingSw600dpImpl extends LiCatalogueCalendarEpisodeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Eight slots; the root at slot 0 includes the skeleton layout, whose binding goes into
        // slot 7, identified by that layout's resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"li_catalogue_calendar_episode_skeleton"}, new int[]{7}, new int[]{2131558546});
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final View indicatorView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clickableLayout;
        // bindings
        @Nullable
        public final com.belroro.databinding.LiCatalogueCalendarEpisodeSkeletonBinding skeletonBinding;
    // listeners
    public OnClickListenerImpl clickListener;
    // 0x1 episode, 0x2 item click listener, 0x4 position, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public LiCatalogueCalendarEpisodeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an eight-entry array: text views come from slots 2, 6 and 5, the
        // indicator from 3, the clickable layout from 4 and the skeleton from 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private LiCatalogueCalendarEpisodeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.skeletonBinding = (com.belroro.databinding.LiCatalogueCalendarEpisodeSkeletonBinding) bindings[7];
        // Makes the skeleton a contained binding so its rebinds go through this parent; skipped
        // when slot 7 is empty.
        if (this.skeletonBinding != null) {
            setContainedBinding(this.skeletonBinding);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.indicatorView = (android.view.View) bindings[3];
        this.indicatorView.setTag(null);
        this.clickableLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.clickableLayout.setTag(null);
        // Stores this binding on the root view under a fixed tag key for later retrieval from the
        // view.
        root.setTag(2131362126, this);
        // A full rebind is queued at construction, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; setters called meanwhile mark new bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.entity.CalendarEpisodeEntity episodeEntity = mEpisode;
        java.lang.String episodeTitle = null;
        java.lang.String episodeTempTime = null;
        int index = 0;
        int season = 0;
        boolean isAiring = false;
        boolean isDefault = false;
        boolean seasonAndNumberFits = false;
        boolean episodeDateNotNull = false;
        java.lang.String episodeDate = null;
        OnClickListenerImpl clickListener1 = null;
        com.belroro.lists.OnItemClickListenerBinding itemClickListener = mItemClickListener;
        java.lang.Integer itemIndex = mPosition;

        // Mask 9 selects episode changes or a full rebind; a null episode leaves title and time
        // null, numbers 0 and both flags false.
        if ((dirtyFlags & 9) != 0) {
                if (episodeEntity != null) {
                    episodeTitle = episodeEntity.getTitle();
                    episodeTempTime = episodeEntity.getDate();
                    index = episodeEntity.getSeries();
                    // Only the shared EMPTY instance matches, because this compares references.
                    isDefault = (episodeEntity == com.belroro.entity.CalendarEpisodeEntity.Companion.getEMPTY());
                    season = episodeEntity.getSeason();
                    isAiring = episodeEntity.getAiring();
                    // Season 1, series 0 gives false, hiding the date text; season 1, series 3
                    // gives true.
                    seasonAndNumberFits = season > 0 && index > 0;
                }
            episodeDateNotNull = !isDefault;
            // Formatted as (series, season), so season 1, series 3 passes (3, 1); with a null
            // episode it passes (0, 0).
            episodeDate = dateText.getResources().getString(2131952705, Integer.valueOf(index), Integer.valueOf(season));
        }

        // Mask 10 selects listener changes or a full rebind; the cached OnClickListenerImpl is
        // reused and only its target is replaced.
        if ((dirtyFlags & 10) != 0) {
                if (itemClickListener != null) {
                    clickListener1 = clickListener;
                    if (clickListener1 == null) {
                        clickListener1 = clickListener = new OnClickListenerImpl();
                    }
                    // A null item click listener leaves clickListener1 null, which later clears
                    // the layout's click listener.
                    clickListener1.value = itemClickListener;
                }
        }
        if ((dirtyFlags & 9) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, episodeTitle);
            com.belroro.widget.binding.BindingAdapters.setVisible(this.titleText, isAiring);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, episodeDate);
            com.belroro.widget.binding.BindingAdapters.setVisible(this.dateText, seasonAndNumberFits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, episodeTempTime);
            // The skeleton gets the identical entity and decides from it whether its placeholder
            // shows.
            this.skeletonBinding.setEntity(episodeEntity);
            com.belroro.widget.binding.BindingAdapters.setVisible(this.containerLayout, episodeDateNotNull);
            // The indicator shares the title's visibility flag, so both follow the airing value
            // and both get false for a null episode.
            com.belroro.widget.binding.BindingAdapters.setVisible(this.indicatorView, isAiring);
        }
        // Mask 12 selects position changes or a full rebind.
        if ((dirtyFlags & 12) != 0) {
            this.skeletonBinding.setIndex(itemIndex);
        }
        if ((dirtyFlags & 10) != 0) {
            // Passes null when no item click listener is set, removing any earlier one.
            this.clickableLayout.setOnClickListener(clickListener1);
        }
        // Flushes the skeleton's pending entity and index changes within this same pass.
        executeBindingsOn(skeletonBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending skeleton also makes this binding report pending work.
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with the full-rebind bit and also invalidates the skeleton, so
            // both redraw everything.
            mDirtyFlags = 8;
        }
        skeletonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    public final void setEpisode(@Nullable com.belroro.entity.CalendarEpisodeEntity Episode) {
        // Store, mark the dirty bit under the lock, notify listeners, request a rebind; the same
        // order is used by the other two setters.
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
     * Forwards clicks to the current target, which executeBindings assigns before the listener is
     * attached.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public com.belroro.lists.OnItemClickListenerBinding value;
        @Override
        public final void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
}
