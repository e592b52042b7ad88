/*
 * Abstract binding for the profile-item skeleton layout. It holds a nullable reference view and a
 * bindable DownloadEntity that subclasses push to their views. Callers read the entity with
 * getDownloadEntity(), and each layout-specific subclass implements setDownloadEntity().
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.DownloadEntity;

public abstract class LiDownloadProfileItemsSkeletonBinding extends ViewDataBinding {
    @Nullable
    public final View root;
    @Bindable
    public com.belroro.entity.DownloadEntity mDownloadEntity;

    public LiDownloadProfileItemsSkeletonBinding(DataBindingComponent bindingComponent, View root, View rootBinding) {
        super(bindingComponent, root, 0);
        this.root = rootBinding;
    }
    public abstract void setDownloadEntity(@Nullable com.belroro.entity.DownloadEntity downloadEntity);


  @Nullable
  public com.belroro.entity.DownloadEntity getDownloadEntity() {
    return mDownloadEntity;
  }
}
