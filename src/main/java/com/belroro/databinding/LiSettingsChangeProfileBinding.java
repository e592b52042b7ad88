/*
 * Abstract binding for a profile row. It exposes the avatar image and name views and holds a
 * bindable click listener and Profile, which the subclass setters fill and these getters return.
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

public abstract class LiSettingsChangeProfileBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final TextView nameView;
    @Bindable
    public OnItemClickListenerBinding mListener;
    @Bindable
    public Profile mProfile;

    /**
     * Parameters come in the order root, name view, avatar view, then binding component;
     * ViewDataBinding receives the component and root with no observed fields, and the two views
     * are kept as final fields.
     */
    public LiSettingsChangeProfileBinding(View _root, TextView nameView, AppCompatImageView avatarView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    public abstract void setListener(@Nullable OnItemClickListenerBinding listener);

    public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  public OnItemClickListenerBinding getListener() {
    return mListener;
  }

  @Nullable
  public Profile getProfile() {
    return mProfile;
  }
}
