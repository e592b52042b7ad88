/*
 * Declares the title view and two bindable values for the partner item layout, a click holder and
 * a partner item, and inflates that layout with the default component. The setters are abstract,
 * so how each value reaches the views is left to the implementation.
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
import com.belroro.lists.general.lines.partner.GeneralVideoPartnerItemHolder;
import com.belroro.repositories.models.GeneralPartnerItem;

public abstract class LiGeneralVideoPartnerItemBinding extends ViewDataBinding {
    @Bindable
    public GeneralVideoPartnerItemHolder holder;
    @Bindable
    public GeneralPartnerItem item;
    @NonNull
    public final TextView title;

    public LiGeneralVideoPartnerItemBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.title = textView;
    }

    /**
     * Accepts the shared OnItemClickListenerBinding type, but the holder field is narrower, so an
     * implementation must convert the argument before storing it.
     */
    public abstract void setHolder(@Nullable OnItemClickListenerBinding onItemClickListenerBinding);

    public abstract void setItem(@Nullable GeneralPartnerItem generalPartnerItem);

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    // Returns the protected mHolder field rather than the public holder field.
    return mHolder;
  }

  @Nullable
  protected GeneralPartnerItem mItem;

  @Nullable
  public GeneralPartnerItem getItem() {
    // Returns the protected mItem field rather than the public item field.
    return mItem;
  }

  /** Inflates li_general_video_partner_item and binds it. */
  @androidx.annotation.NonNull
  public static LiGeneralVideoPartnerItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_video_partner_item, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
