/*
 * Declares the data-binding contract for a placeholder version of a device row: two placeholder
 * views and a bindable DeviceEntity whose setter a generated subclass implements.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.DeviceEntity;

public abstract class LiSettingsDeviceSkeletonBinding extends ViewDataBinding {
    @Bindable
    public DeviceEntity mdevice;
    @NonNull
    public final View firstPlaceholder;
    @NonNull
    public final View secondPlaceholder;

    public LiSettingsDeviceSkeletonBinding(Object bindingComponent, View root, View firstPlaceholder,
            View secondPlaceholder) {
        // The 0 means ViewDataBinding tracks no observable fields for this binding.
        super(bindingComponent, root, 0);
        this.firstPlaceholder = firstPlaceholder;
        this.secondPlaceholder = secondPlaceholder;
    }

    public abstract void setDevice(@Nullable DeviceEntity device);

  @Nullable
  protected DeviceEntity mDevice;

  @Nullable
  public DeviceEntity getDevice() {
    return mDevice;
  }
}
