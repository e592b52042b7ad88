/*
 * Declares the data-binding contract for a settings device row. It holds an avatar icon, a name
 * text view and a status text view, plus a click listener and a DeviceEntity to bind into them. A
 * generated subclass implements the two setters and decides how the values reach the views.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.DeviceEntity;
import com.belroro.lists.OnItemClickListenerBinding;

public abstract class LiSettingsDeviceBinding extends ViewDataBinding {
    @Bindable
    public OnItemClickListenerBinding mlistener;
    @Bindable
    public DeviceEntity mdevice;
    @NonNull
    public final AppCompatImageView avatarIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;

    public LiSettingsDeviceBinding(View root, TextView nameText, TextView statusText, AppCompatImageView avatarIcon,
            Object bindingComponent) {
        // The final 0 tells ViewDataBinding that this binding tracks no observable fields, so only
        // explicit setter calls can lead to a rebind.
        super(bindingComponent, root, 0);
        this.avatarIcon = avatarIcon;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    public abstract void setListener(@Nullable OnItemClickListenerBinding listener);

    public abstract void setDevice(@Nullable DeviceEntity device);

  @Nullable
  protected OnItemClickListenerBinding mListener;

  @Nullable
  public OnItemClickListenerBinding getListener() {
    return mListener;
  }

  @Nullable
  protected DeviceEntity mDevice;

  @Nullable
  public DeviceEntity getDevice() {
    return mDevice;
  }
}
