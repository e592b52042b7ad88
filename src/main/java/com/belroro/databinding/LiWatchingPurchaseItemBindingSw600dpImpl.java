/*
 * Binds one purchase entry and its click holder to a tablet-width list item that holds a skeleton
 * frame and a filled card. The skeleton frame hosts an included placeholder binding. Setters store
 * the value, OR a dirty bit, notify observers and request a rebind. executeBindings snapshots and
 * clears the bits under the lock and recomputes only what the set bits cover. It then writes
 * texts, poster, age mark and visibility, attaches the click listener, and finally runs the
 * placeholder's own bindings. invalidateAll also invalidates the placeholder, and
 * hasPendingBindings counts its pending work too.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.entity.WatchingPurchaseEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.watching.purchases.category.CategoryPurchasesHolder;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.AgeMarkStyle;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Tablet-width purchase item. It shows either the skeleton frame or the filled card, depending on
 * whether the entry equals WatchingPurchaseEntity.EMPTY. Dirty bits: 0x1 is the entry, 0x2 is the
 * holder, and 0x4 is a full rebind requested by invalidateAll().
 */
public class LiWatchingPurchaseItemBindingSw600dpImpl extends LiWatchingPurchaseItemBinding {

    /**
     * Declares that binding slot 1 hosts one included layout, which is bound at slot 8. The size
     * 11 matches the binding array length that the public constructor passes to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Frame that hosts the placeholder. It is visible only while the entry equals EMPTY.
     */
    @NonNull
    public final FrameLayout mboundView1;
    /**
     * Binding of the included placeholder. invalidateAll, hasPendingBindings and executeBindings
     * all pass through to it.
     */
    @Nullable
    public final LiWatchingPurchaseSkeletonBinding mboundView21;
    /**
     * Filled card. It is visible whenever the entry is not EMPTY, including when the entry is
     * null, and it carries the click listener.
     */
    @NonNull
    public final ConstraintLayout mboundView2;
    /**
     * Age mark image. Its resource comes from the mark's small style, or is 0 when there is no
     * mark.
     */
    @NonNull
    public final AppCompatImageView mImageView;
    /**
     * One listener instance is created lazily and reused across rebinds. A holder change only
     * swaps its value.
     */
    public OnClickListenerImpl mHolderOnClickAndroidViewViewOnClickListener;
    /**
     * Starts as all ones. The constructor's call to invalidateAll() replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        // the skeleton layout is included into view 1 and bound at index 8
        sIncludes.setIncludes(1, new String[]{"li_watching_purchase_skeleton"}, new int[]{8}, new int[]{2131558569});
        // Maps two view ids to binding slots 9 and 10, which mapBindings fills alongside the
        // tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362579, 9);
        sViewsWithIds.put(2131362504, 10);
    }

    /**
     * Resolves the eleven binding slots from the inflated tree, using the include and id tables
     * built in the static block, then hands the array to the private constructor.
     */
    public LiWatchingPurchaseItemBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root layout and slots 1 and 2 are the skeleton frame and the card. Slot 3 is
     * the thumbnail, 4 the age mark image, and 5 to 7 the three texts. Slot 8 is the included
     * placeholder binding.
     */
    private LiWatchingPurchaseItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[7]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // mapBindings found these views through their tags, which are cleared once each view is
        // held.
        this.mTitleText.setTag(null);
        this.mThumbnail.setTag(null);
        this.mSubtitleText.setTag(null);
        this.mPriceText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView21 = (LiWatchingPurchaseSkeletonBinding) bindings[8];
        // Registers the placeholder as a child binding only when mapBindings produced one for slot
        // 8.
        if (this.mboundView21 != null) {
            setContainedBinding(this.mboundView21);
        }
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mImageView = (AppCompatImageView) bindings[4];
        this.mImageView.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-rebind bit 0x4, so the first executeBindings writes every view even before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x4 already falls inside both masks
                // that executeBindings uses, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        // The placeholder is invalidated too, so the executeBindingsOn call at the end of the next
        // pass rebinds it.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first; the placeholder's pending state is
            // checked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding Holder) {
        // The cast requires the holder to be a CategoryPurchasesHolder. Any other
        // OnItemClickListenerBinding throws ClassCastException here, before any flag is set.
        this.mHolder = (CategoryPurchasesHolder) Holder;
        synchronized(this) {
            // The bit is ORed in so an entry change made before the next pass is kept. That pass
            // then sees both 0x1 and 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // Several setter calls before the scheduled pass share that one pass, because their bits
        // accumulate.
        requestRebind();
    }

