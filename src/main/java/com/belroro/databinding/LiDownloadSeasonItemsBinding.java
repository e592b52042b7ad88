/*
 * Abstract binding for a season list item. It exposes the item's RecyclerView and a bindable
 * DownloadEntity, which subclasses turn into title text and title visibility. Each
 * configuration-specific subclass implements setDownloadEntity(), and getDownloadEntity() just
 * returns the stored field.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.entity.DownloadEntity;

public abstract class LiDownloadSeasonItemsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public DownloadEntity mDownloadEntity;

    public LiDownloadSeasonItemsBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
    public abstract void setDownloadEntity(@Nullable DownloadEntity downloadEntity);


  @Nullable
  public DownloadEntity getDownloadEntity() {
    return mDownloadEntity;
  }
}
