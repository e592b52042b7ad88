/*
 * Declares the bindable state for a search result image item: a video and an item click listener.
 * It also keeps a reference to the image view that shows the poster. Concrete setters live in the
 * implementation, and the getters read the public bindable fields.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.CatalogueVideo;

public abstract class LiSearchImagesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    @Bindable
    public CatalogueVideo video;
    @Bindable
    public OnItemClickListenerBinding itemClickListener;

    /**
     * The image view is supplied by the subclass from the mapped view slots.
     */
    public LiSearchImagesBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView imageView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setVideo(@Nullable CatalogueVideo video);

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);


  @Nullable
  protected CatalogueVideo mVideo;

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
