/*
 * Declares the binding for an additional-video list item. It keeps the title view and three
 * bindable values that the layout reads: the list position, the line item and the click holder.
 * Their setters are left abstract for the implementation, and the layout is inflated through the
 * default binding component.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.video.additional.VideoAdditionalHolder;
import com.belroro.repositories.models.LineItem;

public abstract class LiVideoAdditionalBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  public Integer position;

  @Bindable
  public LineItem lineItem;

  @Bindable
  public VideoAdditionalHolder holder;

  public LiVideoAdditionalBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView) {
    // 0 means the binding watches no observable fields.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setLineItem(@Nullable LineItem lineItem);

  /**
   * Accepts the general click interface; the implementation casts it to VideoAdditionalHolder.
   */
  public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

  @Nullable
  protected Integer mPosition;

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @Nullable
  protected LineItem mLineItem;

  @Nullable
  public LineItem getLineItem() {
    return lineItem;
  }

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return holder;
  }

  /** Inflates li_video_additional and binds it. */
  @androidx.annotation.NonNull
  public static LiVideoAdditionalBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal returns the generated binding for li_video_additional, using the given
    // parent and attach flag.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_video_additional, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
