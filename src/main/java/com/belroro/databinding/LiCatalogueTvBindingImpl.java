/*
 * Fills a catalogue row from a BroadcastEntity: title, channel, time text, a formatted duration
 * and its visibility. It also hides the clickable part when the entity is the shared EMPTY
 * instance. The setters mark bits in dirtyFlags and request a rebind, and executeBindings then
 * recomputes only the groups whose bits are set. Clicks are forwarded through one reused
 * OnClickListenerImpl to the current OnItemClickListenerBinding.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiCatalogueTvBindingImpl extends LiCatalogueTvBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clickableLayout;
    @NonNull
    public final android.widget.TextView timeText;
 public OnClickListenerImpl  mListenerClickBinding;
 /**
  * Bit 0x1 is the entity, 0x2 the listener and 0x8 a full rebind; setIndex sets no bit.
  */
 public long dirtyFlags = -1;

    static {
        // views that have ids but no binding expressions
        sViewsWithIds.put(2131362375, 8);
        // Together with the line above, this maps two view ids to slots 8 and 9, the thumbnail
        // image and container layout passed to the base constructor. Because they are found by id,
        // they carry no binding tag, and the constructor does not clear one.
        sViewsWithIds.put(2131362376, 9);
    }

    public LiCatalogueTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has 10 slots, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private LiCatalogueTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing observable is watched, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.firstGuideline.setTag(null);
        this.secondGuideline.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.clickableLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in both masks 0x9 and 0xa, so a full rebind reapplies the entity and the
            // listener as well as the guideline percents.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(@Nullable com.belroro.lists.OnItemClickListenerBinding Listener) {
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.belroro.entity.BroadcastEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    /**
     * Does nothing; the index has no effect on this row.
     */
    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during this pass drive
            // the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String entityStringDuration = null;
        boolean entityIntempty = false;
        boolean entityDurationVisible = false;
        java.lang.String entityStringTitle = null;
        com.belroro.entity.BroadcastEntity entity = mEntity;
        com.belroro.lists.OnItemClickListenerBinding listener = mListener;
        int entityInthours = 0;
        java.lang.String entityStringChannel = null;
        int entityIntminutes = 0;
        java.lang.String entityStringStartTime = null;
        OnClickListenerImpl listenerClickBinding = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // For a null entity the values keep their defaults: null texts, duration hidden
                // (false), and 0 hours and minutes.
                if (entity != null) {
                    // read entity.durationVisible
                    entityDurationVisible = entity.getDurationVisible();
                    // read entity.title
                    entityStringTitle = entity.getTitle();
                    // read entity.hours
                    entityInthours = entity.getHours();
                    // read entity.startTime
                    entityStringStartTime = entity.getTime();
                    // read entity.minutes
                    entityIntminutes = entity.getMinutes();
                    // read entity.channel
                    entityStringChannel = entity.getChannel();
                }


                // read entity == BroadcastEntity.EMPTY
                entityIntempty = entity == com.belroro.entity.BroadcastEntity.Companion.getEMPTY();


                // The string is formatted even for a null entity, with 0 and 0. Minutes go in as
                // the first format argument and hours as the second; for example, 25 minutes and 1
                // hour pass (25, 1), and the resource's format decides where each appears.
                entityStringDuration = durationText.getResources().getString(2131821291,
                    java.lang.Integer.valueOf(entityIntminutes), java.lang.Integer.valueOf(entityInthours));


                // After negation the value means the entity is not EMPTY, so the clickable layout
                // is shown for a real broadcast and hidden for the EMPTY one.
                entityIntempty = !entityIntempty;
        }
        // With a null listener the local stays null, and setOnClickListener(null) below removes
        // the click handler.
        if (((dirtyFlags & 0xaL) != 0)
                && (listener != null)) {

                // One wrapper is created lazily and reused; later binds only change its target.
                if (mListenerClickBinding == null) {
                    mListenerClickBinding = new OnClickListenerImpl();
                }
                listenerClickBinding = mListenerClickBinding;
                // value is set before the wrapper is attached below, so the attached wrapper has a
                // target.
                listenerClickBinding.value = listener;
        }
        if ((dirtyFlags & 0x8L) != 0) {


                // Fixed percents are applied only on a full rebind because they do not depend on
                // the entity.
                com.belroro.widget.binding.BindingAdapters.setGuidePercent(firstGuideline, (float) 0.15, (float) 0.1);
                com.belroro.widget.binding.BindingAdapters.setGuidePercent(secondGuideline, (float) 0.15, (float) 0.1);
        }
        if ((dirtyFlags & 0x9L) != 0) {



            androidx.databinding.adapters.TextViewBindingAdapter.setText(durationText,entityStringDuration);
                com.belroro.widget.binding.BindingAdapters.setVisible(durationText, entityDurationVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText,entityStringTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText,entityStringChannel);
                com.belroro.widget.binding.BindingAdapters.setVisible(clickableLayout, entityIntempty);
            // timeText shows the entity's time value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(timeText,entityStringStartTime);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.clickableLayout.setOnClickListener(listenerClickBinding);
        }
    }
    /**
     * Static, so it holds no reference to the binding, only to the listener stored in value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.belroro.lists.OnItemClickListenerBinding value;
        @Override
        public void onClick(android.view.View arg0) {
                // The clicked view is passed through unchanged.
                value.onClick(arg0);
    }
    }
}
