/*
 * Declares the cover image and title views and the bindable partner item for the partner cover
 * layout, and inflates that layout. setItem is abstract, so applying the item to the views is left
 * to the implementation.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.repositories.models.GeneralPartnerItem;

public abstract class LiGeneralVideoPartnerCoverBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView cover;
    /**
     * The implementation's setItem writes this field and its executeBindings reads it.
     */
    @Bindable
    public GeneralPartnerItem item;
    @NonNull
    public final TextView title;

    public LiGeneralVideoPartnerCoverBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.cover = appCompatImageView;
        this.title = textView;
    }

    public abstract void setItem(@Nullable GeneralPartnerItem generalPartnerItem);

  @Nullable
  protected GeneralPartnerItem mItem;

  @Nullable
  public GeneralPartnerItem getItem() {
    // Returns the public item field, which setItem writes, rather than mItem.
    return item;
  }

  /** Inflates li_general_video_partner_cover and binds it. */
  @androidx.annotation.NonNull
  public static LiGeneralVideoPartnerCoverBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so any adapters registered through DataBindingUtil apply to
    // the inflated views.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_video_partner_cover, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
