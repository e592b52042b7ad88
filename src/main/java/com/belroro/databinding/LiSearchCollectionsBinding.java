/*
 * Declares the collection card binding for search results: it exposes the poster image, overlay
 * frame and clipped card layout. It also holds the bindable collection item and item click
 * listener, whose setters subclasses implement and whose getters return the stored values.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.VideoCollectionLineItem;
import com.belroro.widget.TopClippedConstraintLayout;

public abstract class LiSearchCollectionsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView posterImage;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final TopClippedConstraintLayout cardLayout;

    /**
     * Writing these fields directly sets no dirty bit; only the setters trigger a rebind.
     */
    @Bindable
    public VideoCollectionLineItem mCollectionItem;
    @Bindable
    public OnItemClickListenerBinding mItemClickListener;

    public LiSearchCollectionsBinding(Object _bindingComponent, View _root
        , AppCompatImageView posterImage, FrameLayout overlayFrame, TopClippedConstraintLayout cardLayout
    ) {
        // No observed fields, so the card changes only through its setters.
        super(_bindingComponent, _root, 0);
        this.posterImage = posterImage;
        this.overlayFrame = overlayFrame;
        this.cardLayout = cardLayout;
    }
    public abstract void setCollectionItem(@Nullable VideoCollectionLineItem collectionItem);

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

  @Nullable
  public VideoCollectionLineItem getCollectionItem() {
    return mCollectionItem;
  }

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }
}
