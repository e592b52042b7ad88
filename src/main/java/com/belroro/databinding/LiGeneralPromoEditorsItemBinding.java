/*
 * Holds the poster, gradient, container and logo views of the promo editors item layout, plus its
 * bindable view model and holder, which a concrete subclass turns into view state on each binding
 * pass. The constructor receives the located views and stores them. The setters are left to the
 * subclass.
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
import com.belroro.lists.general.lines.promo.editors.GeneralPromoEditorsItemHolder;
import com.belroro.repositories.models.LineItem;
import com.belroro.widget.LayeredPosterGradientView;
import com.belroro.widget.TopClippedConstraintLayout;

public abstract class LiGeneralPromoEditorsItemBinding extends ViewDataBinding {

    @NonNull
    public final TopClippedConstraintLayout container;

    @NonNull
    public final LayeredPosterGradientView gradientView;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatImageView posterImage;
    /**
     * Stored with the concrete holder type; the interface-typed setter is where it gets narrowed.
     */
    @Bindable
    public GeneralPromoEditorsItemHolder mViewHolder;
    /**
     * The item the subclass reads on each pass for the poster, gradient, colors, logo and age
     * mark.
     */
    @Bindable
    public LineItem mViewModel;

    /**
     * Implementations must mark the value dirty and request a rebind so the poster, gradient and
     * logo follow the new item.
     */
    public abstract void setViewModel(@Nullable LineItem lineItem);

    public abstract void setViewHolder(@Nullable OnItemClickListenerBinding viewHolder);

    /**
     * The argument order differs from the field order: poster, gradient, container, then logo.
     */
    public LiGeneralPromoEditorsItemBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, LayeredPosterGradientView layeredPosterGradientView, TopClippedConstraintLayout topClippedConstraintLayout, AppCompatImageView appCompatImageView2) {
        super(bindingComponent, view, 0);
        this.posterImage = appCompatImageView;
        this.gradientView = layeredPosterGradientView;
        this.container = topClippedConstraintLayout;
        this.logoImage = appCompatImageView2;
    }

  @Nullable
  public LineItem getViewModel() {
    return mViewModel;
  }

  @Nullable
  public OnItemClickListenerBinding getViewHolder() {
    return mViewHolder;
  }

  /** Inflates li_general_promo_editors_item and binds it. */
  @androidx.annotation.NonNull
  public static LiGeneralPromoEditorsItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates through inflateInternal with the default DataBindingComponent from DataBindingUtil.
    return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_editors_item, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
