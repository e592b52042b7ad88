/*
 * Declares the views and variables of one product card in the promo product list: poster, logo,
 * gradient, age mark and a background layout. The subclass implements the three setters, which
 * fill the public bindable fields its binding pass reads. The holder field is typed as
 * GeneralPromoProductItemHolder while setHolder accepts the wider OnItemClickListenerBinding, so
 * the subclass narrows it with a cast. getHolder, getSelected and getLineItem return those public
 * fields.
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
import com.belroro.lists.general.lines.promo.product.GeneralPromoProductItemHolder;
import com.belroro.repositories.models.LineItem;
import com.belroro.widget.LayeredPosterGradientView;
import com.belroro.widget.TopClippedConstraintLayout;

public abstract class LiGeneralPromoProductItemBinding extends ViewDataBinding {

    /**
     * Callers must pass a GeneralPromoProductItemHolder: the subclass casts to it, so any other
     * implementation throws ClassCastException.
     */
    public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setLineItem(@Nullable LineItem lineItem);

    /**
     * Boxed, so it may be null; the subclass unboxes null as false.
     */
    @Bindable
    public Boolean selected;
    @Bindable
    public GeneralPromoProductItemHolder holder;
    @Bindable
    public LineItem lineItem;

    @NonNull
    public final AppCompatImageView ageMarkView;
    @NonNull
    public final LayeredPosterGradientView posterGradientView;
    @NonNull
    public final AppCompatImageView posterLogoView;
    @NonNull
    public final AppCompatImageView posterView;
    @NonNull
    public final TopClippedConstraintLayout backgroundLayout;

    /**
     * Takes views the subclass has already found; 0 observable local fields means changes inside
     * the line item are not tracked, so it must be set again to refresh the card.
     */
    public LiGeneralPromoProductItemBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView ageMarkView, LayeredPosterGradientView posterGradientView, AppCompatImageView posterLogoView, AppCompatImageView posterView, TopClippedConstraintLayout backgroundLayout) {
        super(_bindingComponent, _root, 0);
        this.ageMarkView = ageMarkView;
        this.posterGradientView = posterGradientView;
        this.posterLogoView = posterLogoView;
        this.posterView = posterView;
        this.backgroundLayout = backgroundLayout;
    }

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return holder;
  }

  @Nullable
  protected Boolean mSelected;

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  @Nullable
  protected LineItem mLineItem;

  @Nullable
  public LineItem getLineItem() {
    return lineItem;
  }
}
