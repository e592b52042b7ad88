package com.belroro.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
    /** Views of the land variant; null in the variants whose layout lacks them. */
    @Nullable
    public final AppCompatImageView coverImage;
    @Nullable
    public final ConstraintLayout progressLayout;
    @Nullable
    public final TextView titleText;
    /** The land variant's name for the bound entity. */
    @Bindable
    public DownloadEntity downloadEntity;

    public LiDownloadProfileItemsBinding(DataBindingComponent component, View view, RecyclerView recyclerView) {
        // Zero means no observable fields are tracked.
        super(component, view, 0);
        this.recyclerView = recyclerView;
        this.coverImage = null;
        this.progressLayout = null;
        this.titleText = null;
    }

    /** The land variant's constructor, with its cover, progress and title views. */
    public LiDownloadProfileItemsBinding(DataBindingComponent component, View view, int localFieldCount,
            AppCompatImageView coverImage, ConstraintLayout progressLayout, RecyclerView recyclerView,
            TextView titleText) {
        super(component, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.coverImage = coverImage;
        this.progressLayout = progressLayout;
        this.titleText = titleText;
    }

    public abstract void setEntity(@Nullable DownloadEntity entity);

    /** The land layout names its variable downloadEntity; the other variants take it as entity. */
    public void setDownloadEntity(@Nullable DownloadEntity downloadEntity) {
        setEntity(downloadEntity);
    }

  @Nullable
  public DownloadEntity getEntity() {
    return mEntity;
  }
}
