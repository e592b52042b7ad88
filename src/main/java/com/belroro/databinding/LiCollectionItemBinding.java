/*
 * Abstract binding for a collection item: the bindable fields hold the line item and click
 * listener that the concrete subclass writes in its setters, and the getters return them. inflate
 * builds the binding for the item layout.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.LineItem;

public abstract class LiCollectionItemBinding extends ViewDataBinding {

  @Bindable
  public OnItemClickListenerBinding mItemClickListener;

  @Bindable
  public LineItem mLineItem;

  /**
   * Unlike the other row bindings, the root comes before the component here. Zero observed fields
   * means only the setters trigger rebinding.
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

  /** Inflates li_collection_item and binds it. */
  @NonNull
  public static LiCollectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil for every item inflated this way.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_collection_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
