package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.LineItem;

/**
 * Collection tile binding; only the concrete class holds the views.
 */
public abstract class LiCollectionItemBinding extends ViewDataBinding {

  @Bindable
  public OnItemClickListenerBinding mItemClickListener;

  @Bindable
  public LineItem mLineItem;

  /**
   * Takes the root before the component, unlike LiChannelTvBinding.
   */
  public LiCollectionItemBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

  public abstract void setLineItem(@Nullable LineItem lineItem);

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public LineItem getLineItem() {
    return mLineItem;
  }
}
