/*
 * Binds one download entry and its item holder to the views of a second download row layout, with
 * the same rules as the other row binding; slot 5 holds the size text, slot 6 the state image and
 * slot 7 the progress bar. setEntity and setHolder set bit 1 or 2 and request a rebind, and
 * invalidateAll sets bit 4. executeBindings clears the bits, computes display values from the
 * entity under mask 5 and attaches the holder's listeners under mask 6. The included skeleton
 * binding is invalidated, checked and executed together with this binding.
 */
package com.belroro.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.entity.DownloadEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.watching.download.DownloadRootItemsHolder;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.AgeMarkStyle;
import com.belroro.repositories.models.DownloadItem;
import com.belroro.repositories.models.DownloadState;
import com.belroro.widget.DownloadStateIconView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingConverters;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

/**
 * Maps the same 17 slots as the other row binding; only the view types of slots 5, 6 and 7 differ.
 */
public class LiDownloadItemBindingSw600dpImpl extends LiDownloadItemBinding {

    /**
     * The view in slot 1 contains the include named li_download_skeleton, whose binding is placed
     * in slot 15.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * One id-only view is mapped to slot 16 and read as a MaterialCardView in the constructor.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // 17 must equal the slot count given to mapBindings by the public constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        String[] sArr = {"li_download_skeleton"};
        INCLUDES.setIncludes(1, sArr, new int[]{15}, new int[]{2131558517});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131362506, 16);
    }

    // Dirty flag bits: 1 = entity, 2 = holder, 4 = invalidate all.
    public long mDirtyFlags;
    /**
     * Binding of the skeleton include from slot 15; every pass, pending check and invalidation is
     * passed on to it.
     */
    @Nullable
    public final LiDownloadSkeletonBinding mboundView1;
    /**
     * Slot 1, the skeleton container, visible exactly when the entity is loading.
     */
    @NonNull
    public final FrameLayout mboundView10;
    /**
     * Slot 2, the row content, with the reverse visibility of the skeleton container and the
     * holder's click listeners.
     */
    @NonNull
    public final ConstraintLayout mboundView11;
    /**
     * Slot 4, the age-mark image, hidden while loading.
     */
    @NonNull
    public final AppCompatImageView mboundView12;
    /**
     * Slot 5, the size text, shown only while in progress and not COMPLETED.
     */
    @NonNull
    public final TextView mboundView13;
    /**
     * Slot 6, the state image, shown for COMPLETED or in progress.
     */
    @NonNull
    public final AppCompatImageView mboundView14;
    /**
     * Slot 7, the progress bar, shown only while IN_PROGRESS.
     */
    @NonNull
    public final ProgressBar mboundView15;
    /**
     * Slot 8, shown only for a present entity that is not loading.
     */
    @NonNull
    public final View mboundView2;
    /**
     * Created once and reused; a rebind only swaps its value.
     */
    public OnClickListenerImpl mRootHolderOnClickAndroidViewViewOnClickListener;
    public OnLongClickListenerImpl mRootHolderOnLongClickAndroidViewViewOnLongClickListener;
    /**
     * mapBindings fills 17 slots from the inflated root using INCLUDES and VIEW_ID_MAP.
     */
    public LiDownloadItemBindingSw600dpImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 17, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * The base class receives slots 13, 3, 11, 10, 14, 9 and 12 in its parameter order; the
     * remaining slots are cast to the fields below.
     */
    private LiDownloadItemBindingSw600dpImpl(DataBindingComponent component, View root, Object[] objArr) {
        super(component, root, (AppCompatImageView) objArr[13], (AppCompatImageView) objArr[3], (AppCompatImageView) objArr[11], (TextView) objArr[10], (DownloadStateIconView) objArr[14], (TextView) objArr[9], (TextView) objArr[12]);
        // Every bit is set first. The final invalidateAll() call narrows this to bit 4, so the first executeBindings() binds
        // everything.
        this.mDirtyFlags = -1L;
        MaterialCardView materialCardView = (MaterialCardView) objArr[16];
        // Tags are cleared once mapBindings has used them to locate each view.
        this.coverImage.setTag(null);
        this.badgeView.setTag(null);
        this.timeView.setTag(null);
        this.stateIcon.setTag(null);
        this.stateIconView.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.mboundView10 = (FrameLayout) objArr[1];
        this.mboundView10.setTag(null);
        // The skeleton binding is registered as contained only when the mapping produced one.
        this.mboundView1 = (LiDownloadSkeletonBinding) objArr[15];
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        this.mboundView11 = (ConstraintLayout) objArr[2];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AppCompatImageView) objArr[4];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) objArr[5];
        this.mboundView13.setTag(null);
        this.mboundView14 = (AppCompatImageView) objArr[6];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ProgressBar) objArr[7];
        this.mboundView15.setTag(null);
        this.mboundView2 = (View) objArr[8];
        this.mboundView2.setTag(null);
        this.detailText.setTag(null);
        // Stores this binding on the root view so the binding can be retrieved from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and zeroed under the lock, so changes made during this pass set new
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DownloadEntity entity = this.mEntity;
        DownloadRootItemsHolder holder = this.mHolder;
        // Mask 5 selects an entity change (bit 1) or full invalidation (bit 4); a holder-only
        // change (flags 2) gives 0 and leaves the views as they are.
        long entityDirty = dirtyFlags & 5L;
        // Always false; used as the count text's visibility while in progress.
        boolean hidden = false;
        boolean skeletonMode;
        int completed;
        boolean twoLineTitle;
        boolean contentVisible;
        long fileSize;
        String coverUrl;
        String sizeText;
        boolean ageMarkVisible;
        boolean skeletonVisible;
        String countText;
        boolean showDark;
        Drawable stateDrawable;
        int iconRes;
        boolean notInProgress;
        int maxLines;
        DownloadItem downloadItem;
        String stateText;
        boolean countVisible;
        int ageMarkStyle;
        String subtitle;
        boolean showDivider;
        boolean inProgress;
        int progressPercent;
        if (entityDirty != 0L) {
            int count;
            float progress;
            DownloadState state;
            AgeMarkData ageMark;
            long totalSize;
            // For a null entity every value is zero, false or null; the content container and age
            // mark still show, and the progress bar, size text, state image and slot 8 view are
            // hidden.
            if (entity != null) {
                downloadItem = entity.getDownloadItem();
                iconRes = entity.getQualityIconRes();
                count = entity.getSubItemCount();
                progress = entity.getDownloadPercent();
                // The state is read three times: for showDark, for inProgress and into state for
                // the completed flag.
                showDark = entity.getState() == DownloadState.COMPLETED;
                totalSize = entity.getBytesSize();
                inProgress = entity.getState() == DownloadState.IN_PROGRESS;
                state = entity.getState();
                fileSize = entity.getBytesDownloaded();
                ageMark = entity.getAgeRestrictions();
                twoLineTitle = entity.isMovie();
                subtitle = entity.getTitle();
                stateText = entity.getStateText();
                // skeletonVisible, skeletonMode and showDivider all come from isLoading();
                // showDivider is its negation.
                skeletonVisible = entity.isLoading();
                coverUrl = entity.getPoster();
                skeletonMode = entity.isLoading();
                showDivider = !entity.isLoading();
            } else {
                progress = 0.0F;
                showDivider = false;
                twoLineTitle = false;
                count = 0;
                inProgress = false;
                iconRes = 0;
                showDark = false;
                skeletonVisible = false;
                skeletonMode = false;
                totalSize = 0L;
                coverUrl = null;
                stateText = null;
                ageMark = null;
                state = null;
                downloadItem = null;
                fileSize = 0L;
                subtitle = null;
            }
            // Bits from 8 upward exist only in this local copy; among them, 0x40 and 0x1000 are
            // checked again below.
            if (entityDirty != 0L) {
                dirtyFlags |= showDark ? 16L : 8L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                // 0x40 marks in progress and later gates sizeTextAllowed.
                if (inProgress) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= twoLineTitle ? 1024L : 512L;
            }
            // coverImage shows only when the sub-item count is above 0.
            countVisible = count > 0;
            this.stateIcon.getResources().getQuantityString(2131755040, count, Integer.valueOf(count));
            // The plural form is chosen from count and count is inserted, even for 0.
            countText = this.stateIcon.getResources().getQuantityString(2131755040, count, Integer.valueOf(count));
            double progressValue = progress;
            Function1<Long, String> formatter = BindingConverters.sizeFormatter;
            // Truncation toward zero, so 99.6 percent sets the bar to 99 until the percent reaches
            // 100.
            progressPercent = (int) progressValue;
            // COMPLETED selects the first drawable, every other state the second.
            if (showDark) {
                stateDrawable = AppCompatResources.getDrawable(this.mboundView14.getContext(), 2131231523);
            } else {
                stateDrawable = AppCompatResources.getDrawable(this.mboundView14.getContext(), 2131231486);
            }
            // The size text is built from the total byte size and the unrounded percent.
            sizeText = BindingConverters.formatSize(totalSize, progressValue);
            notInProgress = !inProgress;
            // Repeats the COMPLETED check on the separate state read, as 1 or 0.
            if (state == DownloadState.COMPLETED) {
                completed = 1;
            } else {
                completed = 0;
            }
            // isMovie() allows two title lines; otherwise one.
            if (twoLineTitle) {
                maxLines = 2;
            } else {
                maxLines = 1;
            }
            contentVisible = !skeletonVisible;
            ageMarkVisible = !skeletonMode;
            // 0x1000 marks not in progress, which lets the title setting decide the count text's
            // visibility.
            if ((dirtyFlags & 5L) != 0L) {
                if (!inProgress) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= completed != 0 ? 256L : 128L;
            }
            // Missing age restrictions give style 0, passed unchanged to setImageResource.
            if (ageMark != null) {
                ageMarkStyle = ageMark.getStyle(AgeMarkStyle.Small);
            } else {
                ageMarkStyle = 0;
            }
        } else {
            // Not applied to any view: every view update below is gated on bindDirty too.
            notInProgress = false;
            iconRes = 0;
            twoLineTitle = false;
            completed = 0;
            countVisible = false;
            inProgress = false;
            progressPercent = 0;
            maxLines = 0;
            ageMarkVisible = false;
            showDark = false;
            ageMarkStyle = 0;
            skeletonMode = false;
            skeletonVisible = false;
            showDivider = false;
            contentVisible = false;
            subtitle = null;
            downloadItem = null;
            coverUrl = null;
            countText = null;
            stateText = null;
            stateDrawable = null;
            sizeText = null;
            fileSize = 0L;
        }
        // Mask 6 selects a holder change (bit 2) or full invalidation (bit 4).
        long holderDirty = dirtyFlags & 6L;
        OnLongClickListenerImpl longClickListener;
        OnClickListenerImpl clickListener;
        // A null holder leaves both listeners null, detaching the click handlers below.
        if (holderDirty != 0L && holder != null) {
            longClickListener = this.mRootHolderOnLongClickAndroidViewViewOnLongClickListener;
            if (longClickListener == null) {
                longClickListener = new OnLongClickListenerImpl();
                this.mRootHolderOnLongClickAndroidViewViewOnLongClickListener = longClickListener;
            }
            // Replacing value on the reused listener redirects views that already hold it.
            longClickListener.value = holder;
            clickListener = this.mRootHolderOnClickAndroidViewViewOnClickListener;
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
                this.mRootHolderOnClickAndroidViewViewOnClickListener = clickListener;
            }
            clickListener.value = holder;
        } else {
            longClickListener = null;
            clickListener = null;
        }
        // With 0x40 set (in progress), the size text is allowed unless showDark's read saw
        // COMPLETED.
        boolean sizeTextAllowed = (dirtyFlags & 0x40L) != 0L ? !showDark : false;
        long bindDirty = dirtyFlags & 5L;
        // The state drawable shows when the state is COMPLETED or the item is in progress.
        boolean stateDrawableVisible = bindDirty != 0L && (completed != 0 || inProgress);
        // With 0x1000 set (not in progress), a one-line title lets the count text show.
        boolean singleLineTitle = (dirtyFlags & 0x1000L) != 0L ? !twoLineTitle : false;
        boolean countTextVisible;
        boolean sizeTextVisible;
        if (bindDirty != 0L) {
            // Worked cases: a COMPLETED non-movie shows the count text, a COMPLETED movie hides
            // it, and IN_PROGRESS hides it.
            countTextVisible = notInProgress ? singleLineTitle : hidden;
            // Only an in-progress item with sizeTextAllowed shows the size text.
            sizeTextVisible = !inProgress ? false : sizeTextAllowed;
        } else {
            countTextVisible = false;
            sizeTextVisible = false;
        }
        // View updates run only for an entity change or full invalidation.
        if (bindDirty != 0L) {
            BindingAdapters.setVisible(this.coverImage, countVisible);
            AppCompatImageView imageView = this.badgeView;
            // The poster loads with a dimension resource and a fallback drawable; skeletonMode is
            // the last argument.
            BindingAdapters.loadImage(imageView, coverUrl, imageView.getResources().getDimension(2131165341),
                    AppCompatResources.getDrawable(this.badgeView.getContext(), 2131230876), null, skeletonMode);
            BindingAdapters.setImageResource(this.timeView, iconRes);
            TextViewBindingAdapter.setText(this.stateIcon, countText);
            BindingAdapters.setVisible(this.stateIcon, countTextVisible);
            this.stateIconView.setDownloadState(downloadItem);
            this.stateIconView.setStateText(stateText);
            this.subtitleText.setMaxLines(maxLines);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            // The two containers always get opposite visibility from the same isLoading() value.
            BindingAdapters.setVisible(this.mboundView10, skeletonVisible);
            BindingAdapters.setVisible(this.mboundView11, contentVisible);
            BindingAdapters.setImageResource(this.mboundView12, ageMarkStyle);
            BindingAdapters.setVisible(this.mboundView12, ageMarkVisible);
            // The size text is set even when it will be hidden.
            TextViewBindingAdapter.setText(this.mboundView13, sizeText);
            BindingAdapters.setVisible(this.mboundView13, sizeTextVisible);
            this.mboundView14.setImageDrawable(stateDrawable);
            BindingAdapters.setVisible(this.mboundView14, stateDrawableVisible);
            // The bar keeps the last truncated percent even while hidden.
            this.mboundView15.setProgress(progressPercent);
            BindingAdapters.setVisible(this.mboundView15, inProgress);
            BindingAdapters.setVisible(this.mboundView2, showDivider);
            // detailText shows bytes downloaded through setFileSize.
            BindingAdapters.setFileSize(this.detailText, fileSize);
        }
        // Listeners are reattached, or set to null, on a holder change or full invalidation.
        if (holderDirty != 0L) {
            this.stateIconView.setOnMenuClick(clickListener);
            this.mboundView11.setOnClickListener(clickListener);
            this.mboundView11.setOnLongClickListener(longClickListener);
        }
        // Runs the skeleton binding on every pass.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final boolean hasPendingBindings() {
        // True when this binding has dirty bits or the skeleton binding has pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 4, which masks 5 and 6 both include.
            this.mDirtyFlags = 4L;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setEntity(@Nullable DownloadEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // The cast accepts null or a DownloadRootItemsHolder; any other type throws
        // ClassCastException.
        this.mHolder = (DownloadRootItemsHolder) holder;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    public static class OnLongClickListenerImpl implements View.OnLongClickListener {
        public DownloadRootItemsHolder value;

        @Override
        public final boolean onLongClick(View view) {
            value.onLongClick(view);
            return true;
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public DownloadRootItemsHolder value;

        @Override
        public final void onClick(View view) {
            value.onClick(view);
        }
    }
}
