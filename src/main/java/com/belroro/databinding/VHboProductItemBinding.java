package com.belroro.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the product list and its skeleton placeholder binding, both required non-null.
 */
final public class VHboProductItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final VHboProductViewSkeletonBinding skeleton;

  public VHboProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productList, @NonNull VHboProductViewSkeletonBinding skeleton) {
    this.rootView = rootView;
    this.productList = productList;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
