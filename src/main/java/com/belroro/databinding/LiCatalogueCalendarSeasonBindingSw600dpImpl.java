/*
 * Binds a CalendarSeasonEntity and an item click listener onto a season list item layout with 9
 * bound slots, and forwards the entity to an included skeleton binding. Setters set dirty bits and
 * request a rebind; executeBindings consumes the bits under the lock and rewrites only the groups
 * they mark. Unlike the 13-slot variant, this layout has no subtitle view, reads no isRoot flag,
 * registers no id-only views, and loads the header picture with 0.0f instead of a dimension. The
 * skeleton binding is invalidated, checked and executed together with this one.
 */
package com.belroro.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.entity.CalendarSeasonEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.widget.binding.BindingAdapters;

import kotlin.text.StringsKt;

public class LiCatalogueCalendarSeasonBindingSw600dpImpl extends LiCatalogueCalendarSeasonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The include table covers 9 slots, and the skeleton layout's binding sits at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] layouts = new String[]{"li_catalogue_calendar_season_skeleton"};
        int[] indexes = new int[]{8};
        int[] layoutIds = new int[]{2131558549};
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
    }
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

    public LiCatalogueCalendarSeasonBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // null is passed for the ids table because every mapped slot in this layout is a bound
        // view or the include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
    }
    private LiCatalogueCalendarSeasonBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second base-class view is null because this layout has no view for that slot; the
        // bind step below never touches it.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[7]
            , null
            , (TextView) bindings[6]
            );
        // The tag of each bound view is cleared after mapping, and the root is tagged with this
        // binding further down.
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.skeletonSeason = (LiCatalogueCalendarSeasonSkeletonBinding) bindings[8];
        if (this.skeletonSeason != null) {
            // the included skeleton layout is contained in this binding
            setContainedBinding(this.skeletonSeason);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView01 = (ConstraintLayout) bindings[1];
        this.mboundView01.setTag(null);
        this.mboundView03 = (AppCompatImageView) bindings[2];
        this.mboundView03.setTag(null);
        this.mboundView04 = (View) bindings[3];
        this.mboundView04.setTag(null);
        this.mboundView05 = (AppCompatImageView) bindings[4];
        this.mboundView05.setTag(null);
        this.mboundView06 = (TextView) bindings[5];
        this.mboundView06.setTag(null);
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 makes both the season mask 0x5 and the listener mask 0x6 match on
                // the next bind.
                __dirtyFlags = 0x4L;
        }
        // Invalidating the skeleton keeps it fully rebinding in step with this binding.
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
        // The nested skeleton's pending work counts as pending for this binding too.
        if (skeletonSeason.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes are ignored.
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
            // Taking the flags and zeroing them under the lock means a setter racing this bind
            // leaves its bit for the next pass.
            dirtyFlags = __dirtyFlags;
            __dirtyFlags = 0;
        }
        CalendarSeasonEntity season = mSeason;
        OnItemClickListenerBinding itemClickListener = mItemClickListener;
        // After setSeason alone the flags are 0x1: 0x1 & 0x5 is nonzero, so the season views
        // update, and 0x1 & 0x6 is zero, so the listeners are left alone.
        long seasonDirty = dirtyFlags & 0x5L;
        String titleString;
        boolean seasonIsSkeleton;
        Drawable buttonBg;
        boolean seasonIsRealEntry;
        boolean captionVisible;
        String seasonHeaderIcon;
        String seasonHeaderPic;
        String caption;

        if (seasonDirty != 0) {
            boolean hasHeaderIcon;
            boolean isRedButtonTheme;
            if (season != null) {
                // A non-blank logo means the header icon is used and the caption is hidden.
                hasHeaderIcon = !StringsKt.isBlank(season.getLogoImg());
                seasonHeaderIcon = season.getLogoImg();
                titleString = season.getSeasonTitle();
                caption = season.getTitle();
                isRedButtonTheme = season.isFavorite();
                seasonHeaderPic = season.getBackgroundImg();
                // An id of 0 marks a placeholder entry: the content container is hidden and the
                // skeleton shows.
                seasonIsSkeleton = season.getId() == 0;
            } else {
                seasonHeaderPic = null;
                isRedButtonTheme = false;
                caption = null;
                seasonIsSkeleton = false;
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
            Context context;
            int buttonBgId;
            // Both branches take the same context, and only the drawable id depends on the
            // favorite flag.
            if (isRedButtonTheme) {
                context = imageView.getContext();
                buttonBgId = 2131231222;
            } else {
                context = imageView.getContext();
                buttonBgId = 2131231223;
            }
            buttonBg = AppCompatResources.getDrawable(context, buttonBgId);
            seasonIsRealEntry = !seasonIsSkeleton;
        } else {
            seasonHeaderPic = null;
            buttonBg = null;
            seasonIsRealEntry = false;
            seasonIsSkeleton = false;
            captionVisible = false;
            caption = null;
            titleString = null;
            seasonHeaderIcon = null;
        }
        // 0x6 is the listener bit plus the full-rebind bit.
        long listenerDirty = dirtyFlags & 0x6L;
        OnClickListenerImpl listenerImpl;
        // When the listener is null, null is set as the click listener on both views, which clears
        // them.
        if (listenerDirty != 0 && itemClickListener != null) {
            listenerImpl = onClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                onClickListener = listenerImpl;
            }
            // The same wrapper is reused across rebinds, and only its target changes.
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
            // Only the title is written here; there is no subtitle text or visibility to set in
            // this layout.
            TextViewBindingAdapter.setText(titleView, titleString);
            // The skeleton gets the same entity and decides its own visibility from it.
            this.skeletonSeason.setCalendarSeasonEntity(season);
            BindingAdapters.setVisible(this.mboundView01, seasonIsRealEntry);
            AppCompatImageView headerPicView = mboundView03;
            // Unlike the 13-slot variant, the header picture is loaded with 0.0f and a placeholder
            // drawable, and seasonIsSkeleton is passed as its final flag.
            BindingAdapters.loadImage(headerPicView, seasonHeaderPic, 0.0f, AppCompatResources.getDrawable(headerPicView.getContext(), 2131230872), null, seasonIsSkeleton);
            BindingAdapters.loadImage(mboundView05, seasonHeaderIcon, 0.0f, null, null, false);
            TextViewBindingAdapter.setText(mboundView06, caption);
            BindingAdapters.setVisible(mboundView06, captionVisible);
        }

        // trigger nested bindings
        executeBindingsOn(skeletonSeason);

    }

    /**
     * Forwards each click to the OnItemClickListenerBinding stored in value, which executeBindings
     * assigns before attaching the adapter.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;
        @Override
        public final void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
