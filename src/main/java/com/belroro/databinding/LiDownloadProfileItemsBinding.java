package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.entity.DownloadEntity;

/**
 * Binds a DownloadEntity to a layout holding a RecyclerView.
 */
public abstract class LiDownloadProfileItemsBinding extends ViewDataBinding {
    @Bindable
    public DownloadEntity mEntity;
    @NonNull
    public final RecyclerView recyclerView;

    public LiDownloadProfileItemsBinding(DataBindingComponent component, View view, RecyclerView recyclerView) {
        // Zero means no observable fields are tracked.
        super(component, view, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setEntity(@Nullable DownloadEntity entity);

  @Nullable
  public DownloadEntity getEntity() {
    return mEntity;
  }
}
