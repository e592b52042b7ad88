/*
 * Declares the binding for a catalogue filter list item. It holds one title TextView and three
 * bindable properties, a nullable Boolean selection flag, a title string and a click listener,
 * whose setters subclasses implement. The static inflate method builds an instance from the item
 * layout through the library's default binding component.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;

public abstract class LiCatalogueFilterBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    /**
     * The flag is a boxed Boolean, so it can hold null as well as true or false.
     */
    @Bindable
    public Boolean selected;
    @Bindable
    public String title;
    @Bindable
    public OnItemClickListenerBinding listener;
    public LiCatalogueFilterBinding(Object _bindingComponent, View _root
        , TextView titleView) {
        // The 0 passed to the base class means this binding observes no fields.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
    @NonNull
    public static LiCatalogueFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout with the given inflater and parent. attachToRoot has
        // the usual LayoutInflater meaning: when true, the inflated view is added to root.
        return inflateInternal(inflater, com.belroro.R.layout.li_catalogue_filter, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public abstract void setSelected(@Nullable Boolean Selected);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setListener(@Nullable OnItemClickListenerBinding Listener);

  @Nullable
  protected Boolean mSelected;

  /**
   * Returns the public selected field, which the subclass setter writes.
   */
  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  @Nullable
  protected String mTitle;

  /**
   * Returns the public title field, which the subclass setter writes.
   */
  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  protected OnItemClickListenerBinding mListener;

  /**
   * Returns the public listener field, which the subclass setter writes.
   */
  @Nullable
  public OnItemClickListenerBinding getListener() {
    return listener;
  }
}
