/*
 * Declares the views and variables of li_general_promo_seasons: a header, a description, a seasons
 * RecyclerView, and a spacer and ComposeView that may be null. The subclass implements the three
 * setters that fill the bindable fields. getItemClickListener returns the holder field, typed as
 * GeneralPromoSeasonsHolder, while getSelected and getLine return the selected and line fields.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.seasons.GeneralPromoSeasonsHolder;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.PromoLineHeader;

public abstract class LiGeneralPromoSeasonsBinding extends ViewDataBinding {

    public abstract void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setLine(@Nullable GeneralLines.Line line);

    /**
     * Boxed, so null is allowed here.
     */
    @Bindable
    public Boolean selected;
    @Bindable
    public GeneralLines.Line line;
    @Bindable
    public GeneralPromoSeasonsHolder holder;

    /**
     * Both this and composeView may be null, unlike the three non-null views below, so check them
     * before use.
     */
    @Nullable
    public final View spacerView;
    @Nullable
    public final ComposeView composeView;
    @NonNull
    public final RecyclerView seasonsList;
    @NonNull
    public final PromoLineHeader headerView;
    @NonNull
    public final TextView descriptionView;

    /**
     * Receives views already found by the subclass; 0 observable local fields means changes inside
     * the bound line are not tracked, so the line must be set again to refresh the views.
     */
    public LiGeneralPromoSeasonsBinding(DataBindingComponent _bindingComponent, View _root, View spacerView, ComposeView composeView, RecyclerView seasonsList, PromoLineHeader headerView, TextView descriptionView) {
        super(_bindingComponent, _root, 0);
        this.spacerView = spacerView;
        this.composeView = composeView;
        this.seasonsList = seasonsList;
        this.headerView = headerView;
        this.descriptionView = descriptionView;
    }

  @Nullable
  protected OnItemClickListenerBinding mItemClickListener;

  @Nullable
  public OnItemClickListenerBinding getItemClickListener() {
    // Reads back the holder field, so the value comes from whatever the subclass stored there.
    return holder;
  }

  @Nullable
  protected Boolean mSelected;

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  @Nullable
  protected GeneralLines.Line mLine;

  @Nullable
  public GeneralLines.Line getLine() {
    return line;
  }

    /** Inflates li_general_promo_seasons and binds it. */
    @NonNull
    public static LiGeneralPromoSeasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal picks the binding class registered for this layout id and returns it
        // cast to this type.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_seasons, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
