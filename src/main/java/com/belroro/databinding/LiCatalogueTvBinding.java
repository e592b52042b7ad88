/*
 * Declares the view references and bindable variables for a catalogue list row that shows a
 * broadcast; a generated subclass fills them and implements the three setters.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class LiCatalogueTvBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline firstGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline secondGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnailImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * Meant to be set through setListener and setEntity, which in the subclass also mark dirty
     * bits and request a rebind; a direct write alone triggers no update.
     */
    @Bindable
    public com.belroro.lists.OnItemClickListenerBinding mListener;
    @Bindable
    public com.belroro.entity.BroadcastEntity mEntity;

    /**
     * The view arguments arrive already cast from the subclass's mapped binding array, and
     * _localFieldCount is the number of observable slots.
     */
    public LiCatalogueTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline firstGuideline
        , androidx.constraintlayout.widget.Guideline secondGuideline
        , androidx.appcompat.widget.AppCompatImageView thumbnailImage
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , android.widget.TextView durationText
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.thumbnailImage = thumbnailImage;
        this.containerLayout = containerLayout;
        this.durationText = durationText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setListener(@androidx.annotation.Nullable com.belroro.lists.OnItemClickListenerBinding listener);

    public abstract void setEntity(@androidx.annotation.Nullable com.belroro.entity.BroadcastEntity entity);

    /**
     * Declared so callers can pass a row index; LiCatalogueTvBindingImpl accepts it and ignores
     * it.
     */
    public abstract void setIndex(@androidx.annotation.Nullable java.lang.Integer index);
}
