/*
 * Abstract binding for a TV channel search item. It holds the title view plus a bindable partner
 * item and click listener, which the subclass setters fill and these getters read.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.GeneralPartnerItem;

public abstract class LiSearchTvChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @Bindable
    public GeneralPartnerItem mItem;
    @Bindable
    public OnItemClickListenerBinding mListener;

    /**
     * Only the title view is passed in; the card, the logo image and the click target are captured
     * by the subclass.
     */
    public LiSearchTvChannelItemBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable GeneralPartnerItem item);

    public abstract void setListener(@Nullable OnItemClickListenerBinding listener);

  @Nullable
  public GeneralPartnerItem getItem() {
    return mItem;
  }

  @Nullable
  public OnItemClickListenerBinding getListener() {
    return mListener;
  }
}
