/*
 * Base binding for a catalogue TV tab: it holds the tab icon and a bindable title. The layout is
 * inflated through the data binding library with its default component, and setting the title is
 * left to the implementation.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VCatalogueTvTabBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageView tabIcon;

  @Bindable
  public String mTitle;

  static {
    // No observable fields.
    LOCAL_FIELD_COUNT = 0;
  }

  public VCatalogueTvTabBinding(Object _bindingComponent, View _root, ImageView tabIcon) {
    super(_bindingComponent, _root, 0);
    this.tabIcon = tabIcon;
  }

  @NonNull
  public static VCatalogueTvTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return inflateInternal(inflater, com.belroro.R.layout.v_catalogue_tv_tab, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the last stored title, which is null until one is set.
    return mTitle;
  }
}
