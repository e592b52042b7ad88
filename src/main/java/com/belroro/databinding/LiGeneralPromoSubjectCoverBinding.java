/*
 * Declares the binding for the li_general_promo_subject_cover layout: one cover view plus bindable
 * holder and item variables, whose setters a concrete subclass implements. inflate() builds the
 * binding with the default DataBindingComponent.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.subject.GeneralPromoSubjectCoverHolder;
import com.belroro.repositories.models.GeneralPromoSubjectItem;

public abstract class LiGeneralPromoSubjectCoverBinding extends ViewDataBinding {
    // Variables
    @NonNull
    public final android.view.View coverView;
    @Bindable
    public GeneralPromoSubjectCoverHolder holder;
    @Bindable
    public GeneralPromoSubjectItem item;


    // Constructor
    public LiGeneralPromoSubjectCoverBinding(DataBindingComponent component, View view, View voiewandroidx) {
        // No observable fields are tracked, so the views follow item or holder only through the
        // setters.
        super(component, view, 0);

        coverView = voiewandroidx;
    }


    // Setter of Variables
    public abstract void setItem(@androidx.annotation.Nullable GeneralPromoSubjectItem item);

    /**
     * This setter is declared with the general listener type while the field is a
     * GeneralPromoSubjectCoverHolder, so the field type is not enforced here.
     */
    public abstract void setHolder(@androidx.annotation.Nullable OnItemClickListenerBinding clickListener);

  /** Inflates li_general_promo_subject_cover and binds it. */
  @androidx.annotation.NonNull
  public static LiGeneralPromoSubjectCoverBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_subject_cover, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
