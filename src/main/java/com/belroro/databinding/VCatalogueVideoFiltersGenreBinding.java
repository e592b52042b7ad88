package com.belroro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding for the genre filter block. getRoot returns the ConstraintLayout given at
 * construction, not genreContainer.
 */
public final class VCatalogueVideoFiltersGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView genreRecycler;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout genreContainer;

  public VCatalogueVideoFiltersGenreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView genreRecycler, @NonNull View divider,
      @NonNull LinearLayout genreContainer) {
    this.rootView = rootView;
    this.genreRecycler = genreRecycler;
    this.divider = divider;
    this.genreContainer = genreContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
