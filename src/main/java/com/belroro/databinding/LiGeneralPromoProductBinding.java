/*
 * Declares the views and variables of li_general_promo_product: a header, a description text, a
 * RecyclerView and the container holding them, all non-null. The subclass implements setLine and
 * setItemClickListener and decides which of them schedule a rebind. getLine returns the public
 * line field that the subclass setter fills and its binding pass reads, and getItemClickListener
 * returns mItemClickListener, which the subclass setter writes.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.PromoLineHeader;

public abstract class LiGeneralPromoProductBinding extends ViewDataBinding {

    /**
     * Declared for the layout variable. The Impl setter only stores it and schedules no rebind.
     */
    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

    public abstract void setLine(@Nullable GeneralLines.Line line);

    /**
     * Read by the subclass's executeBindings; public so the subclass setter can write it directly.
     */
    @Bindable
    public GeneralLines.Line line;

    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final PromoLineHeader headerView;

    /**
     * Receives views the subclass has already found; 0 observable local fields means property
     * changes inside the bound line are not tracked, so the line must be set again to refresh the
     * views.
     */
    public LiGeneralPromoProductBinding(DataBindingComponent _bindingComponent, View _root, TextView descriptionView, RecyclerView recyclerView, ConstraintLayout container, PromoLineHeader headerView) {
        super(_bindingComponent, _root, 0);
        this.descriptionView = descriptionView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.headerView = headerView;
    }

  @Nullable
  protected OnItemClickListenerBinding mItemClickListener;

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  protected GeneralLines.Line mLine;

  @Nullable
  public GeneralLines.Line getLine() {
    return line;
  }

    /** Inflates li_general_promo_product and binds it. */
    @NonNull
    public static LiGeneralPromoProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal picks the binding class registered for this layout id and returns it
        // cast to this type; with a null root and attachToRoot false the caller adds the root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_product, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
