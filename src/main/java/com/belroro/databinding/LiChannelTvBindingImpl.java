/*
 * Concrete binding for the broadcast row: the constructor collects the inflated views into a
 * ten-slot array, hands them to the base class in its parameter order, and invalidates everything
 * so the first pass sets every view. Each setter stores its value, sets one bit in mDirtyFlags
 * (0x1 broadcast, 0x2 click listener; 0x8 means everything), notifies observers and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and reapplies only the
 * views whose inputs are marked, so several setter calls before one pass are applied together.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.entity.BroadcastEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.widget.binding.BindingAdapters;

public class LiChannelTvBindingImpl extends LiChannelTvBinding  {

    /**
     * Feeds mapBindings so the two matching views land in slots 8 and 9, which the constructor
     * passes on as logoView and containerLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362643, 8);
        sViewsWithIds.put(2131362644, 9);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final TextView statusView;
    // variables
    public LiChannelTvBindingImpl.OnClickListenerImpl mAndroidViewViewOnClickListener;

    public LiChannelTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, indices 0 to 9, covering every index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private LiChannelTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers decide which view each base field gets: titleView is slot 4 and timeView
        // slot 2, so reordering these casts would swap what the text setters write to.
        super(bindingComponent, root
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // mapBindings has already located these views, so their tags are cleared here.
        this.channelView.setTag(null);
        this.endGuideline.setTag(null);
        this.startGuideline.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.statusView = (TextView) bindings[5];
        this.statusView.setTag(null);
        // Stores this binding on its root view under a fixed tag key so it can be looked up from
        // the view later.
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x8 falls inside both the 0x9 and 0xa masks, so the
                // next pass runs every branch, including the guideline one.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPosition(@Nullable Integer Position) {
        // Unlike the other setters, this sets no dirty bit and requests no rebind, so
        // executeBindings never sees it.
        this.mPosition = Position;
    }
    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setBroadcast(@Nullable BroadcastEntity Broadcast) {
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the same lock the setters use, so a setter running
        // during the pass sets its bit again and gets a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BroadcastEntity broadcast = mBroadcast;
        OnItemClickListenerBinding itemClickListener = mItemClickListener;
        boolean broadcastSeason = false;
        String broadcastStartTime = null;
        String broadcastStatus = null;
        String broadcastChannelKey = null;
        String episodeText = null;
        boolean broadcastNotEmpty = false;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        // Example: after only setBroadcast the flags are 0x1. 0x1 & 0x9 is nonzero, so the text
        // values are computed, while 0x1 & 0xa and 0x1 & 0x8 are zero, so the click listener and
        // guidelines stay as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            int broadcastSeasonNumber = 0;
            int broadcastEpisode = 0;
            boolean broadcastEmpty = false;
            // With a null broadcast the locals keep their defaults: season and episode 0, null
            // strings, and broadcastEmpty false, so the row stays visible with empty text.
            if(broadcast != null) {
                // read broadcast.season
                broadcastSeason = broadcast.getHasSeason();
                // read broadcast.startTime
                broadcastStartTime = broadcast.getTime();
                // read broadcast.episode
                broadcastEpisode = broadcast.getEpisodeNumber();
                // read broadcast.status
                broadcastStatus = broadcast.getStatus();
                // read broadcast.seasonNumber
                broadcastSeasonNumber = broadcast.getSeasonNumber();
                // read broadcast.channelKey
                broadcastChannelKey = broadcast.getChannelKey();
                // Reference comparison: only the exact EMPTY instance counts as empty, so an equal
                // but separate object keeps the row visible.
                broadcastEmpty = broadcast == BroadcastEntity.Companion.getEMPTY();
            }
            // Formatted from the season and episode numbers even when the broadcast is null, in
            // which case both are 0.
            episodeText = this.titleView.getResources().getString(2131952705, broadcastSeasonNumber, broadcastEpisode);
            broadcastNotEmpty = !broadcastEmpty;
        }
        // The wrapper is made once and reused, and only its target changes. When the listener is
        // null the local stays null, so the later setOnClickListener call removes the click
        // handler.
        if ((dirtyFlags & 0xaL) != 0 && itemClickListener != null) {
            androidViewViewOnClickListener = mAndroidViewViewOnClickListener;
            if (androidViewViewOnClickListener == null) {
                androidViewViewOnClickListener = new OnClickListenerImpl();
                mAndroidViewViewOnClickListener = androidViewViewOnClickListener;
            }
            androidViewViewOnClickListener.value = itemClickListener;
        }

        // Guidelines are applied only on a full invalidation (bit 0x8), never on a data change.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.applyGuideline(this.endGuideline);
            BindingAdapters.applyGuideline(this.startGuideline);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, episodeText);
            // Title visibility follows the hasSeason flag, whether or not the formatted text is
            // set.
            BindingAdapters.setVisible(this.titleView, broadcastSeason);
            TextViewBindingAdapter.setText(this.timeView, broadcastStartTime);
            TextViewBindingAdapter.setText(this.channelView, broadcastChannelKey);
            // The whole inner container is hidden when the broadcast is the EMPTY instance.
            BindingAdapters.setVisible(this.mboundView1, broadcastNotEmpty);
            TextViewBindingAdapter.setText(this.statusView, broadcastStatus);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Replaced on each listener change; onClick forwards the clicked view to it.
         */
        public OnItemClickListenerBinding value;
        @Override
        public final void onClick(View view) {
            this.value.onClick(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
