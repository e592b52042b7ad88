/*
 * Declares the binding for a video collection list item. It exposes two bindable properties, the
 * collection and a click listener, and keeps the frame layout and clipped layout views that the
 * concrete binding colors. Subclasses implement both setters.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.VideoCollection;
import com.belroro.widget.TopClippedConstraintLayout;

public abstract class LiCatalogueCollectionsBinding extends ViewDataBinding {

    @Bindable
    public VideoCollection collection;
    @Bindable
    public OnItemClickListenerBinding listener;

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TopClippedConstraintLayout clippedLayout;

    public LiCatalogueCollectionsBinding(Object _bindingComponent, View _root
        , FrameLayout frameLayout
        , TopClippedConstraintLayout clippedLayout) {
        // The 0 passed to the base class means this binding observes no fields.
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.clippedLayout = clippedLayout;
    }
    public abstract void setListener(@Nullable OnItemClickListenerBinding Listener);
    public abstract void setCollection(@Nullable VideoCollection Collection);

  @Nullable
  protected OnItemClickListenerBinding mListener;

  /**
   * Returns the public listener field, which the concrete setter assigns.
   */
  @Nullable
  public OnItemClickListenerBinding getListener() {
    return listener;
  }

  @Nullable
  protected VideoCollection mCollection;

  /**
   * Returns the public collection field, which setCollection in the concrete binding assigns.
   */
  @Nullable
  public VideoCollection getCollection() {
    return collection;
  }
}
