/*
 * Base binding for the catalogue header: it holds the header ConstraintLayout and a nullable
 * CatalogueViewModel, and leaves the setter to the implementation.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.catalogue.CatalogueViewModel;

public abstract class VCatalogueHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  public VCatalogueHeaderBinding(Object _bindingComponent, View _root,
      ConstraintLayout headerLayout) {
    // No observable fields.
    super(_bindingComponent, _root, 0);
    this.headerLayout = headerLayout;
  }

  public abstract void setViewModel(@Nullable CatalogueViewModel viewModel);

  @Nullable
  protected CatalogueViewModel mViewModel;

  @Nullable
  public CatalogueViewModel getViewModel() {
    return mViewModel;
  }
}
