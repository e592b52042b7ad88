/*
 * Binds a CalendarSeasonEntity and an item click listener onto a season list item, and hands the
 * same entity to an included skeleton binding. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock, derives
 * the texts, drawables and visibilities from the entity, and writes to the views only the groups
 * whose bits were set. The skeleton binding is invalidated, checked for pending work and executed
 * together with this one, so the two stay in step. One reused OnClickListenerImpl is attached to
 * two views.
 */
package com.belroro.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.entity.CalendarSeasonEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

import kotlin.text.StringsKt;

public class LiCatalogueCalendarSeasonBindingImpl extends LiCatalogueCalendarSeasonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for 13 bound slots; entry 0, the root, includes the skeleton
        // layout, and its binding is placed at index 9 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        String[] layouts = new String[]{"li_catalogue_calendar_season_skeleton"};
        int[] indexes = new int[]{9};
        int[] layoutIds = new int[]{2131558549};
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);

        // Views that have ids but no expressions; mapBindings puts them at indexes 10 to 12, which
        // the constructor reads as the card view and the two guidelines.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362627, 10);
        sViewsWithIds.put(2131362535, 11);
        sViewsWithIds.put(2131362536, 12);
    }
    /**
     * Created lazily in executeBindings and kept across rebinds; later binds only swap its value.
     */
    public OnClickListenerImpl onClickListener;

    // Bit 0: season, bit 1: item click listener, bit 2: full rebind
    public long __dirtyFlags = -1L;
    @Nullable
    public final LiCatalogueCalendarSeasonSkeletonBinding skeletonSeason;
    @NonNull
    public final ConstraintLayout mboundView01;
    @NonNull
    public final AppCompatImageView mboundView03;
    @NonNull
    public final View mboundView04;
    @NonNull
    public final AppCompatImageView mboundView05;
    @NonNull
    public final TextView mboundView06;

    public LiCatalogueCalendarSeasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns a 13-slot array whose indexes the
        // private constructor relies on; the included skeleton comes back as a binding object, not
        // as a view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LiCatalogueCalendarSeasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 2 and 7 go to the base class constructor; the other slots are kept in this
        // class's fields or only cast.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        Guideline guidelineFirst = (Guideline) bindings[11];
        Guideline guidelineSecond = (Guideline) bindings[12];
        MaterialCardView cardView = (MaterialCardView) bindings[10];
        // Each bound view's tag is cleared once mapping is done.
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.skeletonSeason = (LiCatalogueCalendarSeasonSkeletonBinding) bindings[9];
        if (this.skeletonSeason != null) {
            // the included skeleton layout is contained in this binding
            setContainedBinding(this.skeletonSeason);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView01 = (ConstraintLayout) bindings[1];
        this.mboundView01.setTag(null);
        this.mboundView03 = (AppCompatImageView) bindings[3];
        this.mboundView03.setTag(null);
        this.mboundView04 = (View) bindings[4];
        this.mboundView04.setTag(null);
        this.mboundView05 = (AppCompatImageView) bindings[5];
        this.mboundView05.setTag(null);
        this.mboundView06 = (TextView) bindings[6];
        this.mboundView06.setTag(null);
        // Tagging the root with this binding lets the library find the binding again from the
        // view.
        root.setTag(2131362126, this);
        // The first bind is scheduled here, so every view is written once even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 matches both the season mask 0x5 and the
                // listener mask 0x6 in executeBindings, so the next bind rewrites every view.
                __dirtyFlags = 0x4L;
        }
        // The nested skeleton is invalidated as well, so it also fully rebinds on the next pass.
        skeletonSeason.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (__dirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending when either this binding or the included skeleton still has dirty bits.
        if (skeletonSeason.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            __dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public final void setSeason(@Nullable CalendarSeasonEntity Season) {
        this.mSeason = Season;
        synchronized(this) {
            __dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the same lock the setters use. A setter that
            // runs during the bind therefore sets a fresh bit for the next pass, and its change is
            // not lost.
            dirtyFlags = __dirtyFlags;
            __dirtyFlags = 0;
        }
        CalendarSeasonEntity season = mSeason;
        OnItemClickListenerBinding itemClickListener = mItemClickListener;
        // 0x5 is the season bit plus the full-rebind bit. For example, after only setSeason the
        // flags are 0x1: 0x1 & 0x5 is nonzero, so the season views are rewritten, while 0x1 & 0x6
        // is zero, so the click listeners stay as they are.
        long seasonDirty = dirtyFlags & 0x5L;
        String titleString;
        String seasonHeaderPic;
        String caption;
        String subtitle;
        boolean seasonIsSkeleton;
        boolean captionVisible;
        Drawable buttonBg;
        boolean seasonIsRealEntry;
        boolean contactSignUpVisible;
        String seasonHeaderIcon;

        if (seasonDirty != 0) {
            boolean isRedButtonTheme;
            boolean hasHeaderIcon;
            if (season != null) {
                // A non-blank logo string counts as having a header icon, and the caption is
                // hidden in that case through captionVisible.
                hasHeaderIcon = !StringsKt.isBlank(season.getLogoImg());
                seasonHeaderIcon = season.getLogoImg();
                titleString = season.getSeasonTitle();
                subtitle = season.getDate();
                caption = season.getTitle();
                isRedButtonTheme = season.isFavorite();
                seasonHeaderPic = season.getBackgroundImg();
                // An id of 0 marks a placeholder entry. It hides the content container, and the
                // skeleton binding shows itself for that same entity.
                seasonIsSkeleton = season.getId() == 0;
                contactSignUpVisible = season.isRoot();
            } else {
                seasonIsSkeleton = false;
                seasonHeaderPic = null;
                isRedButtonTheme = false;
                subtitle = null;
                contactSignUpVisible = false;
                caption = null;
                seasonHeaderIcon = null;
                titleString = null;
                hasHeaderIcon = false;
            }


                if((dirtyFlags & 0x5L) != 0) {
                    if(isRedButtonTheme) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

            captionVisible = !hasHeaderIcon;
            // The favorite flag picks one of two drawables for imageView.
            buttonBg = AppCompatResources.getDrawable(imageView.getContext(), isRedButtonTheme ? 2131231222 : 2131231223);
            seasonIsRealEntry = !seasonIsSkeleton;
        } else {
            buttonBg = null;
            seasonIsRealEntry = false;
            seasonIsSkeleton = false;
            seasonHeaderPic = null;
            captionVisible = false;
            contactSignUpVisible = false;
            subtitle = null;
            caption = null;
            titleString = null;
            seasonHeaderIcon = null;
        }
        // 0x6 is the listener bit plus the full-rebind bit.
        long listenerDirty = dirtyFlags & 0x6L;
        OnClickListenerImpl listenerImpl;
        // When the listener is null, listenerImpl stays null, and setting that on both views
        // removes their click handling.
        if (listenerDirty != 0 && itemClickListener != null) {
            listenerImpl = onClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                onClickListener = listenerImpl;
            }
            // The one wrapper object is reused, and only its target is replaced, so a rebind does
            // not allocate a new listener.
            listenerImpl.value = itemClickListener;
        } else {
            listenerImpl = null;
        }
        if (listenerDirty != 0) {
            this.imageView.setOnClickListener(listenerImpl);
            this.mboundView04.setOnClickListener(listenerImpl);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setImageDrawable(buttonBg);
            TextViewBindingAdapter.setText(subtitleView, subtitle);
            // The subtitle's visibility follows isRoot, not whether a date string is present.
            BindingAdapters.setVisible(subtitleView, contactSignUpVisible);
            TextViewBindingAdapter.setText(titleView, titleString);
            // The skeleton receives the same entity and decides its own visibility from the id.
            this.skeletonSeason.setCalendarSeasonEntity(season);
            BindingAdapters.setVisible(this.mboundView01, seasonIsRealEntry);
            AppCompatImageView headerPicView = mboundView03;
            // The header picture gets a dimension resource as its float argument, a placeholder
            // drawable, and seasonIsSkeleton as its final flag.
            BindingAdapters.loadImage(headerPicView, seasonHeaderPic, headerPicView.getResources().getDimension(2131165340),
                    AppCompatResources.getDrawable(mboundView03.getContext(), 2131230872), null, seasonIsSkeleton);
            BindingAdapters.loadImage(mboundView05, seasonHeaderIcon, 0.0f, null, null, false);
            TextViewBindingAdapter.setText(mboundView06, caption);
            BindingAdapters.setVisible(mboundView06, captionVisible);
        }

        // trigger nested bindings
        executeBindingsOn(skeletonSeason);

    }

    /**
     * Adapts View.OnClickListener to OnItemClickListenerBinding by forwarding the clicked view to
     * value, which executeBindings sets before attaching the adapter.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;
        @Override
        public final void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
