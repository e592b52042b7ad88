/*
 * Declares the views and bindable variables for the promo subject item row and leaves the setters
 * to a subclass. The three image views come from the layout, and the item and holder are stored in
 * mItem and mHolder. inflate builds the layout li_general_promo_subject_item with the default
 * binding component.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.subject.GeneralPromoSubjectItemHolder;
import com.belroro.repositories.models.GeneralPromoSubjectItem;

public abstract class LiGeneralPromoSubjectItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatImageView backgroundView;
    @NonNull
    public final AppCompatImageView logoView;
    @NonNull
    public final AppCompatImageView posterView;
    // variables
    @Bindable
    public GeneralPromoSubjectItem mItem;
    @Bindable
    public GeneralPromoSubjectItemHolder mHolder;
    
    // constructor
    public LiGeneralPromoSubjectItemBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView backgroundView, AppCompatImageView logoView, AppCompatImageView posterView) {
        // Passes zero as the number of observed local fields, which is why the implementation's
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.backgroundView = backgroundView;
        this.logoView = logoView;
        this.posterView = posterView;
    }
    // variable setters
    public abstract void setItem(@Nullable GeneralPromoSubjectItem Item);
    public abstract void setHolder(@Nullable OnItemClickListenerBinding Holder);

  @Nullable
  public GeneralPromoSubjectItem getItem() {
    return mItem;
  }

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return mHolder;
  }

  /** Inflates li_general_promo_subject_item and binds it. */
  @androidx.annotation.NonNull
  public static LiGeneralPromoSubjectItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal picks the binding class for the layout and returns it ready for setItem and
    // setHolder.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_subject_item, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
