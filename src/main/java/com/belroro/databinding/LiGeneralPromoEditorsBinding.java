/*
 * Holds the views of the promo editors row layout and the two bindable variables, a line and a
 * holder, that a concrete subclass turns into view state. The constructor receives the views
 * already located and stores each one. The setters are left to the subclass, which records the
 * value, marks it dirty and schedules a rebind.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.editors.GeneralPromoEditorsHolder;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.PromoLineHeader;

public abstract class LiGeneralPromoEditorsBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final PromoLineHeader header;
    /**
     * Read by the subclass on each binding pass. Change it through setLine so the change is marked
     * dirty and picked up.
     */
    @Bindable
    public GeneralLines.Line mLine;
    @Bindable
    public GeneralPromoEditorsHolder mViewHolder;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    /**
     * Implementations must schedule a rebind so the header text and the visibility of header and
     * divider follow the new line.
     */
    public abstract void setLine(@Nullable GeneralLines.Line line);

    /**
     * Typed as the listener interface, but the concrete binding casts it to
     * GeneralPromoEditorsHolder, so any other implementation fails with a ClassCastException.
     */
    public abstract void setViewHolder(@Nullable OnItemClickListenerBinding viewHolder);

    /**
     * The views arrive in this order: title, list, header, divider.
     */
    public LiGeneralPromoEditorsBinding(DataBindingComponent bindingComponent, View view, TextView textView, RecyclerView recyclerView, PromoLineHeader promoLineHeader, View view2) {
        super(bindingComponent, view, 0);
        this.titleView = textView;
        this.recyclerView = recyclerView;
        this.header = promoLineHeader;
        this.divider = view2;
    }

  @Nullable
  public GeneralLines.Line getLine() {
    return mLine;
  }

  @Nullable
  public OnItemClickListenerBinding getViewHolder() {
    return mViewHolder;
  }

    /** Inflates li_general_promo_editors and binds it. */
    @NonNull
    public static LiGeneralPromoEditorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through inflateInternal with the default DataBindingComponent, so the result is the
        // generated binding for this layout.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_editors, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
