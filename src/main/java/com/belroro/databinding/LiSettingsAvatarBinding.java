/*
 * Abstract avatar binding with a bindable click listener and an avatar URL, which the subclass
 * setters store and these getters return.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;

public abstract class LiSettingsAvatarBinding extends ViewDataBinding {
    @Bindable
    public OnItemClickListenerBinding mListener;
    @Bindable
    public String mAvatarUrl;

    /**
     * Takes the root before the binding component and hands them to ViewDataBinding in the
     * opposite order, with no observed fields.
     */
    public LiSettingsAvatarBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setListener(@Nullable OnItemClickListenerBinding listener);

    public abstract void setAvatarUrl(@Nullable String avatarUrl);

  @Nullable
  public OnItemClickListenerBinding getListener() {
    return mListener;
  }

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }
}