    @Override
    public final void setEntry(@Nullable WatchingPurchaseEntity Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. A setter running during the rest
            // of the pass therefore sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WatchingPurchaseEntity entry = mEntry;
        CategoryPurchasesHolder holder = mHolder;
        // bit 0: entry changed
        long entryDirty = 0x5L & dirtyFlags;
        // Stays null when the holder is null or unchanged. With a changed null holder, this null
        // removes the card's listener below.
        OnClickListenerImpl clickListener = null;
        String entryTitle;
        String entryPrice;
        String entrySubtitle;
        boolean entryEqualsEmpty;
        boolean entryNotEmpty;
        boolean ageMarkVisible;
        boolean thumbEntryEqualsEmpty;
        String entryImg;
        int agemarkintStyleSmall;
        // Example: after the constructor the flags are 0x4, so entryDirty is 0x5 & 0x4 = 0x4 and
        // this block runs. After only setHolder the flags are 0x2, giving 0, and the block is
        // skipped.
        if (entryDirty != 0) {
            AgeMarkData entryAgeMark;
            if (entry != null) {
                entryTitle = entry.getTitle();
                entryAgeMark = entry.getAgeRestrictions();
                // The text written to mPriceText comes from getContentDuration().
                entryPrice = entry.getContentDuration();
                entrySubtitle = entry.getSubtitle();
                // Equality with the EMPTY entry decides between skeleton and card. It is computed
                // twice below with the same result.
                WatchingPurchaseEntity empty = WatchingPurchaseEntity.Companion.getEMPTY();
                entryEqualsEmpty = entry.equals(empty);
                entryImg = entry.getPoster();
                thumbEntryEqualsEmpty = entry.equals(empty);
            } else {
                // A null entry counts as not EMPTY, so the card shows with null texts and the
                // skeleton frame is hidden.
                entryImg = null;
                entryTitle = null;
                entryAgeMark = null;
                entryPrice = null;
                entrySubtitle = null;
                thumbEntryEqualsEmpty = false;
                entryEqualsEmpty = false;
            }
            // A missing age mark gives image resource 0.
            agemarkintStyleSmall = entryAgeMark != null ? entryAgeMark.getStyle(AgeMarkStyle.Small) : 0;
            entryNotEmpty = !entryEqualsEmpty;
            // The age mark shows whenever the card does.
            ageMarkVisible = !thumbEntryEqualsEmpty;
        } else {
            entryTitle = null;
            entryPrice = null;
            entrySubtitle = null;
            entryImg = null;
            agemarkintStyleSmall = 0;
            entryNotEmpty = false;
            ageMarkVisible = false;
            entryEqualsEmpty = false;
            thumbEntryEqualsEmpty = false;
        }
        // bit 1: holder changed
        long holderDirty = dirtyFlags & 0x6L;
        // Example: flags 0x2 with a holder give holderDirty 0x2 and reuse the cached listener.
        // Flags 0x1 give 0 and leave the card's listener untouched.
        if (holderDirty != 0 && holder != null) {
            clickListener = mHolderOnClickAndroidViewViewOnClickListener;
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
                mHolderOnClickAndroidViewViewOnClickListener = clickListener;
            }
            clickListener.value = holder;
        }
        if (entryDirty != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, entryTitle);
            AppCompatImageView thumbnail = this.mThumbnail;
            // The dimension and fallback drawable are read from the thumbnail's own resources and
            // context on every entry pass.
            BindingAdapters.loadImage(thumbnail, entryImg, thumbnail.getResources().getDimension(2131165341),
                    AppCompatResources.getDrawable(this.mThumbnail.getContext(), 2131230876), null, thumbEntryEqualsEmpty);
            TextViewBindingAdapter.setText(this.mSubtitleText, entrySubtitle);
            TextViewBindingAdapter.setText(this.mPriceText, entryPrice);
            // Exactly one of frame and card is visible after an entry pass, since the two flags
            // are negations of each other.
            BindingAdapters.setVisible(this.mboundView1, entryEqualsEmpty);
            BindingAdapters.setVisible(this.mboundView2, entryNotEmpty);
            BindingAdapters.setImageResource(this.mImageView, agemarkintStyleSmall);
            BindingAdapters.setVisible(this.mImageView, ageMarkVisible);
        }
        if (holderDirty != 0) {
            // With holderDirty set and a null holder, clickListener is null, so this clears the
            // card's click handler.
            this.mboundView2.setOnClickListener(clickListener);
        }
        // Runs after this binding's own writes, so the included placeholder binds in the same
        // pass.
        executeBindingsOn(mboundView21);
    }

    /**
     * Forwards card clicks to the holder. executeBindings() sets value before the listener is attached to the
     * card.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holder that receives the click; executeBindings assigns it.
         */
        public CategoryPurchasesHolder value;

        @Override
        public final void onClick(View view) {
            // Delegates the click unchanged, passing the clicked card view.
            value.onClick(view);
        }
    }
}
