/*
 * Declares the data-binding contract for the profile skeleton layout. Its only bound value is a
 * Profile, which the generated subclass writes into mprofile and getProfile reads back.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.repositories.models.Profile;

public abstract class LiSettingsProfileSkeletonBinding extends ViewDataBinding {
    @Bindable
    public Profile mprofile;

    public LiSettingsProfileSkeletonBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  protected Profile mProfile;

  @Nullable
  public Profile getProfile() {
    return mprofile;
  }
}
