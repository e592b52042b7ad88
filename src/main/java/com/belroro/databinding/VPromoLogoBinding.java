/*
 * Declares the two bindable inputs of a promo logo layout, a VideoAssets value and a logo alpha.
 * The getters return the stored fields, and the subclass supplies the setters that store the
 * values and schedule a rebind.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.repositories.models.VideoAssets;

public abstract class VPromoLogoBinding extends ViewDataBinding {

    @Bindable
    public VideoAssets mVideoAssets;
    @Bindable
    public Float mLogoAlpha;

    public VPromoLogoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // _localFieldCount is passed straight through; the Impl gives 0 because it observes no
        // LiveData.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVideoAssets(@Nullable VideoAssets videoAssets);

    public abstract void setLogoAlpha(@Nullable Float logoAlpha);

  @Nullable
  public VideoAssets getVideoAssets() {
    return mVideoAssets;
  }

  @Nullable
  public Float getLogoAlpha() {
    return mLogoAlpha;
  }
}
