/*
 * Declares the bindable state of a small catalogue video card: a CatalogueVideo and an item click
 * listener. A concrete binding implements the abstract setters, and the getters return the stored
 * fields.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.CatalogueVideo;

public abstract class LiCatalogueVideoSmallBinding extends ViewDataBinding {


    @Bindable
    public OnItemClickListenerBinding mItemClickListener;
    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

    @Bindable
    public CatalogueVideo mVideo;
    public abstract void setVideo(@Nullable CatalogueVideo video);

  
    /**
     * The parameters come in the opposite order to the superclass call. Zero local observable
     * fields are tracked.
     */
    public LiCatalogueVideoSmallBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
          
    }

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public CatalogueVideo getVideo() {
    return mVideo;
  }
}
