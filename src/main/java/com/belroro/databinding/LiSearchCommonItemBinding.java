/*
 * Declares the common search row binding: it exposes the icon image view and holds the bindable
 * line item and item click listener. Subclasses implement the setters, and the getters return the
 * stored fields.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.LineItem;

public abstract class LiSearchCommonItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @Bindable
    public LineItem mLineItem;
    @Bindable
    public OnItemClickListenerBinding mItemClickListener;

    public LiSearchCommonItemBinding(Object _bindingComponent, View _root
        , AppCompatImageView iconImage
    ) {
        // Zero observed fields, so the row updates only through its setters.
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
    }
    public abstract void setLineItem(@Nullable LineItem lineItem);

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

  @Nullable
  public LineItem getLineItem() {
    return mLineItem;
  }

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }
}
