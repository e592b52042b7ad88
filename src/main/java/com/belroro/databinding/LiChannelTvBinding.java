/*
 * Abstract binding for a broadcast row: a concrete subclass passes in the views it has already
 * found, and these fields keep them for callers. The broadcast and click-listener values live in
 * the bindable fields. Their setters are abstract, so the subclass decides how a new value marks
 * views for rebinding, while the getters just return what the subclass stored. The position is
 * kept apart and is read only through getPosition.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.BroadcastEntity;
import com.belroro.lists.OnItemClickListenerBinding;

public abstract class LiChannelTvBinding extends ViewDataBinding {

  @NonNull
  public final TextView channelView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView logoView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public BroadcastEntity mBroadcast;

  @Bindable
  public OnItemClickListenerBinding mItemClickListener;

  /**
   * The parameter order differs from the field order (guidelines first, text views last), so a
   * subclass must pass the views in exactly this order or fields get the wrong view.
   */
  public LiChannelTvBinding(Object _bindingComponent, View _root,
      Guideline endGuideline, Guideline startGuideline, AppCompatImageView logoView,
      ConstraintLayout containerLayout, TextView titleView, TextView timeView, TextView channelView) {
    // A local field count of 0 means no field inside the bound objects is observed, so a change
    // inside a broadcast shows only after a setter is called again.
    super(_bindingComponent, _root, 0);
    this.channelView = channelView;
    this.endGuideline = endGuideline;
    this.logoView = logoView;
    this.containerLayout = containerLayout;
    this.startGuideline = startGuideline;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  public abstract void setBroadcast(@Nullable BroadcastEntity broadcast);

  public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

  /**
   * Only getPosition reads it back; no view is bound to it, so it schedules no rebind.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public BroadcastEntity getBroadcast() {
    return mBroadcast;
  }

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Written by the subclass's setPosition and null until then.
   */
  @Nullable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
}
