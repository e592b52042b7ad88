/*
 * Declares the bindable state for a popular search entry: a video and an item click listener. It
 * holds no view references of its own. The concrete binding sets these fields through the abstract
 * setters, and the getters return them.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.CatalogueVideo;

public abstract class LiSearchPopularBinding extends ViewDataBinding {

    @Bindable
    public CatalogueVideo video;
    @Bindable
    public OnItemClickListenerBinding itemClickListener;

    /**
     * Without view arguments, every view this layout uses is kept only by the implementation.
     */
    public LiSearchPopularBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setVideo(@Nullable CatalogueVideo video);

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);


  @Nullable
  protected CatalogueVideo mVideo;

  /**
   * Returns the public bindable field that setVideo assigns.
   */
  @Nullable
  public CatalogueVideo getVideo() {
    return video;
  }

  @Nullable
  protected OnItemClickListenerBinding mItemClickListener;

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return itemClickListener;
  }
}
