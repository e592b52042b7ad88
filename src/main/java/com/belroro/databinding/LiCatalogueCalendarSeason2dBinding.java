/*
 * Declares the binding for a season header in a two-dimensional calendar list: a title text view
 * and a nested RecyclerView, plus bindable title and expanded values that implementations apply
 * through the abstract setters.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LiCatalogueCalendarSeason2dBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public String title;
    @Bindable
    public Boolean expanded;
    public LiCatalogueCalendarSeason2dBinding(Object _bindingComponent, View _root, TextView titleView, RecyclerView recyclerView) {
        // Zero observable local fields, so implementations get no field-change callbacks and react
        // only to their setters.
        super(_bindingComponent, _root, 0);
this.titleView = titleView;
this.recyclerView = recyclerView;
    }

    public abstract void setTitle(@Nullable String title);
    public abstract void setExpanded(@Nullable Boolean expanded);


  @Nullable
  protected String mTitle;

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  protected Boolean mExpanded;

  @Nullable
  public Boolean getExpanded() {
    return expanded;
  }
}
