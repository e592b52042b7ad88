/*
 * Base binding for the banner logo layout, with two bindable values: a label and a VideoAssets.
 * The getters return the stored fields, and the subclasses implement the setters that store them
 * and schedule a rebind.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.repositories.models.VideoAssets;

public abstract class VBannerLogoBinding extends ViewDataBinding {
  @Bindable
  public String mLabel;

  @Bindable
  public VideoAssets mVideoAssets;

  /**
   * Takes the binding component as an Object and forwards the local field count unchanged.
   */
  public VBannerLogoBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  public abstract void setLabel(@Nullable String Label);

  public abstract void setVideoAssets(@Nullable VideoAssets VideoAssets);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @Nullable
  public VideoAssets getVideoAssets() {
    return mVideoAssets;
  }
}
