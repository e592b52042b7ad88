/*
 * Declares the base binding for a watching-history row. The layout subclass supplies four views,
 * and the type holds bindable slots for the row's holder, the selection flag and the history
 * entity, plus abstract setters that subclasses implement. Each getter prefers the bindable field
 * and falls back to the matching m-prefixed field when the bindable one is null.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.WatchingHistoryEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.watching.history.HistoryHolder;

public abstract class LiImWatchingHistoryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public HistoryHolder holder;
    @Bindable
    public Boolean selected;
    @Bindable
    public WatchingHistoryEntity entity;

    /**
     * The views arrive from the subclass in its slot order. The 0 tells the base class that no
     * observable fields are tracked.
     */
    public LiImWatchingHistoryBinding(DataBindingComponent root, View rootView, AppCompatCheckBox checkBox, TextView titleText, TextView subtitleText, TextView dateText) {
        super(root, rootView, 0);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
    }

    public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setEntity(@Nullable WatchingHistoryEntity entity);

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    // For example, with holder null and mHolder set, mHolder is returned; with both null the
    // result is null.
    return holder != null ? holder : mHolder;
  }

  @Nullable
  protected Boolean mSelected;

  @Nullable
  public Boolean getSelected() {
    // Returns the bindable selected value when set, otherwise mSelected, and null when both are
    // null.
    return selected != null ? selected : mSelected;
  }

  @Nullable
  protected WatchingHistoryEntity mEntity;

  @Nullable
  public WatchingHistoryEntity getEntity() {
    return entity != null ? entity : mEntity;
  }
}
