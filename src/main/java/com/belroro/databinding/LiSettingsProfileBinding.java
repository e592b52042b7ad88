/*
 * Declares the data-binding contract for the settings profile row: an avatar icon and a name text,
 * bound from a Profile, a click listener and a nullable Boolean visible flag. The generated
 * subclass writes each setter's value to its @Bindable field, which the getters below return. The
 * subclass also drives an included skeleton binding.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.Profile;

public abstract class LiSettingsProfileBinding extends ViewDataBinding {
    @Bindable
    public OnItemClickListenerBinding mlistener;
    @Bindable
    public Boolean mvisible;
    @Bindable
    public Profile mprofile;
    @NonNull
    public final AppCompatImageView avatarIcon;
    @NonNull
    public final TextView nameText;

    public LiSettingsProfileBinding(View root, TextView nameText, AppCompatImageView avatarIcon,
            Object bindingComponent) {
        // No observable fields are tracked, so rebinds come only from the setters.
        super(bindingComponent, root, 0);
        this.avatarIcon = avatarIcon;
        this.nameText = nameText;
    }

    public abstract void setListener(@Nullable OnItemClickListenerBinding listener);

    public abstract void setProfile(@Nullable Profile profile);

    /**
     * The implementation unboxes a null value to false.
     */
    public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  protected OnItemClickListenerBinding mListener;

  @Nullable
  public OnItemClickListenerBinding getListener() {
    return mlistener;
  }

  @Nullable
  protected Profile mProfile;

  @Nullable
  public Profile getProfile() {
    return mprofile;
  }

  @Nullable
  protected Boolean mVisible;

  @Nullable
  public Boolean getVisible() {
    return mvisible;
  }
}
