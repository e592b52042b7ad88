package com.belroro.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding that only holds view references. It has no variables, dirty flags or rebind.
 */
public final class VCatalogueVideoFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final AppCompatImageView filterIconOne;

  @NonNull
  public final AppCompatImageView filterIconTwo;

  @NonNull
  public final TextView filterLabelOne;

  @NonNull
  public final TextView filterLabelTwo;

  @NonNull
  public final AppCompatImageView filterIconThree;

  public VCatalogueVideoFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterTitle, @NonNull AppCompatImageView filterIconOne,
      @NonNull AppCompatImageView filterIconTwo, @NonNull SwitchCompat filterSwitchOne,
      @NonNull TextView filterLabelOne, @NonNull TextView filterLabelTwo,
      @NonNull SwitchCompat filterSwitchTwo, @NonNull AppCompatImageView filterIconThree) {
    this.rootView = rootView;
    this.filterTitle = filterTitle;
    this.filterIconOne = filterIconOne;
    this.filterIconTwo = filterIconTwo;
    this.filterLabelOne = filterLabelOne;
    this.filterLabelTwo = filterLabelTwo;
    this.filterIconThree = filterIconThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root passed to the constructor.
    return rootView;
  }
}
